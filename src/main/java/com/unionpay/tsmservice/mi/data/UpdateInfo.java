package com.unionpay.tsmservice.mi.data;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.unionpay.tsmservice.data.TsmData;

/**
 * An update the TSM service offers, with its values as the service sends them.
 */
public class UpdateInfo extends TsmData {
    public static final Parcelable.Creator CREATOR = new UpdateInfoCreator();

    public UpdateInfo(Bundle values) {
        super(values);
    }

    UpdateInfo(Parcel in) {
        super(in);
    }
}
