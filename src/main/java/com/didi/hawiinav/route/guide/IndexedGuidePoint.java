package com.didi.hawiinav.route.guide;

import com.didi.map.outer.model.LatLng;

/**
 * index & flag besides the location & turnText & roadName
 */
public class IndexedGuidePoint extends GuidePoint {

    /**
     * Starts at -1, which is distinct from any non-negative index.
     */
    public int index2 = -1;
    public int flag;
    public LatLng point;

    /**
     * default constructor
     */
    public IndexedGuidePoint() {
    }

    /**
     * copy constructor, deep clone
     */
    public IndexedGuidePoint(IndexedGuidePoint from) {
        super(from);
        flag = from.flag;
        index2 = from.index2;
        if (from.point != null) {
            point = new LatLng(from.point);
        }
    }

}
