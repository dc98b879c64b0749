/*
 * Moves a map camera to a coordinate, and defers a departure notification until a marker has been
 * shown and the camera center still matches the departure point. moveCamera either jumps or
 * animates, and it sets zoom 18 only when isCallRgeo is true; otherwise the current zoom is kept.
 * runWhenMarkerReady relies on GeoDistanceUtil.isNearlySameLocation to decide whether the camera
 * center is close enough to notify.
 */
package com.didi.sdk.map.mappoiselect.util;

import com.didi.common.map.Map;
import com.didi.common.map.model.CameraUpdateFactory;
import com.didi.common.map.model.LatLng;
import com.didi.sdk.log.LoggerFactory;
import com.didi.sdk.map.mappoiselect.hpdeparturemarker.HpDepartureMarker;
import com.didi.sdk.map.mappoiselect.widget.DepartureMarkerView;
import com.didi.sdk.tools.utils.HandlerUtils;

public class MapCameraHelper {

    private static final String TAG = "otrddhnurefrhueehasnfggf";

    public static void moveCameraToLatLng(final Map map, final LatLng latLng) {
        // Animated move that keeps the current zoom.
        moveCamera(map, latLng, true, false);
    }

    public static void moveCamera(final Map map, final LatLng latLng, boolean isAnimate, boolean isCallRgeo) {
        if (latLng == null || map == null) {
            return;
        }
        // Any running animation is stopped first, so this move starts from the current camera
        // state instead of running alongside an earlier animation.
        map.stopAnimation();
        if (!isAnimate) {
            if (isCallRgeo) {
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 18F));
            } else {
                map.moveCamera(CameraUpdateFactory.newLatLng(latLng));
            }
            return;
        }
        LoggerFactory.getLogger(TAG).info("animateCamera " + latLng);

        // The before and after targets are only logged. The after value is read as soon as
        // animateCamera returns.
        LatLng before = map.getCameraPosition().target;
        LoggerFactory.getLogger(TAG).info("map center before moveCamera:" + before);
        if (isCallRgeo) {
            // Both branches animate for 100 ms and pass no completion callback.
            map.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng,
                    18F), 100, null);
        } else {
            map.animateCamera(CameraUpdateFactory.newLatLng(
                    latLng), 100, null);
        }
        LatLng after = map.getCameraPosition().target;
        LoggerFactory.getLogger(TAG).info("map center after moveCamera:" + after);
    }

    public static void runWhenMarkerReady(final Map map, final HpDepartureMarker departureMarker,
                                          final com.didi.sdk.map.mappoiselect.departure.callback.DepartureCallback callback, long delayTimeMillis) {
        // The check runs on the handler after delayTimeMillis. If departureMarker is null, no
        // listener is registered and the callback is never reached.
        HandlerUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                //判断 Marker 是否展示完
                if (departureMarker != null) {
                    departureMarker.addMarkerShownListener(new DepartureMarkerView.OnMarkerShownListener() {
                        @Override
                        public void onMarkerShown() {
                            // By the time the marker is shown, callback, its departure POI and
                            // that POI's base_info must be non-null, or this line throws.
                            // Notification needs two things: the camera center within about
                            // 0.00001 degrees of the pickup point on each axis, and shouldNotify
                            // returning true.
                            LatLng pickupLatLng = new LatLng(callback.getDeparturePoi().base_info.lat, callback.getDeparturePoi().base_info.lng);
                            LatLng centerPoint = map.getCameraPosition().target;
                            if (centerPoint != null && GeoDistanceUtil.isNearlySameLocation(pickupLatLng, centerPoint)) {
                                if (callback.shouldNotify()) {
                                    callback.notifyDeparture();
                                }
                            }
                        }
                    });
                }
            }
        }, delayTimeMillis);
    }
}
