/*
 * Drives the pay and user plug-ins through the shared YMSDK and Utils singletons under
 * Robolectric. It checks the code and message each purchase reports, which billing path a product
 * index takes, the month-card gift message sent on start, and the exit dialog. The singletons live
 * across tests, so each test calls start to hand the host a fresh activity and rebuild the
 * plug-ins. takesMonthCardPath clears the recorded paycode and command before each purchase, so
 * only that purchase's calls are judged.
 */
package com.ym.sdk.liantongsingle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Looper;

import com.unicom.dcLoader.Utils;
import com.unity3d.player.UnityPlayer;
import com.ym.sdk.R;
import com.ym.sdk.YMSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class LianTongSingleTest {

    /** An activity whose resources answer another app_name. */
    public static class NamedActivity extends Activity {
        /**
         * Static so start can set it before Robolectric builds the activity, because the activity
         * is created inside buildActivity and can't be given a value first.
         */
        static String appName;
        private Resources resources;

        @Override
        public Resources getResources() {
            // Built once and cached, so every lookup on this activity goes through the same
            // override.
            if (resources == null) {
                Resources base = super.getResources();
                resources = new Resources(base.getAssets(), base.getDisplayMetrics(), base.getConfiguration()) {
                    @Override
                    public String getString(int id) {
                        // Only app_name is redirected, and every other id falls through to the
                        // real resources.
                        return id == R.string.app_name ? appName : super.getString(id);
                    }
                };
            }
            return resources;
        }
    }

    /**
     * Both are process-wide singletons, so results and recorded calls carry over from earlier
     * tests unless a test resets them.
     */
    private final YMSDK host = YMSDK.getInstance();
    private final Utils billing = Utils.getInstances();
    private LianTongSinglePay pay;

    /** Does the host's part: hands it the activity and loads both plug-ins, user first. */
    private Activity start(String appName) {
        NamedActivity.appName = appName;
        Class<? extends Activity> type = appName == null ? Activity.class : NamedActivity.class;
        Activity activity = Robolectric.buildActivity(type).setup().get();
        host.setContext(activity);
        new LianTongSingleUser(activity);
        pay = new LianTongSinglePay(activity);
        return activity;
    }

    private void assertResult(int code, String message) {
        assertEquals(code, host.resultCode);
        assertEquals(message, host.resultMessage);
    }

    private boolean takesMonthCardPath(String index) {
        billing.lastPaycode = null;
        billing.lastCommand = null;
        pay.pay(index);
        // An item purchase records a paycode through pay, and a month card records only a command
        // through customCommand. So a command with no paycode marks the month-card path.
        return billing.lastCommand != null && billing.lastPaycode == null;
    }

    @Test
    public void startSendsMonthCardGiftOnlyForItsGame() {
        // Cleared first because lastMessage is static and could still hold a message from an
        // earlier test.
        UnityPlayer.lastMessage = null;
        start(null);
        assertNull(UnityPlayer.lastMessage);
        start("热血奥特超人骑士联赛");
        assertEquals("PlatformSetting.SetIsShowedMonthCardGift(true)", UnityPlayer.lastMessage);
    }

    @Test
    public void itemPurchasePadsIndexAndReportsEachBillingCode() {
        start(null);
        int[] codes = {1, 2, 3, 4};
        // Billing code 1 is expected to give result 6, and codes 2 to 4 result 7, each with its
        // own message. Index 5 goes out as paycode 005, padded with zeros to three digits, as 12
        // becomes 012.
        int[] results = {6, 7, 7, 7};
        String[] messages = {"下发道具成功", "购买失败", "取消获得道具", "购买失败"};
        for (int i = 0; i < codes.length; i++) {
            billing.setPayResult(codes[i]);
            pay.pay("5");
            assertEquals("005", billing.lastPaycode);
            assertResult(results[i], messages[i]);
        }
        pay.pay("12");
        assertEquals("012", billing.lastPaycode);
    }

    @Test
    public void monthCardPurchaseReportsEachCommandResultAndIgnoresOthers() {
        start(null);
        String[] answers = {"{\"result\":\"1\"}", "{\"result\":\"2\"}", "{\"result\":\"3\"}", "{\"result\":\"9\"}", "not json"};
        int[] results = {6, 7, 7, 0, 0};
        String[] messages = {"包月道具下发成功", "包月道具下发失败", "取消支付", null, null};
        for (int i = 0; i < answers.length; i++) {
            billing.setCommandResult(answers[i]);
            // Resets the host result to 0 and null, so an answer that is ignored, result 9 or text
            // that is not JSON, leaves those reset values in place.
            host.onResult(0, null);
            assertTrue(takesMonthCardPath("16"));
            assertEquals("{\"command\":\"month_order_10\"}", billing.lastCommand);
            assertResult(results[i], messages[i]);
        }
    }

    @Test
    public void monthCodeFollowsAppName() {
        // With no named app, index 11 is an item purchase. Under the first named app, 11 becomes a
        // month card while 16 falls back to item paycode 016. Under the second, 17 is a month
        // card.
        start(null);
        assertFalse(takesMonthCardPath("11"));
        start("热血奥特超人跑酷");
        assertTrue(takesMonthCardPath("11"));
        assertFalse(takesMonthCardPath("16"));
        assertEquals("016", billing.lastPaycode);
        start("像素打僵尸");
        assertTrue(takesMonthCardPath("17"));
    }

    @Test
    public void exitConfirmFinishesAndCancelOnlyDismisses() {
        Activity activity = start(null);
        new LianTongSingleUser(activity).exit();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling the main looper runs the work queued by the click before the checks; cancel only
        // dismisses the dialog.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        new LianTongSingleUser(activity).exit();
        // Confirm is clicked on a fresh dialog from a second exit call, and this time the activity
        // must be finishing.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void userSupportsSendEventAlonePaySupportsAll() {
        Activity activity = start(null);
        LianTongSingleUser user = new LianTongSingleUser(activity);
        // The user plug-in accepts SendEvent but not login, while the pay plug-in answers true
        // even for login.
        assertTrue(user.isSupportMethod("SendEvent"));
        assertFalse(user.isSupportMethod("login"));
        assertTrue(pay.isSupportMethod("login"));
    }
}
