/*
 * User plugin whose constructor initializes the shared LianTongSingleSDK with the Activity, which
 * pay needs first. It forwards SendEvent, moreGame and exit to that SDK and leaves login and the
 * other hooks empty.
 */
package com.ym.sdk.liantongsingle;

import android.app.Activity;

import com.ym.sdk.utils.Arrays;
import com.ym.sdk.utils.IUser;

public class LianTongSingleUser implements IUser {
    /**
     * Only names listed here pass isSupportMethod, so moreGame and exit report false even though
     * they forward.
     */
    private String[] supportedmethod = {
            "SendEvent"
    };

    public LianTongSingleUser(Activity context) {
        LianTongSingleSDK.getInstance().init(context);
    }

    @Override
    public void login() {
    }

    @Override
    public void SendEvent(String ActionName, String UserId, String param) {
        LianTongSingleSDK.getInstance().SendEvent(ActionName, UserId, param);
    }

    @Override
    public void CountlyLevel(String level, String roleName) {
    }

    @Override
    public void moreGame() {
        LianTongSingleSDK.getInstance().moreGame();
    }

    @Override
    public boolean isSupportMethod(String method) {
        return Arrays.contain(supportedmethod, method);
    }

    @Override
    public void aboutInfo() {

    }

    @Override
    public void exit() {
        LianTongSingleSDK.getInstance().exit();
    }

}
