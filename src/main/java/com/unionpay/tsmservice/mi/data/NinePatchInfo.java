package com.unionpay.tsmservice.mi.data;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.unionpay.tsmservice.data.TsmData;

/**
 * A nine-patch image the TSM service sends, with its values.
 */
public class NinePatchInfo extends TsmData {
    public static final Parcelable.Creator CREATOR = new NinePatchInfoCreator();

    public NinePatchInfo(Bundle values) {
        super(values);
    }

    NinePatchInfo(Parcel in) {
        super(in);
    }
}
