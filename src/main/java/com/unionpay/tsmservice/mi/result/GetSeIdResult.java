/*
 * Wraps the answer Bundle through TsmData. Only CREATOR, through the private constructor, turns a
 * Parcel back into an instance.
 */
package com.unionpay.tsmservice.mi.result;

import android.os.Bundle;
import android.os.Parcel;

import com.unionpay.tsmservice.data.TsmData;

/**
 * The secure element id (request type 15).
 */
public class GetSeIdResult extends TsmData {
    public static final Creator<GetSeIdResult> CREATOR = creator(GetSeIdResult::new, GetSeIdResult[]::new);

    public GetSeIdResult(Bundle values) {
        super(values);
    }

    private GetSeIdResult(Parcel in) {
        super(in);
    }
}
