/*
 * Moves a map camera to a coordinate, either instantly through moveCamera or as a 100 ms
 * animateCamera call. The overloads differ in how the zoom is chosen: it can be kept, fixed at 18,
 * or caller-supplied with a fallback. Each direct overload returns early on a null map or target
 * and calls stopAnimation before issuing its update. The marker overload is different: after a
 * delay it attaches an animation-end listener and selects the POI only if the camera centre has
 * reached it.
 */
package com.didi.sdk.map.common.base.camera;

import com.didi.common.map.Map;
import com.didi.common.map.model.CameraUpdateFactory;
import com.didi.common.map.model.LatLng;
import com.didi.sdk.log.Logger;
import com.didi.sdk.map.common.base.listener.marker.MarkerSelectListener;
import com.didi.sdk.map.common.base.model.HpCommonPoiMarker;
import com.didi.sdk.map.common.base.widget.CommonPoiSelectMarkerView;
import com.didi.sdk.tools.utils.HandlerUtils;
import com.sdk.poibase.PoiLog;

public class MapCameraUtil {

    private static final String TAG = MapCameraUtil.class.getSimpleName();

    /**
     * Defaults to an animated move that keeps the current zoom.
     */
    public static void moveCamera(final Map map, final LatLng latLng) {
        moveCamera(map, latLng, true, false);
    }


    /**
     * move map camera
     */
    public static void moveCamera(final Map map, final LatLng latLng, final boolean isAnim, final boolean canZoom) {
        if (latLng == null || map == null) {
            return;
        }
        // Stops any running animation so that it cannot continue past the new update and leave the
        // camera elsewhere.
        map.stopAnimation();
        if (!isAnim) {
            if (canZoom) {
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 18.0F));
            } else {
                map.moveCamera(CameraUpdateFactory.newLatLng(latLng));
            }
            return;
        }
        Logger.getLogger(TAG).debug("animateCamera " + latLng);
        // The centre is logged before and after animateCamera is issued, for debugging only; the
        // result does not depend on these reads.
        LatLng target = map.getCameraPosition().target;
        Logger.getLogger(TAG).debug("map center before moveCamera:" + target);

        if (canZoom) {
            map.animateCamera(CameraUpdateFactory.newLatLngZoom((latLng), 18.0F), 100, null);
        } else {
            map.animateCamera(CameraUpdateFactory.newLatLng(latLng), 100, null);
        }

        target = map.getCameraPosition().target;
        Logger.getLogger(TAG).debug("map center after moveCamera:" + target);

    }

    // 延迟执行：标记动画结束后，若地图中心已到达该POI则触发选中
    public static void moveCamera(final Map map, final HpCommonPoiMarker poiMarker,
                                  final MarkerSelectListener listener, long delayTime) {
        // The delayed runnable only registers the end listener, so selection happens at the
        // marker's next animation end, not at the delay. If poiMarker is null, nothing happens;
        // listener and its POI must be non-null when the animation ends.
        HandlerUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (poiMarker != null) {
                    poiMarker.setAnimationEndListener(new CommonPoiSelectMarkerView.OnAnimationEndListener() {
                        @Override
                        public void onAnimationEnd() {
                            LatLng targetLatlng = new LatLng(listener.getPoi().base_info.lat, listener.getPoi().base_info.lng);
                            LatLng cameraLatlng = map.getCameraPosition().target;
                            // The tolerant comparison lets a centre that is within about 1e-5
                            // degrees of the POI count as arrived; select() also needs canSelect()
                            // to be true.
                            if (cameraLatlng != null && GeoUtils.isSameLocation(targetLatlng, cameraLatlng)) {
                                if (listener.canSelect()) {
                                    listener.select();
                                }
                            }
                        }
                    });
                }
            }
        }, delayTime);
    }

    /**
     * move map camera
     */
    public static void moveCamera(final Map map, final LatLng latLng, boolean isAnim, float zoomLevel) {
        if (latLng == null || map == null) {
            return;
        }
        map.stopAnimation();
        if (!isAnim) {
            // A zoomLevel of 0 or less falls back to a fixed zoom. That zoom is 18 for an instant
            // move but 15 when animated (on the other branch).
            if (zoomLevel > 0) {
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoomLevel));
            } else {
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(
                        (latLng),
                        18.0F
                ));
            }
            return;
        }

        LatLng target = map.getCameraPosition().target;

        if (zoomLevel > 0) {
            map.animateCamera(CameraUpdateFactory.newLatLngZoom((latLng), zoomLevel), 100, null);
        } else {
            map.animateCamera(
                    CameraUpdateFactory.newLatLngZoom(
                            (latLng),
                            15.0F
                    ),
                    100,
                    null);
        }
        // Logs the centre read before the animation next to the requested target.
        PoiLog.mapDebug(TAG, "map center before moveCamera--target：" + target + "--- latLng：" + latLng);

    }

    /**
     * Keeps the current zoom in both the instant and the animated case.
     */
    public static void moveCamera(final Map map, final LatLng latLng, boolean isAnim) {
        if (latLng == null || map == null) {
            return;
        }
        map.stopAnimation();
        if (!isAnim) {
            map.moveCamera(CameraUpdateFactory.newLatLng(latLng));
            return;
        }

        LatLng target = map.getCameraPosition().target;

        map.animateCamera(CameraUpdateFactory.newLatLng(latLng), 100, null);
        PoiLog.mapDebug(TAG, "map center before moveCamera--target：" + target + "--- latLng：" + latLng);

    }
}
