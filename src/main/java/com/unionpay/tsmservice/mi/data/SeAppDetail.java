package com.unionpay.tsmservice.mi.data;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.unionpay.tsmservice.data.TsmData;

/**
 * An app on the secure element, with its values as the TSM service sends them.
 */
public class SeAppDetail extends TsmData {
    public static final Parcelable.Creator CREATOR = new SeAppDetailCreator();

    public SeAppDetail(Bundle values) {
        super(values);
    }

    SeAppDetail(Parcel in) {
        super(in);
    }
}
