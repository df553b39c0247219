/*
 * Sends in-game purchases and exit requests through the dcLoader Utils payment library and reports
 * each outcome to YMSDK.onResult, with 6 for success and 7 for failure or cancel. init must run
 * before pay, because pay and the app-name checks read the Activity stored there;
 * LianTongSingleUser's constructor makes that call. pay turns the index into a padded code and, on
 * the UI thread, sends it either to a per-item payment or, when it equals the game's month-card
 * code, to a custom command. exit shows a confirmation dialog on YMSDK's context, not on the
 * stored Activity.
 */
package com.ym.sdk.liantongsingle;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;

import com.unicom.dcLoader.Utils;
import com.unity3d.player.UnityPlayer;
import com.ym.sdk.R;
import com.ym.sdk.YMSDK;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 联通计费加退出
 *
 */
public class LianTongSingleSDK {
    private static final String TAG = "LianTongSDK";
    /**
     * Set only by init; pay dereferences it, so calling pay before init throws a
     * NullPointerException.
     */
    private Activity actcontext;
    private String AppId;

    private LianTongSingleSDK() {
    }

    /**
     * Created on first getInstance call and shared by the Pay and User plugins, so the Activity
     * stored by init is the one pay uses.
     */
    private static LianTongSingleSDK instance;

    /**
     * 弹出退出确认框
     */
    private static void showExitDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(YMSDK.getInstance().getContext());
        builder.setTitle("温馨提示");
        builder.setMessage("确认要退出游戏吗？");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Confirm finishes YMSDK's current Activity, not the one stored by init.
                YMSDK.getInstance().getContext().finish();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    public static LianTongSingleSDK getInstance() {
        if (instance == null) {
            instance = new LianTongSingleSDK();
        }
        return instance;
    }

    /**
     * Stores the Activity for later payments. For one specific app name it also tells the Unity
     * object PlatformSetting to show the month-card gift.
     */
    public void init(Activity context) {
        actcontext = context;
        String gameName = actcontext.getString(R.string.app_name);
        switch (gameName) {
            case "热血奥特超人骑士联赛":
                UnityPlayer.UnitySendMessage("PlatformSetting", "SetIsShowedMonthCardGift", "true");
                break;
        }
    }

    /**
     * 方法 PayForLianTong，每次有道具调用
     *
     * @param context       上下文当前Activity
     * @param paymentpoints 计费点参数字串
     */
    public static void PayForLianTong(Activity context, String paymentpoints) {
        // The listener runs once per payment and maps the library's result code to a YMSDK result.
        Utils.getInstances().pay(context, paymentpoints,
                new Utils.UnipayPayResultListener() {
                    // result根据不同返回值，执行不同的逻辑
                    @Override
                    public void PayResult(String s, int resultCode, int j, String errorCode) {
                        // 1 is success (6), 2 is failure with the error code logged, 3 is cancel,
                        // and any other code is logged as a timeout; every non-1 code reports 7.
                        switch (resultCode) {
                            case 1:
                                Log.e(TAG, "联通获取成功");
                                YMSDK.getInstance().onResult(6, "下发道具成功");
                                break;
                            case 2:
                                Log.e(TAG, "联通获取失败-错误码：" + errorCode);
                                YMSDK.getInstance().onResult(7, "购买失败");
                                break;
                            case 3:
                                Log.e(TAG, "联通获取取消");
                                YMSDK.getInstance().onResult(7, "取消获得道具");
                                break;
                            default:
                                Log.e(TAG, "联通支付超时（没有回调）");
                                YMSDK.getInstance().onResult(7, "购买失败");
                                break;
                        }
                    }
                });
    }

    /**
     * 包月计费，结果通过自定义命令回调返回
     */
    public static void PayForMonthCard(Activity context) {
        Log.e("edlog", "payformonthcard called");
        Utils.UnipayCommandResultListener payresultlistener = new Utils.UnipayCommandResultListener() {
            public void CommandResult(String commandResult) {
                Log.e("edlog", commandResult);
                try {
                    JSONObject resultJson = new JSONObject(commandResult);
                    String result = resultJson.get("result").toString();
                    Log.e("edlog", result);
                    // "2" reports failure and "3" reports cancel, both with code 7; "1" reports
                    // success with 6. Any other value sends no result at all, and a JSON error is
                    // only logged, so the game gets no callback in those cases.
                    if (result.equals("3") || result.equals("2")) {
                        if (!result.equals("3")) {
                            YMSDK.getInstance().onResult(7, "包月道具下发失败");
                        } else {
                            YMSDK.getInstance().onResult(7, "取消支付");
                        }
                    } else if (result.equals("1")) {
                        YMSDK.getInstance().onResult(6, "包月道具下发成功");
                    }
                } catch (JSONException e) {
                    Log.e("edlog", "e=" + e);
                    e.printStackTrace();
                }
            }
        };

        JSONObject parmstr = new JSONObject();
        try {
            parmstr.put("command", "month_order_10");
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        // The payment result arrives asynchronously through payresultlistener, not as a return
        // value.
        Utils.getInstances().customCommand(context, parmstr.toString(), payresultlistener);
    }

    /**
     * moreGame and SendEvent below are empty, so only exit and pay do any work.
     */
    public void exit() {
        Log.e("edlog", "联通退出");
        showExitDialog();
    }

    public void moreGame() {
    }

    public void SendEvent(String appId, String event, String content) {

    }

    // -------------------------计费---------------------------------
    public void pay(String payindex) {
        Log.e("edlog", "联通支付，index=" + payindex);
        final String payindex_final;
        // Pads to the library's code format: "5" becomes "005" and "16" becomes "016", while a
        // three-character index such as "123" becomes "0123".
        if (payindex.length() >= 2) {
            payindex_final = "0" + payindex;
        } else {
            payindex_final = "00" + payindex;
        }
        Log.e("edlog", "payindex=" + payindex_final);
        actcontext.runOnUiThread(new Runnable() {
            public void run() {
                // Month-card code is "016" unless the app name is one of two listed games, which
                // use "011" or "017".
                String baoyue_num = "016";
                String gameName = actcontext.getString(R.string.app_name);
                switch (gameName) {
                    case "热血奥特超人跑酷":
                        baoyue_num = "011";
                        break;
                    case "像素打僵尸":
                        baoyue_num = "017";
                        break;
                }

                Log.e(TAG, "baoyue_num=" + baoyue_num);
                // With the default code, pay("16") pads to "016", matches, and goes to
                // PayForMonthCard; pay("15") gives "015" and goes to PayForLianTong.
                if (!payindex_final.equals(baoyue_num)) {
                    Log.e(TAG, "执行联通计费");
                    PayForLianTong(actcontext, payindex_final);
                } else {
                    Log.e(TAG, "执行联通包月计费");
                    PayForMonthCard(actcontext);
                }
            }
        });
    }
}
