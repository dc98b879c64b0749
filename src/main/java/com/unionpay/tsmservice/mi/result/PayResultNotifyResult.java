/*
 * Carries the answer as TsmData's Bundle. The private Parcel constructor, reached only through
 * CREATOR, reads back the bundle that writeToParcel stored.
 */
package com.unionpay.tsmservice.mi.result;

import android.os.Bundle;
import android.os.Parcel;

import com.unionpay.tsmservice.data.TsmData;

/**
 * The result of a pay result notice (request type 12).
 */
public class PayResultNotifyResult extends TsmData {
    public static final Creator<PayResultNotifyResult> CREATOR = creator(PayResultNotifyResult::new, PayResultNotifyResult[]::new);

    public PayResultNotifyResult(Bundle values) {
        super(values);
    }

    private PayResultNotifyResult(Parcel in) {
        super(in);
    }
}
