/*
 * Handles a click on a POI marker. The base listener's click handling runs first. The work then
 * goes to a posted task, which selects the POI through the shared selection manager, logs it and
 * centres the map camera on its coordinates. The marker parameters are kept so the task can reach
 * the map.
 */
package com.didi.sdk.map.common.poi;

import com.didi.common.map.model.LatLng;
import com.didi.sdk.map.common.base.listener.model.MarkerClickInfo;
import com.didi.sdk.map.common.base.model.CommonPoiMarkerParam;
import com.didi.sdk.map.common.base.model.HpCommonPoiMarker;
import com.didi.sdk.map.common.base.camera.MapCameraUtil;
import com.didi.sdk.map.store.MapDataStore;
import com.didi.sdk.tools.utils.HandlerUtils;
import com.sdk.poibase.PoiBaseLog;
import com.sdk.poibase.model.RpcPoi;

public class SearchRdMarkClickListener extends
        com.didi.sdk.map.common.base.listener.BaseMarkerClickListener {
    /**
     * Kept separately from the superclass so the posted task can fetch the map for the camera
     * move.
     */
    private CommonPoiMarkerParam model;
    private RdMarkClickCallback callback;

    public SearchRdMarkClickListener(CommonPoiMarkerParam model, HpCommonPoiMarker marker,
            RdMarkClickCallback callback) {
        super(model, marker);
        this.model = model;
        this.callback = callback;
    }

    @Override
    public void onClick(final MarkerClickInfo info) {
        super.onClick(info);

        // The selection and the camera move run in a posted task, not inside the click call
        // itself.
        HandlerUtils.post(new Runnable() {
            @Override
            public void run() {
                handleRdMarkClick(info);
            }
        });
    }

    // Selects the clicked POI and moves the map camera onto it.
    private void handleRdMarkClick(MarkerClickInfo info) {
        LatLng end = new LatLng(info.getPoi().base_info.lat,
                info.getPoi().base_info.lng);
        // The selection gets the clicked point, the store's current map data and two fixed source
        // tags.
        PoiSelectManager.getInstance().selectPoi(info.getPoi(), true, end,
                MapDataStore.getInstance()
                        .getCurrentData(),
                "click_poi", "frontend");

        RpcPoi poi = info.getPoi();
        PoiBaseLog.info("SearchRDMarkClickListener",
                "rdmarkeronclick click_rec move to %s", (poi == null ? "no_start" : poi.toString()));

        MapCameraUtil.moveCamera(model.getMap(), end,
                true);
    }
}
