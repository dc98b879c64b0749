/*
 * Android's Parcelable framework rebuilds UpdateInfo through this creator: both untyped overrides
 * forward to typed helpers, one calling the UpdateInfo(Parcel) constructor and the other
 * allocating an array of null slots.
 */
package com.unionpay.tsmservice.mi.data;

import android.os.Parcel;
import android.os.Parcelable;

final class UpdateInfoCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return this.readFromParcel(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        return this.createArray(size);
    }

    public final UpdateInfo readFromParcel(Parcel parcel) {
        return new UpdateInfo(parcel);
    }

    public final UpdateInfo[] createArray(int size) {
        return new UpdateInfo[size];
    }
}
