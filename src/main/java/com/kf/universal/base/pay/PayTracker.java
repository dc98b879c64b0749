/*
 * Reports payment events through OmegaSDK.trackEvent, first adding order fields taken from the
 * params held by PayParamsHolder.INSTANCE. The no-map overload passes null, so both overloads go
 * through the same enrichment step.
 */
package com.kf.universal.base.pay;

import com.didichuxing.omega.sdk.init.OmegaSDK;
import com.kf.universal.open.param.UniversalPayParams;

import java.util.HashMap;
import java.util.Map;

/**
 * 支付埋点上报
 */
public class PayTracker {
    /**
     * 不传参数调用
     *
     * @param key
     */
    public static void track(String key) {
        track(key, null);
    }

    /**
     * 存在支付参数时，自动附加订单公共参数后上报
     *
     * @param key
     * @param params
     */
    public static void track(String key, Map<String, Object> params) {
        UniversalPayParams payParams = PayParamsHolder.INSTANCE.getPayParams();
        // With no held params the map is sent as given, which may be null. Otherwise the caller's
        // own map is changed in place, so it must allow put.
        if (payParams != null) {
            if (params == null) {
                params = new HashMap<>();
            }

            params.put(PayConstants.Param.BUSINESS_ID, payParams.bid);
            params.put(PayConstants.Param.ORDER_ID, payParams.oid);
            params.put(PayConstants.Param.ORDER_STATUS, payParams.orderStatus);
            params.put(PayConstants.Param.CAR_LEVEL, payParams.carLevel);
            // A prepay order always reports source 1, whatever its own source is.
            params.put(PayConstants.Param.SOURCE, payParams.isPrepay ? 1 : payParams.source);
        }

        OmegaSDK.trackEvent(key, params);
    }
}
