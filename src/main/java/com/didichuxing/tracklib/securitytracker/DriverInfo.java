/*
 * Captures a driver's identity from an ITrackerContext and keeps the driver's country and
 * coordinate codes in preferences. Call init first, because every stored key is built from
 * driverId. The isSame checks then compare the current codes with what save last wrote for that
 * driver.
 */
package com.didichuxing.tracklib.securitytracker;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.didichuxing.tracklib.AppSource;
import com.didichuxing.tracklib.Country;
import com.didichuxing.tracklib.ExtraIdProvider;
import com.didichuxing.tracklib.GPSCoordinate;
import com.didichuxing.tracklib.ITrackerContext;
import com.didichuxing.tracklib.util.KeyEncoder;
import com.didichuxing.tracklib.util.SpUtils;
import com.kuaidadi.dss.codec.StringCodec;

public class DriverInfo {
    /**
     * When init receives a null context these defaults stay in place: token and driverId are null,
     * bizType is -1 and the prefix is empty.
     */
    private String token = null;
    private String driverId = null;
    private int bizType = -1;
    private String country;
    private String coordinate;
    private String driverIdPrefix = "";
    private String extraId;
    private int dataSourceType;

    public void init(ITrackerContext context) {
        init(context, null);
    }

    public void init(ITrackerContext context,
                     ExtraIdProvider extraIdProvider) {
        if (context != null) {
            token = context.getToken();
            driverId = context.getDriverId();
            bizType = context.getBizType();
            dataSourceType = context.getDataSourceType();
            Country c = context.getCountry();
            if (c != null) {
                country = c.getCode();
            }
            GPSCoordinate coord = context.getGPSCoordinate();
            if (coord != null) {
                coordinate = coord.getCode();
            }

            // Only a hitchhiking app source combined with biz type 259 gets the C prefix; for
            // example, driverId 123 then reads back as C123 from getPrefixedDriverId.
            if (context.getAppSource() == AppSource.DIDI_HITCHHIKING
                    && bizType == Constants.HitchhikingBiz.HITCHHIKING_BIZ_TYPE) {
                driverIdPrefix = "C";
            }
        }
        // The extra id is read independently of the context, so it is set even when the context is
        // null.
        if (extraIdProvider != null) {
            extraId = extraIdProvider.getExtraId();
        }
    }

    public String getToken() {
        return token;
    }

    public String getPrefixedDriverId() {
        if (TextUtils.isEmpty(driverIdPrefix)) {
            return driverId;
        }
        return driverIdPrefix + driverId;
    }

    public String getExtraId() {
        return extraId;
    }

    public int getBizType() {
        return bizType;
    }

    public String getCountry() {
        return country;
    }

    public String getCoordinate() {
        return coordinate;
    }

    public int getDataSourceType() {
        return dataSourceType;
    }

    public void save(Context context) {
        SharedPreferences.Editor edit = SpUtils.getEditor(context);
        // Empty or null values are skipped rather than written, so an earlier stored value for
        // this driver survives the save.
        if (!TextUtils.isEmpty(country)) {
            edit.putString(KeyEncoder.encode(driverId + Constants.KEY_DRIVER_COUNTRY),
                    StringCodec.encode(country));
        }
        if (!TextUtils.isEmpty(coordinate)) {
            edit.putString(KeyEncoder.encode(driverId + Constants.KEY_DRIVER_COORDINATE),
                    StringCodec.encode(coordinate));
        }
        // apply() updates the in-memory preferences at once and writes them to disk in the
        // background.
        edit.apply();
    }

    private String loadStoredCountry(Context context) {
        String storedCountry = SpUtils.getPreferences(context).getString(
                KeyEncoder.encode(driverId + Constants.KEY_DRIVER_COUNTRY), null);
        return StringCodec.decode(storedCountry);
    }

    private String loadStoredCoordinate(Context context) {
        String sourceCoord = SpUtils.getPreferences(context).getString(
                KeyEncoder.encode(driverId + Constants.KEY_DRIVER_COORDINATE), null);
        return StringCodec.decode(sourceCoord);
    }

    /**
     * 判断此次是否在同一个国家
     */
    public boolean isSameCountry(Context context) {
        // This compares against what the last save stored for this driver id, so call it before
        // save, since save overwrites that stored value with the current one.
        String storedCountry = loadStoredCountry(context);
        return TextUtils.equals(country, storedCountry);
    }

    /**
     * Works the same way as isSameCountry but for the coordinate code; TextUtils.equals counts two
     * nulls as equal.
     */
    public boolean isSameCoordinate(Context context) {
        String storedCoord = loadStoredCoordinate(context);
        return TextUtils.equals(coordinate, storedCoord);
    }
}
