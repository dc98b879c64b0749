package com.didi.sdk.map.common.base.listener;

import com.didi.sdk.map.common.base.listener.model.MarkerClickInfo;
import com.didi.sdk.map.common.base.model.CommonPoiMarkerParam;
import com.didi.sdk.map.common.base.model.HpCommonPoiMarker;
import com.sdk.poibase.PoiBaseLog;

/**
 * Handles a click on a POI marker of the map the param names; subclasses add what the click does.
 */
public class BaseMarkerClickListener {
    protected final CommonPoiMarkerParam markerParam;
    protected final HpCommonPoiMarker marker;

    public BaseMarkerClickListener(CommonPoiMarkerParam markerParam, HpCommonPoiMarker marker) {
        this.markerParam = markerParam;
        this.marker = marker;
    }

    public void onClick(MarkerClickInfo info) {
        PoiBaseLog.info("BaseMarkerClickListener", "marker click %s", info.getPoi());
    }
}
