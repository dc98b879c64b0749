/*
 * Rebuilds MessageDetail objects for Android's Parcelable machinery: the untyped createFromParcel
 * and newArray overrides forward to typed helpers, which call the MessageDetail(Parcel)
 * constructor or allocate a null-filled array.
 */
package com.unionpay.tsmservice.mi.data;

import android.os.Parcel;
import android.os.Parcelable;

final class MessageDetailCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return this.readFromParcel(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        return this.createArray(size);
    }

    /**
     * Reading order and field layout are left entirely to the MessageDetail(Parcel) constructor,
     * so it must consume the Parcel in the same order the writing side produced it.
     */
    public final MessageDetail readFromParcel(Parcel parcel) {
        return new MessageDetail(parcel);
    }

    public final MessageDetail[] createArray(int size) {
        return new MessageDetail[size];
    }
}
