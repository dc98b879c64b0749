package com.didi.sdk.map.common.base.listener.marker;

import com.sdk.poibase.model.RpcPoi;

/**
 * Selects a marker's POI once the camera has reached it.
 */
public interface MarkerSelectListener {
    RpcPoi getPoi();

    boolean canSelect();

    void select();
}
