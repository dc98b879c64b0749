/*
 * Decides whether a longitude/latitude point lies inside a fixed polygon. It casts a ray toward
 * higher latitude and counts distinct edge crossings. The vertex list is built once in static
 * initializers and wrapped in a group list. isInSpecialZone and every isInJapan overload therefore
 * end in the same isInPolygons test. The parameter-object overloads first return false for null
 * input or a missing currentAddress.
 */
package com.sdk.poibase;

import android.util.Pair;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class JapanRegionChecker {

    /**
     * Vertices as (longitude, latitude) pairs in ring order; the last vertex is joined back to the
     * first, so the ring needs no closing repeat.
     */
    private static List<Pair<Double, Double>> JAPAN_POLYGON = new ArrayList<>();
    static {
        JAPAN_POLYGON.add(new Pair<>(140.52269, 45.644768));
        JAPAN_POLYGON.add(new Pair<>(149.179916, 45.644768));
        JAPAN_POLYGON.add(new Pair<>(144.785385, 35.817813));
        JAPAN_POLYGON.add(new Pair<>(130.634995, 29.343875));
        JAPAN_POLYGON.add(new Pair<>(127.470932, 32.768800));
    }

    private static List<List<Pair<Double, Double>>> POLYGON_GROUPS = new ArrayList<>();
    static {
        POLYGON_GROUPS.add(JAPAN_POLYGON);
    }

    public static boolean isInJapan(double lng, double lat) {
        return isInSpecialZone(lng, lat);
    }

    public static boolean isInJapan(AddressParam param) {
        if (param == null) {
            return false;
        }

        if (param.isGlobalRequest) {
            // 在全球化环境下返回true
            return true;
        }

        if (param.currentAddress != null) {
            return isInJapan(param.currentAddress.lng, param.currentAddress.lat);
        }

        return false;
    }

    public static boolean isInJapan(CommonParam param) {
        if (param == null) {
            return false;
        }

        if (param.isGlobalRequest) {
            // 在全球化环境下返回true
            return true;
        }

        if (param.currentAddress != null) {
            return isInJapan(param.currentAddress.lng, param.currentAddress.lat);
        }

        return false;
    }

    /**
     * Returns true when an odd number of distinct crossings lie strictly above the point. Example
     * for (145, 40): edge 0 to 1 is flat at 45.644768 and spans longitude 145, so it adds one
     * crossing. Edge 1 to 2 meets longitude 145 at about 36.3, which is not above 40, so it is
     * skipped. The other three edges do not span 145, so the single crossing means inside.
     */
    private static boolean isInPolygons(double lng, double lat, List<List<Pair<Double, Double>>> polygons) {
        Set<Pair<Double, Double>> intersectionPoints = new HashSet<>();

        for (List<Pair<Double, Double>> polygon : polygons) {
            int pointsCount = polygon.size();
            for (int i = 0; i < pointsCount; i++) {
                int nextIndex = (i == pointsCount - 1) ? 0 : i + 1;
                double lng1 = polygon.get(nextIndex).first;
                double lng2 = polygon.get(i).first;
                double lat1 = polygon.get(nextIndex).second;
                double lat2 = polygon.get(i).second;

                // Edges lying wholly at or below the point's latitude cannot be hit by the upward
                // ray.
                if (lat >= lat1 && lat >= lat2) {
                    continue;
                }

                // A negative product means lng lies outside the edge's longitude span; an lng
                // equal to an endpoint still passes.
                if (((lng1 - lng) * (lng - lng2)) < 0) {
                    continue;
                }

                // Edges with almost equal end longitudes are dropped, which also keeps the
                // division below from being by zero.
                if (Math.abs(lng1 - lng2) < 1e-7f) {
                    continue;
                }

                // Linear interpolation of the edge's latitude at lng: lng equal to lng1 gives
                // lat1, and lng equal to lng2 gives lat2.
                double y = ((lng - lng1) * lat2 + (lng2 - lng) * lat1) / (lng2 - lng1);
                if (y <= lat) {
                    continue;
                }

                // A crossing is kept as a point in a set, so when the ray passes through a vertex
                // shared by two edges it counts once. A constant-latitude edge is always crossed
                // here, as its y may come out a rounding step off lat1.
                if (lat1 == lat2 || (lat1 - y) * (y - lat2) >= 0) {
                    // lng, crossLat会经过一个或者途径(lng1, lat1) 或者 (lng2, lat2)
                    intersectionPoints.add(new Pair<>(lng, y));
                }
            }
        }

        return (intersectionPoints.size() % 2 == 1);
    }

    public static boolean isInSpecialZone(double lng, double lat) {
        return isInPolygons(lng, lat, POLYGON_GROUPS);
    }
}
