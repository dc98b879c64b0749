package com.unionpay.tsmservice.mi.result;

import android.os.Bundle;
import android.os.Parcel;

import com.unionpay.tsmservice.data.TsmData;

/**
 * The result of initialising the TSM service (request type 0).
 */
public class InitResult extends TsmData {
    public static final Creator<InitResult> CREATOR = creator(InitResult::new, InitResult[]::new);

    public InitResult(Bundle values) {
        super(values);
    }

    private InitResult(Parcel in) {
        super(in);
    }
}
