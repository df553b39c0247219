package com.ym.sdk.utils;

/**
 * Stand-in for the YM SDK host's pay plug-in interface, with the members this plug-in overrides.
 */
public interface IPay {
    void pay(String index);

    boolean isSupportMethod(String method);
}
