/*
 * Payment plugin that hands every pay request to the shared LianTongSingleSDK instance and reports
 * support for any method name.
 */
package com.ym.sdk.liantongsingle;

import android.app.Activity;

import com.ym.sdk.utils.IPay;

public class LianTongSinglePay implements IPay {

    public LianTongSinglePay(Activity context) {
    }

    @Override
    public void pay(String index) {
        LianTongSingleSDK.getInstance().pay(index);
    }

    @Override
    public boolean isSupportMethod(String method) {
        return true;
    }
}
