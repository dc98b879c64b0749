/*
 * Holds the answer's values in TsmData's Bundle. CREATOR restores an instance from a Parcel
 * through the private constructor and array factory.
 */
package com.unionpay.tsmservice.mi.result;

import android.os.Bundle;
import android.os.Parcel;

import com.unionpay.tsmservice.data.TsmData;

/**
 * The result of adding a card (request type 16).
 */
public class AddCardResult extends TsmData {
    public static final Creator<AddCardResult> CREATOR = creator(AddCardResult::new, AddCardResult[]::new);

    public AddCardResult(Bundle values) {
        super(values);
    }

    private AddCardResult(Parcel in) {
        super(in);
    }
}
