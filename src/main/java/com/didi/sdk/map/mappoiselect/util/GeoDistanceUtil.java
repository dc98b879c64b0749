/*
 * Compares coordinate pairs and measures great-circle distance on a sphere of radius EARTH_RADIUS.
 * Both comparison methods return false when either point is null. calculateDistance takes degrees,
 * converts them to radians with DEG_TO_RAD and applies the spherical law of cosines.
 */
package com.didi.sdk.map.mappoiselect.util;

import com.didi.common.map.model.LatLng;

public class GeoDistanceUtil {

  private static double EARTH_RADIUS = 6.3706935E06; // meter
  private static double DEG_TO_RAD = 0.01745329252;  // 2*PI/360

  public static boolean isNearlySameLocation(final LatLng latLngA, final LatLng latLngB) {
      if (latLngA == null || latLngB == null) {
        return false;
      }

      // Each axis is checked on its own against a tolerance of about 0.00001 degrees. For example,
      // latitudes 30.000000 and 30.000005 differ by 0.000005 and count as nearly the same.
      return isCloseEnough(latLngA.latitude, latLngB.latitude) && isCloseEnough(latLngA.longitude, latLngB.longitude);
    }

    public static boolean isSameLocation(final LatLng latLngA, final LatLng latLngB)
    {
      if (latLngA == null || latLngB == null)
    {
      return false;
    }

    return (latLngA.latitude == latLngB.latitude && latLngA.longitude == latLngB.longitude);
    }

    private static boolean isCloseEnough(double a, double b) {
      return Math.abs((a - b)) <= 0.00001f;
    }

  //地球上两个点间的最短距离计算
  public static double calculateDistance(double startWgsLon, double startWgsLat, double endWgsLon, double endWgsLat) { // meter
    double radianPerDegree = DEG_TO_RAD;
    double startLatRad = radianPerDegree * startWgsLat;
    double endLatRad = radianPerDegree * endWgsLat;
    double startLonRad = startWgsLon * radianPerDegree;
    double endLonRad = endWgsLon * radianPerDegree;
    double cosAngle = (Math.sin(startLatRad)) * (Math.sin(endLatRad)) + (Math.cos(startLatRad)) * (Math.cos(endLatRad)) *
        (Math.cos(startLonRad - endLonRad));
    //  防止cosAngle 为 -1.000000022110442
    if (cosAngle > 1) {
      cosAngle = 1;
    } else if (cosAngle < -1) {
      cosAngle = -1;
    }
    // The central angle in radians times the radius gives meters. For example, two equator points
    // one degree of longitude apart give about 0.0174533 × 6,370,693.5 ≈ 111,190 m.
    return EARTH_RADIUS * Math.acos(cosAngle);
  }
}
