package com.kf.universal.base.utils;

import android.content.Context;

import com.didi.sdk.business.api.AppInfoHolder;

import java.util.HashMap;

/**
 * The params every pay request carries, taken from the app's common params.
 */
public class CommonUtils {

    /**
     * A new map on each call, so callers may add their own keys to it.
     */
    public static HashMap<String, Object> getCommonParams(Context context) {
        return new HashMap<>(AppInfoHolder.getInstance().getCommonParams());
    }

    /**
     * The value the app keeps under the key for the signed-in driver (the session under "token").
     */
    public static Object getStoredValue(Context context, String key) {
        return getCommonParams(context).get(key);
    }
}
