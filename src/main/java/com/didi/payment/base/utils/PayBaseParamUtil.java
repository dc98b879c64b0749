package com.didi.payment.base.utils;

import android.content.Context;

import com.didi.sdk.business.api.AppInfoHolder;
import com.didi.sdk.business.api.DriverAccount;
import com.didi.sdk.business.api.DriverInfoHolder;

import java.util.HashMap;
import java.util.Map;

/**
 * The params every pay request carries and the signed-in user's ids for tracking.
 */
public class PayBaseParamUtil {

    /**
     * A new map of the app's common params on each call, so callers may add their own keys.
     */
    public static HashMap<String, Object> getBaseParams(Context context) {
        return new HashMap<>(AppInfoHolder.getInstance().getCommonParams());
    }

    /**
     * The signed-in user's id under "uid" and city under "city_id" (null while unknown).
     */
    public static Map<String, Object> getUserInfo(Context context) {
        Map<String, Object> info = new HashMap<>();
        info.put("uid", DriverAccount.current().driverId());
        info.put("city_id", DriverInfoHolder.getInstance().getCity());
        return info;
    }
}
