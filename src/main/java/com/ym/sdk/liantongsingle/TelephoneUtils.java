/*
 * Collects device and SIM identifiers and reads values from a bundled text asset for the payment
 * plugins. getIMSI is the hub: when the subscriber ID is missing or lacks the 460 prefix, it
 * composes a 15-digit value from the network operator code and the IMEI digits, and both
 * getProvidersType and getCpparam build on it. Most helpers catch exceptions and return an empty
 * string, 0 or a default rather than throwing. getStrValue scans the GBK-decoded asset as plain
 * text rather than parsing JSON.
 */
package com.ym.sdk.liantongsingle;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;

public class TelephoneUtils {
    public static final int TYPE_NONE = 0;
    public static final int TYPE_CM = 1;
    public static final int TYPE_CU = 2;
    public static final int TYPE_CT = 3;

    /**
     * Any exception, such as a missing content resolver, yields an empty string.
     */
    public static String getAndroidId(Context context) {
        try {
            return Settings.Secure.getString(context.getContentResolver(), "android_id");
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 该方法需要READ_PHONE_STATE权限,有的手机获取不到,在安全中心>权限管理中添加权限
     */
    public static String getIMSI(Context context) {
        String imsi = "";
        try {
            // A failure here, for example from a missing READ_PHONE_STATE permission, leaves imsi
            // empty and falls into the composed path below.
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            imsi = tm.getSubscriberId();
        } catch (Exception e) {
        }

        try {
            // TextUtils.isEmpty treats null as empty, so a null subscriber ID is also replaced.
            if (TextUtils.isEmpty(imsi) || !imsi.startsWith("460")) {
                String operator = getNetworkOperator(context);
                if (TextUtils.isEmpty(operator) || !operator.startsWith("460")) {
                    operator = "46000";
                }

                // Padding runs before truncation so the result is always exactly 15 characters:
                // operator "46001" plus a 15-digit IMEI gives 20 characters, cut to 15; with no
                // IMEI, "46001" is padded with fifteen zeros and then cut to "460010000000000".
                imsi = operator + randomImsi(context);
                if (imsi.length() < 15) {
                    imsi = imsi + "000000000000000";
                }

                if (imsi.length() > 15) {
                    imsi = imsi.substring(0, 15);
                }
            }
        } catch (Exception e) {
            imsi = "";
        }
        if (imsi == null) {
            imsi = "";
        }
        return imsi;
    }

    /**
     * Returns the MCC+MNC string from TelephonyManager, or an empty string on null or exception.
     */
    public static String getNetworkOperator(Context context) {
        String result = "";
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            result = tm.getNetworkOperator();
        } catch (Exception e) {
        }

        if (result == null) {
            result = "";
        }

        return result;
    }

    /**
     * 获取手机Imei号,该方法需要READ_PHONE_STATE权限
     */
    public static String getIMEI(Context context) {
        // Never returns null, so callers such as randomImsi can iterate without a null check.
        String imei = "";
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            imei = tm.getDeviceId();
        } catch (Exception e) {
        }

        if (imei == null) {
            imei = "";
        }
        return imei;
    }

    /**
     * 由IMEI生成IMSI的后半段，非数字字符替换为0
     */
    private static String randomImsi(Context context) {
        try {
            // With no IMEI the loop runs zero times and returns an empty string; the fixed string
            // below is used only when an exception is thrown.
            String imei = getIMEI(context);
            StringBuffer buffer = new StringBuffer();
            for (int i = 0; i < imei.length(); i++) {
                char temp = imei.charAt(i);
                if (Character.isDigit(temp)) {
                    buffer.append(temp);
                } else {
                    buffer.append("0");
                }
            }
            return buffer.toString();

        } catch (Exception e) {
            return "2561158629";
        }
    }

    /**
     * Unlike the neighbouring helpers, this one does not catch exceptions, so a failure from the
     * system service reaches the caller.
     */
    public static boolean isSimExist(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return tm.hasIccCard();
    }

