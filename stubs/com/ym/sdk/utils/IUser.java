package com.ym.sdk.utils;

/**
 * Stand-in for the YM SDK host's account plug-in interface, with the members this plug-in
 * overrides.
 */
public interface IUser {
    void login();

    void SendEvent(String ActionName, String UserId, String param);

    void CountlyLevel(String level, String roleName);

    void moreGame();

    boolean isSupportMethod(String method);

    void aboutInfo();

    void exit();
}
