package com.unionpay.tsmservice.mi.data;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.unionpay.tsmservice.data.TsmData;

/**
 * A message of a card, with its values as the TSM service sends them.
 */
public class MessageDetail extends TsmData {
    public static final Parcelable.Creator CREATOR = new MessageDetailCreator();

    public MessageDetail(Bundle values) {
        super(values);
    }

    MessageDetail(Parcel in) {
        super(in);
    }
}
