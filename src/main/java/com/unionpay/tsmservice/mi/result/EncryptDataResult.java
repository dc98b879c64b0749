/*
 * The values live in the Bundle that TsmData keeps. Parceling writes that bundle, and CREATOR
 * reads it back through the private Parcel constructor.
 */
package com.unionpay.tsmservice.mi.result;

import android.os.Bundle;
import android.os.Parcel;

import com.unionpay.tsmservice.data.TsmData;

/**
 * The result of encrypting data (request type 1).
 */
public class EncryptDataResult extends TsmData {
    public static final Creator<EncryptDataResult> CREATOR = creator(EncryptDataResult::new, EncryptDataResult[]::new);

    public EncryptDataResult(Bundle values) {
        super(values);
    }

    private EncryptDataResult(Parcel in) {
        super(in);
    }
}
