package com.didi.sdk.map.common.base.listener.model;

import com.sdk.poibase.model.RpcPoi;

/**
 * What a marker click was on.
 */
public class MarkerClickInfo {
    private final RpcPoi poi;

    public MarkerClickInfo(RpcPoi poi) {
        this.poi = poi;
    }

    public RpcPoi getPoi() {
        return poi;
    }
}
