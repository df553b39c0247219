package com.unicom.dcLoader;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for China Unicom's single-player billing SDK, which is not rebuilt. Nothing is billed:
 * it answers unpaid, pay with result 3 (cancelled) and customCommand with {"result":"3"}. Only a
 * test's own call to setPayResult or setCommandResult changes that answer.
 */
public class Utils {
    private static Utils instance;
    private int payResult = 3;
    private String commandResult = "{\"result\":\"3\"}";
    public String lastPaycode;
    public String lastCommand;

    public interface UnipayPayResultListener {
        void PayResult(String paycode, int resultCode, int flag, String errorCode);
    }

    public interface UnipayCommandResultListener {
        void CommandResult(String result);
    }

    public static Utils getInstances() {
        if (instance == null) {
            instance = new Utils();
        }
        return instance;
    }

    public void setPayResult(int payResult) {
        this.payResult = payResult;
    }

    public void setCommandResult(String commandResult) {
        this.commandResult = commandResult;
    }

    public void pay(Context context, String paycode, UnipayPayResultListener listener) {
        Log.i("Utils", "pay " + paycode);
        lastPaycode = paycode;
        listener.PayResult(paycode, payResult, 0, "");
    }

    public void customCommand(Context context, String command, UnipayCommandResultListener listener) {
        Log.i("Utils", "customCommand " + command);
        lastCommand = command;
        listener.CommandResult(commandResult);
    }
}
