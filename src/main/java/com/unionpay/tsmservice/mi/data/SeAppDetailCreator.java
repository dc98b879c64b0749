/*
 * Parcelable.Creator for SeAppDetail: the framework's untyped createFromParcel and newArray calls
 * are routed to typed methods that run the SeAppDetail(Parcel) constructor or create a null-filled
 * array of the requested size.
 */
package com.unionpay.tsmservice.mi.data;

import android.os.Parcel;
import android.os.Parcelable;

final class SeAppDetailCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return this.readFromParcel(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        return this.createArray(size);
    }

    public final SeAppDetail readFromParcel(Parcel parcel) {
        return new SeAppDetail(parcel);
    }

    public final SeAppDetail[] createArray(int size) {
        return new SeAppDetail[size];
    }
}
