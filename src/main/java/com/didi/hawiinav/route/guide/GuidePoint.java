/*
 * Groups a guide point's location, turn text, road name and remark, and adds deep copying and a
 * distance check. Equality and hashing both use only roadName, remark and location, so two points
 * with different turnText or index still compare equal. The copy constructor keeps the inherited
 * index, but copy() does not.
 */
package com.didi.hawiinav.route.guide;

import com.didi.hawiinav.maptask.IndexHolder;
import com.didi.map.outer.model.LatLng;

/**
 * 把一堆point变量归为一个class
 */
public class GuidePoint extends IndexHolder {

    public static final int DEFAULT_VALUE = 0;

    public LatLng location;
    public String turnText = "";
    public String roadName = "";
    public String remark = "";

    /**
     * default constructor
     */
    public GuidePoint() {
    }

    /**
     * copy constructor, deep clone
     */
    public GuidePoint(GuidePoint from) {
        // Strings are shared, while the location gets a new LatLng so that later edits to this
        // copy's location do not reach the source point.
        turnText = from.turnText;
        roadName = from.roadName;
        remark = from.remark;
        // A null source location leaves this one null.
        if (from.location != null) {
            location = new LatLng(from.location);
        }
        // index comes from IndexHolder and is copied here, unlike in copy().
        index = from.index;
    }

    /**
     * @desc determine whether this point nearby the other point within the specified metre
     */
    public boolean isWithin(GuidePoint other, int metre) {
        // Returns false when either location is null, even when both are; the bound is inclusive,
        // so points 50 apart with metre 50 pass.
        return this.location != null && other.location != null
                && com.didi.map.common.utils.DistanceUtils.distance(this.location, other.location) <= metre;
    }

    /**
     * @desc deep clone of the texts and location, without the index
     */
    public GuidePoint copy() {
        // The index is left at the value a fresh GuidePoint gets.
        GuidePoint copy = new GuidePoint();
        copy.turnText = this.turnText;
        copy.roadName = this.roadName;
        copy.remark = this.remark;
        if (location != null) {
            copy.location = new LatLng(location);
        }
        return copy;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof GuidePoint) {
            GuidePoint lhs = (GuidePoint) obj;
            if (!com.didi.hawaii.utils.ObjectUtils.isEqual(lhs.roadName, this.roadName)) {
                return false;
            }
            if (!com.didi.hawaii.utils.ObjectUtils.isEqual(lhs.remark, this.remark)) {
                return false;
            }
            if (!com.didi.hawaii.utils.ObjectUtils.isEqual(lhs.location, this.location)) {
                return false;
            }

            return true;

        }

        return false;
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, so equal points get equal hash codes.
        return java.util.Objects.hash(roadName, remark, location);
    }
}
