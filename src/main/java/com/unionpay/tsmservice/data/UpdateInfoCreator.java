/*
 * Parcelable creator that rebuilds UpdateInfo objects from a Parcel. The Object-typed interface
 * methods delegate to the typed helpers below.
 */
package com.unionpay.tsmservice.data;

import android.os.Parcel;

final class UpdateInfoCreator implements android.os.Parcelable.Creator {

	
   UpdateInfoCreator()
    {
    }

    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        return readUpdateInfo(parcel);
    }

    @Override
    public final Object[] newArray(int i)
    {
        return newUpdateInfoArray(i);
    }

	  public final UpdateInfo readUpdateInfo(Parcel parcel)
	    {
	        return new UpdateInfo(parcel);
	    }

	    /**
	     * Returns an array of length i whose slots are all null, for the framework to fill.
	     */
	    public final UpdateInfo[] newUpdateInfoArray(int i)
	    {
	        return new UpdateInfo[i];
	    }
}
