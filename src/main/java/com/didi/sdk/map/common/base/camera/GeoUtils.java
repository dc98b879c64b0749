/*
 * Compares coordinates and computes distances between them, for the camera code in this package.
 * isSameLocation allows a small per-axis tolerance, while isExactSame and isSamePoi need exact
 * equality. calculateDistance returns a spherical great-circle distance in the units of
 * EARTH_RADIUS. getCoordType picks the coordinate-system label from the map vendor.
 */
package com.didi.sdk.map.common.base.camera;

import com.didi.common.map.MapVendor;
import com.didi.common.map.model.LatLng;
import com.sdk.poibase.model.RpcPoi;

/**
 * Utils for comparing locations and measuring distances
 */
public class GeoUtils {

    /**
     * Whether both locations are non-null and within a small tolerance of each other
     */
    public static boolean isSameLocation(LatLng loc1, LatLng loc2) {
        return loc1 != null && loc2 != null && isNear(loc1.latitude, loc2.latitude)
                && isNear(loc1.longitude, loc2.longitude);
    }

    /**
     * Uses exact double equality with no tolerance; either argument being null yields false.
     */
    public static boolean isExactSame(LatLng loc1, LatLng loc2) {
        return loc1 != null && loc2 != null
                && (loc1.latitude == loc2.latitude)
                && (loc1.longitude == loc2.longitude);
    }

    /**
     * Both POIs must be non-null and report isValid() before their base_info coordinates are read,
     * and the match is exact rather than tolerant.
     */
    public static boolean isSamePoi(RpcPoi poi1, RpcPoi poi2) {
        return poi1 != null && poi1.isValid() && poi2 != null && poi2.isValid()
                && isExactSame(
                        new LatLng(poi1.base_info.lat, poi1.base_info.lng),
                        new LatLng(poi2.base_info.lat, poi2.base_info.lng)
                        );
    }
    
    /**
     * The bound is a float literal widened to double, so it is the float approximation of 1e-5
     * degrees, roughly 1.1 m of latitude.
     */
    private static boolean isNear(double a, double b) {
        return Math.abs(a - b) <= 0.00001f;
    }

    private static double DEG_TO_RAD = 0.01745329252;
    private static double EARTH_RADIUS = 6.3706935E06;

    // Great-circle distance via the spherical law of cosines
    public static double calculateDistance(double lng1, double lat1, double lng2, double lat2) {
        double radLat1 = lat1 * DEG_TO_RAD;
        double radLat2 = lat2 * DEG_TO_RAD;
        double radlng = (lng1 * DEG_TO_RAD) - (lng2 * DEG_TO_RAD);
        double s = Math.sin(radLat1) * Math.sin(radLat2) + Math.cos(radLat1) * Math.cos(radLat2)
                * Math.cos(radlng);

        // Rounding can push s just past ±1 (for example, identical points giving
        // 1.0000000000000002), and Math.acos would then return NaN instead of 0.
        if (s > 1.0) {
            s = 1.0;
        } else if (s < -1.0) {
            s = -1.0;
        }
        return EARTH_RADIUS * Math.acos(s);
    }

    public static String getCoordType(MapVendor mapVendor) {
        // Only GOOGLE gets wgs84; every other vendor, including null, gets gcj02.
        return mapVendor == MapVendor.GOOGLE ? "wgs84" : "gcj02";
    }
}