    public static boolean getSimUsable(Context context) {
        boolean simusable = false;
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // True only in SIM_STATE_READY; any other state or an exception gives false.
            simusable = tm.getSimState() == TelephonyManager.SIM_STATE_READY;
        } catch (Exception e) {
        }
        return simusable;
    }

    /**
     * Returns TYPE_CM, TYPE_CU or TYPE_CT. Every unknown code, missing IMSI or exception falls
     * back to TYPE_CM, and TYPE_NONE is never returned.
     */
    public static int getProvidersType(Context context) {
        try {
            String imsi = getIMSI(context);
            if (!TextUtils.isEmpty(imsi) && imsi.startsWith("460")) {
                // Takes the first five digits as MCC+MNC, e.g. "46001..." parses to 46001 and maps
                // to TYPE_CU; an IMSI shorter than five characters makes substring throw, and the
                // catch returns TYPE_CM.
                String mccmnc = imsi.substring(0, 5);
                if (TextUtils.isEmpty(mccmnc)) {
                    return TYPE_CM;
                }

                switch (Integer.parseInt(mccmnc)) {
                    case 46000:
                    case 46002:
                    case 46007:
                        return TYPE_CM;
                    case 46001:
                    case 46006:
                    case 46020:
                        return TYPE_CU;
                    case 46003:
                    case 46005:
                    case 46011:
                    case 46099:
                        return TYPE_CT;
                    default:
                        return TYPE_CM;
                }
            } else {
                return TYPE_CM;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return TYPE_CM;
        }
    }

    public static int getChannelID(Activity context, String ChannelMsgName) {
        int msgNumber = 0;

        try {
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // Reads an integer meta-data entry from the manifest; a missing package is caught and
            // leaves 0.
            msgNumber = appInfo.metaData.getInt(ChannelMsgName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return msgNumber;
    }

    public static String getCpparam(Activity context) {
        try {
            // The result is the last 5 characters of the channel ID followed by the last 11 of the
            // device ID. A channel ID with fewer than 5 digits, such as 0, makes substring throw,
            // and the catch returns null. For example, channel 1234567 and a 15-digit IMSI give
            // "34567" plus the IMSI's last 11 digits.
            String channelId = "" + getChannelID(context, "channelId");
            String deviceId = getIMSI(context);
            if (deviceId == "") {
                deviceId = getIMEI(context);
            }

            // Pads short IDs on the right so the 11-character substring below cannot fail.
            String cpparam = addZeroForNum(deviceId, 11);
            channelId = channelId.substring(channelId.length() - 5);
            cpparam = cpparam.substring(cpparam.length() - 11);
            return channelId + cpparam;
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * Appends zeros on the right until the length is reached, e.g. ("123", 5) gives "12300".
     * Strings already that long are returned unchanged.
     */
    public static String addZeroForNum(String str, int strLength) {
        int strLen = str.length();

        while (strLen < strLength) {
            StringBuffer sb = new StringBuffer();
            sb.append(str).append("0");
            str = sb.toString();
            strLen = str.length();
        }

        return str;
    }

    public static String getStrValue(Context context, String key) {
        String quotedKey = "\"" + key + "\"";
        String text = gettxt(context);
        int postion = text.indexOf(quotedKey);
        // A key found at index 0 is also treated as absent, because the check is <= 0.
        if (postion <= 0) {
            return null;
        } else {
            // The value runs from just after the next colon to the nearer of the next comma or
            // closing brace. In {"a":"x","b":2} the key b gives "2".
            int v_start = text.indexOf(":", postion) + 1;
            int v_end = text.indexOf(",", postion);
            int v_end2 = text.indexOf("}", postion);
            if (v_end < 0) {
                v_end = text.length();
            }
            v_end = Math.min(v_end, v_end2);
            String value = text.substring(v_start, v_end);
            // Strips at most one quote at each end and does not trim whitespace, so quotes
            // separated from the colon by a space are only partly removed.
            if (value.startsWith("\"")) {
                value = value.substring(1);
            }

            if (value.endsWith("\"")) {
                value = value.substring(0, value.length() - 1);
            }

            return value;
        }
    }

    /**
     * If the asset cannot be opened, the text is empty.
     */
    public static String gettxt(Context context) {
        AssetManager am = context.getAssets();

        InputStream stream;
        try {
            // Reads the asset DataU.txt; getStrValue rescans it on every call.
            stream = am.open("DataU.txt");
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }

        return getString(stream);
    }

    /**
     * Decodes the stream as GBK and appends "\n" after each line, so non-empty output always ends
     * with a newline. A read error keeps the text read so far, and the reader is closed in the
     * finally block.
     */
    public static String getString(InputStream inputStream) {
        InputStreamReader inputStreamReader = null;
        try {
            inputStreamReader = new InputStreamReader(inputStream, "gbk");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        BufferedReader reader = new BufferedReader(inputStreamReader);
        StringBuffer sb = new StringBuffer("");
        String line;

        try {
            while ((line = reader.readLine()) != null) {
                sb.append(line);
                sb.append("\n");
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                reader.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return sb.toString();
    }
}
