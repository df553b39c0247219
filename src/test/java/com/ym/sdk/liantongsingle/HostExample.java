package com.ym.sdk.liantongsingle;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;

import com.unity3d.player.UnityPlayer;
import com.ym.sdk.YMSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The start: does the YM SDK host's part under Robolectric and prints what comes back. It asserts
 * nothing and is left out of the default test run; the README gives its command.
 */
@RunWith(RobolectricTestRunner.class)
public class HostExample {

    @Test
    public void run() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        YMSDK.getInstance().setContext(activity);
        LianTongSingleUser user = new LianTongSingleUser(activity);
        LianTongSinglePay pay = new LianTongSinglePay(activity);

        pay.pay("5");
        System.out.println("item 5: " + YMSDK.getInstance().resultCode + " " + YMSDK.getInstance().resultMessage);
        pay.pay("16");
        System.out.println("month card 16: " + YMSDK.getInstance().resultCode + " " + YMSDK.getInstance().resultMessage);

        user.exit();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("exit confirmed, activity finishing: " + activity.isFinishing());

        UnityPlayer player = new UnityPlayer();
        player.reportSoftInputStr("hello", 1, false);
        System.out.println("soft input: \"" + player.inputString + "\", closed: " + player.softInputClosed);
    }
}
