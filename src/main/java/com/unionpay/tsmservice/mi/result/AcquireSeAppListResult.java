/*
 * Keeps the service's answer as TsmData's Bundle. CREATOR rebuilds an instance through the private
 * Parcel constructor, which reads back the bundle that writeToParcel wrote.
 */
package com.unionpay.tsmservice.mi.result;

import android.os.Bundle;
import android.os.Parcel;

import com.unionpay.tsmservice.data.TsmData;

/**
 * The list of apps on the secure element (request type 6).
 */
public class AcquireSeAppListResult extends TsmData {
    public static final Creator<AcquireSeAppListResult> CREATOR = creator(AcquireSeAppListResult::new, AcquireSeAppListResult[]::new);

    public AcquireSeAppListResult(Bundle values) {
        super(values);
    }

    private AcquireSeAppListResult(Parcel in) {
        super(in);
    }
}
