package com.ym.sdk;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for the YM SDK host that loads this plug-in; the real host is not rebuilt. It is handed
 * the host's activity and keeps the last result a plug-in reports.
 */
public class YMSDK {
    private static YMSDK instance;
    private Activity context;
    public int resultCode;
    public String resultMessage;

    public static YMSDK getInstance() {
        if (instance == null) {
            instance = new YMSDK();
        }
        return instance;
    }

    public void setContext(Activity context) {
        this.context = context;
    }

    public Activity getContext() {
        return context;
    }

    public void onResult(int code, String message) {
        Log.i("YMSDK", "onResult " + code + " " + message);
        resultCode = code;
        resultMessage = message;
    }
}
