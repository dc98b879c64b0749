/*
 * Keeps the one selected POI behind a process-wide instance: selectPoi stores it and logs where
 * and why, and getSelectedPoi reads it back.
 */
package com.didi.sdk.map.common.poi;

import com.didi.common.map.model.LatLng;
import com.sdk.poibase.PoiBaseLog;
import com.sdk.poibase.model.RpcPoi;

/**
 * Holds the POI selected on the map, with where and why it was selected.
 */
public class PoiSelectManager {
    private static final PoiSelectManager INSTANCE = new PoiSelectManager();

    private RpcPoi selectedPoi;

    public static PoiSelectManager getInstance() {
        return INSTANCE;
    }

    /**
     * Only poi is kept, and the other arguments are not stored. Both methods lock the instance, so
     * a read sees the last write.
     */
    public synchronized void selectPoi(RpcPoi poi, boolean moveMap, LatLng latLng, Object mapData,
                                       String source, String from) {
        selectedPoi = poi;
        PoiBaseLog.info("PoiSelectManager", "select %s at %s source=%s from=%s moveMap=%s",
                poi, latLng, source, from, moveMap);
    }

    public synchronized RpcPoi getSelectedPoi() {
        return selectedPoi;
    }
}
