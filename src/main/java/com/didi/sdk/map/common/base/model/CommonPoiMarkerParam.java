package com.didi.sdk.map.common.base.model;

import com.didi.common.map.Map;

/**
 * The map a POI marker stands on.
 */
public class CommonPoiMarkerParam {
    private final Map map;

    public CommonPoiMarkerParam(Map map) {
        this.map = map;
    }

    public Map getMap() {
        return map;
    }
}
