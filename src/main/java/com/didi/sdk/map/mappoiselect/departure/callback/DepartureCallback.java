package com.didi.sdk.map.mappoiselect.departure.callback;

import com.sdk.poibase.model.RpcPoi;

/**
 * Told the departure once the camera has reached it.
 */
public interface DepartureCallback {
    RpcPoi getDeparturePoi();

    boolean shouldNotify();

    void notifyDeparture();
}
