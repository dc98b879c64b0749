// Stand-in for the navigation map SDK's distance helper (com.didi.map.common.utils): great-circle
// distance on a sphere of the earth's mean radius.
package com.didi.map.common.utils;

import com.didi.map.outer.model.LatLng;

public final class DistanceUtils {
    private static final double EARTH_RADIUS_METRES = 6371008.8;

    private DistanceUtils() {
    }

    /** Metres between the two points (haversine). */
    public static double distance(LatLng a, LatLng b) {
        double dLat = Math.toRadians(b.latitude - a.latitude);
        double dLng = Math.toRadians(b.longitude - a.longitude);
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(a.latitude))
                * Math.cos(Math.toRadians(b.latitude)) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * EARTH_RADIUS_METRES * Math.asin(Math.min(1, Math.sqrt(h)));
    }
}
