package com.unionpay.tsmservice.data;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.function.Function;
import java.util.function.IntFunction;

/**
 * A TSM data or result object: the values the service sends for it, kept in one Bundle, which is
 * what goes into and comes out of a Parcel.
 */
public abstract class TsmData implements Parcelable {
    private final Bundle values;

    protected TsmData(Bundle values) {
        this.values = values;
    }

    protected TsmData(Parcel in) {
        values = in.readBundle(getClass().getClassLoader());
    }

    public Bundle getValues() {
        return values;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeBundle(values);
    }

    /**
     * The creator of a subclass, from its Parcel constructor.
     */
    protected static <T> Parcelable.Creator<T> creator(Function<Parcel, T> read, IntFunction<T[]> array) {
        return new Parcelable.Creator<T>() {
            @Override
            public T createFromParcel(Parcel in) {
                return read.apply(in);
            }

            @Override
            public T[] newArray(int size) {
                return array.apply(size);
            }
        };
    }
}
