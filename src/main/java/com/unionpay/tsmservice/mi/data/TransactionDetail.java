package com.unionpay.tsmservice.mi.data;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.unionpay.tsmservice.data.TsmData;

/**
 * A card transaction, with its values as the TSM service sends them.
 */
public class TransactionDetail extends TsmData {
    public static final Parcelable.Creator CREATOR = new TransactionDetailCreator();

    public TransactionDetail(Bundle values) {
        super(values);
    }

    TransactionDetail(Parcel in) {
        super(in);
    }
}
