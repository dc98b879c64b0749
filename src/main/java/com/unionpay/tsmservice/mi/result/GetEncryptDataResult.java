/*
 * The answer's values stay in TsmData's single Bundle. CREATOR, built from the private Parcel
 * constructor and the array constructor, restores them when the object is unparceled.
 */
package com.unionpay.tsmservice.mi.result;

import android.os.Bundle;
import android.os.Parcel;

import com.unionpay.tsmservice.data.TsmData;

/**
 * The result of getting encrypted data (request type 2).
 */
public class GetEncryptDataResult extends TsmData {
    public static final Creator<GetEncryptDataResult> CREATOR = creator(GetEncryptDataResult::new, GetEncryptDataResult[]::new);

    public GetEncryptDataResult(Bundle values) {
        super(values);
    }

    private GetEncryptDataResult(Parcel in) {
        super(in);
    }
}
