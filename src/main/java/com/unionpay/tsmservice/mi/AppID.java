/*
 * Parcelable value holding an application identifier and its communication key. It is written to
 * and read from a Parcel as two strings in a fixed order, with AppIdCreator as its CREATOR.
 */
package com.unionpay.tsmservice.mi;

import android.os.Parcel;
import android.os.Parcelable;

public class AppID implements Parcelable {
	/**
	 * 应用唯一标识
	 */
	String appId = "";
	/**
	 * 应用通讯密钥
	 */
	String appKey = "";

	/**
	 * 
	 * @param in
	 *            信息内容
	 */
	public AppID(Parcel in) {
		// Reads in the same order writeToParcel writes, appId then appKey. Changing the order on
		// either side would swap the two values.
		appId = in.readString();
		appKey = in.readString();
	}

	/**
	 * 
	 * @param appId
	 *            应用唯一标识
	 * @param appKey
	 *            应用通讯密钥
	 */
	public AppID(String appId, String appKey) {
		this.appId = appId;
		this.appKey = appKey;
	}

	/**
	 *
	 * @return  0
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	public String getAppId() {
		return appId;
	}

	/**
	 *
	 * @param appId  应用唯一标识
	 */
	public void setAppId(String appId) {
		this.appId = appId;
	}

	public String getAppKey() {
		return appKey;
	}

	/**
	 *
	 * @param appKey 应用通讯密钥
	 */
	public void setAppKey(String appKey) {
		this.appKey = appKey;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(appId);
		dest.writeString(appKey);
	}

	/**
	 * Android looks up this static field by name to rebuild AppID instances from a Parcel.
	 */
	public static final Parcelable.Creator CREATOR = new AppIdCreator();

}
