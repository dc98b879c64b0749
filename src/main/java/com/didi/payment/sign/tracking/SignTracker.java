/*
 * Sends tracking events through OmegaSDK. track adds the passenger id and city id from
 * PayBaseParamUtil's user info to the caller's map before sending it. trackError maps a channel id
 * to a bind-error event and sends only the error message. For any other channel it sends nothing.
 */
package com.didi.payment.sign.tracking;

import android.content.Context;
import android.text.TextUtils;

import com.didi.payment.base.utils.PayBaseParamUtil;
import com.didi.payment.sign.sdk.open.codes.SignResultCodes;
import com.didichuxing.omega.sdk.init.OmegaSDK;

import java.util.HashMap;
import java.util.Map;

/**
 * Omega tracking for sign
 */
public class SignTracker {

    public static void track(Context context, String eventId) {
        track(context, eventId, new HashMap<String, Object>());
    }

    /**
     * Writes into the caller's map, so the map passed in gains passenger_id and city_id and must
     * be mutable.
     */
    public static void track(Context context, String eventId, Map<String, Object> params) {
        Map<String, Object> userInfo = PayBaseParamUtil.getUserInfo(context);
        params.put(TrackKeys.ParamKeys.passengerId, userInfo.get("uid"));
        params.put(TrackKeys.ParamKeys.cityId, userInfo.get("city_id"));
        OmegaSDK.trackEvent(eventId, params);
    }

    public static void trackError(int channelId, String errorMsg) {

        String eventId;
        // Default comes first but matches only ids outside the three cases; for example, 183
        // (retryCode) leaves eventId null, and nothing is sent.
        switch (channelId) {
            default:
                eventId = null;
                break;

            case SignResultCodes.alipayBindCode:
                eventId = TrackKeys.EventKeys.alipayBindError;
                break;

            case SignResultCodes.wechatBindCode:
                eventId = TrackKeys.EventKeys.wechatBindError;
                break;

            case SignResultCodes.payBindCode:
                eventId = TrackKeys.EventKeys.payBindError;
                break;
        }

        // TextUtils.isEmpty treats null as empty, so unmatched channels skip the call entirely.
        if (!TextUtils.isEmpty(eventId)) {
            Map<String, Object> params = new HashMap<>();
            params.put("errMsg", errorMsg);
            OmegaSDK.trackEvent(eventId, "", params);
        }
    }

}
