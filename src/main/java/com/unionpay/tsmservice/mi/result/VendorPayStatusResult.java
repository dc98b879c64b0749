/*
 * One result type serves several request types. Its values live in TsmData's Bundle, and CREATOR
 * rebuilds it from a Parcel through the private constructor.
 */
package com.unionpay.tsmservice.mi.result;

import android.os.Bundle;
import android.os.Parcel;

import com.unionpay.tsmservice.data.TsmData;

/**
 * The vendor pay status (request types 8, 9 and 14).
 */
public class VendorPayStatusResult extends TsmData {
    public static final Creator<VendorPayStatusResult> CREATOR = creator(VendorPayStatusResult::new, VendorPayStatusResult[]::new);

    public VendorPayStatusResult(Bundle values) {
        super(values);
    }

    private VendorPayStatusResult(Parcel in) {
        super(in);
    }
}
