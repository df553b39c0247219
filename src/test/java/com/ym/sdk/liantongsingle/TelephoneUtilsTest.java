/*
 * Tests the static device and SIM helpers in TelephoneUtils against Robolectric's shadow telephony
 * service. It covers identity values, the substitutes expected when the IMSI or IMEI is missing,
 * SIM state, carrier type from the IMSI prefix, and values read from the manifest and the shipped
 * data. setUp grants READ_PHONE_STATE and keeps the shadow, so each test can set the values the
 * helpers read.
 */
package com.ym.sdk.liantongsingle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTelephonyManager;

@RunWith(RobolectricTestRunner.class)
public class TelephoneUtilsTest {
    private Activity activity;
    private ShadowTelephonyManager telephony;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        telephony = shadowOf((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE));
    }

    @Test
    public void deviceIdentityGivesRealValues() {
        telephony.setSubscriberId("460011234567890");
        telephony.setDeviceId("860000000000001");
        telephony.setNetworkOperator("46001");
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        assertEquals("460011234567890", TelephoneUtils.getIMSI(activity));
        assertEquals("860000000000001", TelephoneUtils.getIMEI(activity));
        assertEquals("46001", TelephoneUtils.getNetworkOperator(activity));
        assertEquals("a1b2c3", TelephoneUtils.getAndroidId(activity));
    }

    @Test
    public void imsiSubstituteIsOperatorAndImeiDigitsCutOrPaddedTo15() {
        telephony.setSubscriberId(null);
        telephony.setNetworkOperator("46001");
        telephony.setDeviceId("12345678901234A");
        // With no subscriber id, the expected IMSI is the operator code followed by the device
        // id's first ten digits. Here 46001 plus 1234567890 from 12345678901234A gives 15
        // characters.
        assertEquals("460011234567890", TelephoneUtils.getIMSI(activity));

        telephony.setSubscriberId("310260000000000");
        telephony.setNetworkOperator("310260");
        telephony.setDeviceId(null);
        assertEquals("", TelephoneUtils.getIMEI(activity));
        // With a null device id the IMEI is empty. The expected IMSI is then 460 padded with zeros
        // to 15 digits, not the subscriber id set above.
        assertEquals("460000000000000", TelephoneUtils.getIMSI(activity));
    }

    @Test
    public void simStateFollowsTelephony() {
        // Robolectric's device has no ICC card, and no shadow sets one.
        assertFalse(TelephoneUtils.isSimExist(activity));
        // getSimUsable follows the SIM state set on the shadow: READY gives true and ABSENT gives
        // false.
        telephony.setSimState(TelephonyManager.SIM_STATE_READY);
        assertTrue(TelephoneUtils.getSimUsable(activity));
        telephony.setSimState(TelephonyManager.SIM_STATE_ABSENT);
        assertFalse(TelephoneUtils.getSimUsable(activity));
    }

    @Test
    public void providersTypeFromMccMncFallsBackToOne() {
        String[] imsis = {"460021234567890", "460061234567890", "460111234567890", "460091234567890"};
        // Carrier type follows the IMSI's first five digits: 46002 expects TYPE_CM, 46006 TYPE_CU,
        // 46011 TYPE_CT, and the unlisted 46009 falls back to TYPE_CM.
        int[] types = {TelephoneUtils.TYPE_CM, TelephoneUtils.TYPE_CU, TelephoneUtils.TYPE_CT, TelephoneUtils.TYPE_CM};
        for (int i = 0; i < imsis.length; i++) {
            telephony.setSubscriberId(imsis[i]);
            assertEquals(types[i], TelephoneUtils.getProvidersType(activity));
        }
    }

    @Test
    public void channelParameterFromManifestAndDeviceId() {
        // Expects the channelId entry as the number 1234567, and 0 for a key that is absent.
        assertEquals(1234567, TelephoneUtils.getChannelID(activity, "channelId"));
        assertEquals(0, TelephoneUtils.getChannelID(activity, "missing"));
        telephony.setSubscriberId("460011234567890");
        // The expected value is the channel id's last five digits, 34567, followed by the IMSI's
        // last eleven, 11234567890.
        assertEquals("3456711234567890", TelephoneUtils.getCpparam(activity));
        // Pads on the right with zeros up to the length, so 123 becomes 12300, and leaves a longer
        // string as it is.
        assertEquals("12300", TelephoneUtils.addZeroForNum("123", 5));
        assertEquals("123456", TelephoneUtils.addZeroForNum("123456", 5));
    }

    @Test
    public void strValueReadsShippedDataU() {
        // Values come from the shipped data file, and a key that is absent gives null.
        assertEquals("liantong", TelephoneUtils.getStrValue(activity, "channel"));
        assertEquals("2", TelephoneUtils.getStrValue(activity, "version"));
        assertNull(TelephoneUtils.getStrValue(activity, "missing"));
    }
}
