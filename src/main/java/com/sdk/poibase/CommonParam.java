package com.sdk.poibase;

import android.content.Context;
import android.text.TextUtils;

import com.sdk.poibase.model.RpcPoiBaseInfo;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * What every POI request carries: the caller, the user's current address and the region mode.
 */
public class CommonParam implements Serializable {
    private static final long serialVersionUID = 1L;

    public String callerId;
    public boolean isGlobalRequest;
    public RpcPoiBaseInfo currentAddress;

    /**
     * The common request params: caller_id and the current address's lng and lat where set.
     */
    public Map<String, Object> getCommonParams(Context context) {
        Map<String, Object> params = new HashMap<>();
        if (!TextUtils.isEmpty(callerId)) {
            params.put("caller_id", callerId);
        }
        if (currentAddress != null) {
            params.put("lng", currentAddress.lng);
            params.put("lat", currentAddress.lat);
        }
        return params;
    }
}
