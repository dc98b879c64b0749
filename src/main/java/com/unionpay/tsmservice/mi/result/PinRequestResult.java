/*
 * Keeps the returned values in TsmData's Bundle. An instance is rebuilt from a Parcel only through
 * CREATOR and the private constructor.
 */
package com.unionpay.tsmservice.mi.result;

import android.os.Bundle;
import android.os.Parcel;

import com.unionpay.tsmservice.data.TsmData;

/**
 * The result of a PIN request (request type 11).
 */
public class PinRequestResult extends TsmData {
    public static final Creator<PinRequestResult> CREATOR = creator(PinRequestResult::new, PinRequestResult[]::new);

    public PinRequestResult(Bundle values) {
        super(values);
    }

    private PinRequestResult(Parcel in) {
        super(in);
    }
}
