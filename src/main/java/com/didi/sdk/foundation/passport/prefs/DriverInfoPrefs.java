/*
 * Process-wide singleton over the driverInfo preferences file, exposing key names for driver
 * profile fields and two typed readers. getInstance builds the instance with the Context from the
 * first call and returns that same object afterwards, ignoring later contexts. The car type is
 * read once and then served from memory. The role is read from the file on every call.
 */
package com.didi.sdk.foundation.passport.prefs;

import android.content.Context;

public final class DriverInfoPrefs extends BasePrefs {
    public static final String KEY_DRIVER_ROLE = "driver_role";

    public static final String KEY_DRIVER_NAME = "driver_name";

    public static final String KEY_DRIVER_SERIAL_ID = "driver_serialid";

    public static final String KEY_DRIVER_PHOTO_URL = "driver_photo_url";

    public static final String KEY_DRIVER_DOUBLE_IDENTITY = "driver_double_identity";

    public static final String KEY_CAR_TYPE = "car_type";

    public static final String KEY_QRCODE_URL = "qrcode_url";

    public static final String KEY_COOP_MODE = "coop_mode";

    public static final String KEY_DRIVER_BALANCE = "driver_balance";

    public static final String KEY_DRIVER_BUSINESS_ID = "driver_business_id";

    public static final String KEY_COMPANY = "company";

    public static final String KEY_LICENSE = "license";

    public static final String KEY_DRIVER_CITY_NAME = "driver_city_name";

    public static final String KEY_DRIVER_CITY_ID = "driver_city_id";

    public final static String KEY_DRIVER_CURRENT_CITY_NAME = "driver_current_city_name";

    public final static String KEY_NEAREST_ACCOUNT = "nearest_account";

    public final static int VALUE_NONE = 0;

    /**
     * Role returned by getDriverRole when no role has been stored.
     */
    public final static int DEFAULT_ROLE = 2;

    private static DriverInfoPrefs instance;

    /**
     * Null means not loaded yet. Once set, the value is not reset by clearDriverInfo or clear.
     */
    private String cachedCarType = null;

    private DriverInfoPrefs(Context context) {
        super(context);
    }

    public static DriverInfoPrefs getInstance(Context context) {
        // The outer lock already serialises every call, so only one instance is ever created even
        // when calls arrive concurrently.
        synchronized (DriverInfoPrefs.class) {
            if (instance == null) {
                synchronized (DriverInfoPrefs.class) {
                    if (instance == null) {
                        instance = new DriverInfoPrefs(context);
                    }
                }
            }
            return instance;
        }
    }

    public String getCarType() {
        if (cachedCarType == null) {
            // A missing key caches the empty string, which is non-null. Later calls then return an
            // empty string without rereading, even if the key is written afterwards.
            cachedCarType = this.getString(KEY_CAR_TYPE, "");
        }
        return cachedCarType;
    }

    public int getDriverRole() {
        return getInt(KEY_DRIVER_ROLE, DEFAULT_ROLE);
    }


    public void clearDriverInfo() {
        // Empties the whole driverInfo file through the shared editor.
        clear();
    }

    @Override
    protected String getPrefsName() {
        return "driverInfo";
    }


}
