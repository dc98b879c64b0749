/*
 * Plain data record for one link: end points, times, timestamp, description, speed, lane count,
 * width, link type, level and turn type, with no behavior.
 */
package com.didi.hawiinav.route.guide;

import com.didi.map.core.point.GeoPoint;

public class LinkInfo {
    /**
     * The A and B names of a pair share one value, so a stored value cannot show which name was
     * used.
     */
    public static final int VALUE_0A = 0;
    public static final int VALUE_0B = 0;
    public static final int VALUE_1A = 1;
    public static final int VALUE_1B = 1;
    public static final int VALUE_2 = 2;
    public static final int VALUE_3 = 3;
    public static final int VALUE_4 = 4;
    public GeoPoint startPoint;
    public GeoPoint endPoint;
    public int startTime;
    public int endTime;
    public long timestamp;
    public String description;
    public int speed;
    public int laneCount;
    public int width;
    public int linkType;
    public int level;
    public int turnType;
}
