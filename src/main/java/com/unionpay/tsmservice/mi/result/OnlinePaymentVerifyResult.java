/*
 * Its values are the Bundle held by TsmData. CREATOR uses the private Parcel constructor to read
 * that bundle back, and the array constructor to build typed arrays.
 */
package com.unionpay.tsmservice.mi.result;

import android.os.Bundle;
import android.os.Parcel;

import com.unionpay.tsmservice.data.TsmData;

/**
 * The result of an online payment verification (request type 10).
 */
public class OnlinePaymentVerifyResult extends TsmData {
    public static final Creator<OnlinePaymentVerifyResult> CREATOR = creator(OnlinePaymentVerifyResult::new, OnlinePaymentVerifyResult[]::new);

    public OnlinePaymentVerifyResult(Bundle values) {
        super(values);
    }

    private OnlinePaymentVerifyResult(Parcel in) {
        super(in);
    }
}
