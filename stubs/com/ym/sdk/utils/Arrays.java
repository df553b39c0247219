package com.ym.sdk.utils;

/**
 * Stand-in for the YM SDK host's array helper.
 */
public class Arrays {
    public static boolean contain(String[] array, String value) {
        for (String item : array) {
            if (item.equals(value)) {
                return true;
            }
        }
        return false;
    }
}
