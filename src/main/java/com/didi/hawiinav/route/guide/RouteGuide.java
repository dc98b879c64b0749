/*
 * Adds one maneuver's distance, duration, fee, sign and exit data to the base guide entry, along
 * with lists of links, exits, waypoints, toll points and lanes. setFeeType keeps feeType and
 * feeText in step. equals decides sameness from fee type, distance, sequence, five strings and the
 * exit and waypoint lists. read, write and readExtra consume and emit nothing here.
 */
package com.didi.hawiinav.route.guide;

import com.didi.hawiinav.core.model.car.VehicleInfo;
import com.didi.hawiinav.core.model.car.ZoomIn3DTrafficEntry;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.ArrayList;

public class RouteGuide extends BaseGuideInfo {

    /**
     * Chinese display labels for maneuvers such as turns, keeping left or right, roundabouts and
     * main or side road changes, and for start, end and waypoint markers.
     */
    public static final String TEXT_01 = "进入环岛";
    public static final String TEXT_02 = "向左后方行驶";
    public static final String TEXT_03 = "进入辅路";
    /**
     * FEE_TYPE_NONE, FEE_TYPE_FULL and FEE_TYPE_PARTIAL are the feeType values that setFeeType
     * turns into a label; any other value gets the empty label.
     */
    public static final int FEE_TYPE_NONE = 0;
    public static final String TEXT_04 = "进入右岔路";
    public static final String TEXT_05 = "靠右";
    public static final int FEE_TYPE_PARTIAL = 2;
    public static final String TEXT_06 = "偏左转";
    public static final String TEXT_07 = "进入中间岔路";
    public static final String TEXT_08 = "进入左岔路";
    public static final String TEXT_09 = "出主路";
    public static final String TEXT_10 = "右转";
    public static final String TEXT_11 = "左后转";
    public static final String TEXT_12 = "右后转";
    public static final String TEXT_13 = "向左前方行驶";
    public static final String TEXT_14 = "终点";
    public static final String TEXT_15 = "起点";
    public static final String TEXT_16 = "出环岛";
    public static final String TEXT_17 = "左转";
    public static final String TEXT_18 = "进入主路";
    public static final String TEXT_19 = "途经点";
    public static final int FEE_TYPE_FULL = 1;
    public static final String TEXT_20 = "靠左";
    public static final String TEXT_21 = "左转调头";
    public static final String TEXT_22 = "向右前方行驶";
    public static final String TEXT_23 = "偏右转";
    public static final String TEXT_24 = "向右后方行驶";
    public static final String TEXT_25 = "直行";

    public int duration;
    public int distance;
    public int type;
    public String name;
    public String code;
    /**
     * Starts as FEE_TYPE_NONE with an empty feeText, which matches setFeeType(FEE_TYPE_NONE);
     * assigning feeType directly does not update feeText.
     */
    public int feeType = FEE_TYPE_NONE;
    public String feeText = "";
    public ArrayList<RoutePoint> links;
    public ArrayList<ZoomIn3DTrafficEntry> entries;
    public String note = "";
    public boolean toll = false;
    public String signText = "";
    public ArrayList<RoutePoint> exits;
    public String exitName = "";
    /**
     * Private, and reached only through setVehicle and getVehicle; equals does not compare it.
     */
    private VehicleInfo vehicle;
    public ArrayList<RoutePoint> waypoints;
    public ArrayList<com.didi.hawiinav.core.model.car.TollPoint> tollPoints;
    public ArrayList<com.didi.hawiinav.core.model.car.LaneInfo> lanes;
    public ArrayList<com.didi.hawiinav.core.model.car.LaneInfo> laneGroups;
    public String guideId = "";

    @Override
    public void read(DataInputStream dis) throws Exception {

    }

    @Override
    public void write(DataOutputStream dos) throws Exception {

    }

    public void readExtra(DataInputStream dis) throws Exception {

    }

    @Override
    public boolean equals(Object obj) {
        // Only RouteGuide arguments are compared field by field. Any other object goes to
        // super.equals, which BaseGuideInfo does not override, so Object identity applies and the
        // result is false.
        if (obj != null && obj instanceof RouteGuide) {
            RouteGuide o = (RouteGuide) obj;
            if (o.feeType != this.feeType) {
                return false;
            }
            if (o.distance != distance) {
                return false;
            }
            if (o.sequence != this.sequence) {
                return false;
            }

            // guideId, note, exitName, signText and roadName are compared by calling equals on o's
            // value; their "" defaults keep them non-null until something assigns null.
            if (!o.guideId.equals(this.guideId)) {
                return false;
            }

            if (!o.note.equals(this.note)) {
                return false;
            }

            if (!o.exitName.equals(this.exitName)) {
                return false;
            }

            if (!o.signText.equals(this.signText)) {
                return false;
            }

            if (!o.roadName.equals(this.roadName)) {
                return false;
            }

            // The lists are compared only when both sides are non-null, so a null exits list
            // matches a list of any size, for example three exits.
            if (o.exits != null && this.exits != null) {
                if (o.exits.size() != this.exits.size()) {
                    return false;
                }

                // Elements are compared in order: a pair of nulls matches, while a single null
                // fails.
                for (int i = 0; i < o.exits.size(); i++) {
                    RoutePoint p1 = o.exits.get(i);
                    RoutePoint p2 = this.exits.get(i);
                    if (p1 == null && p2 == null) {
                        // both missing counts as equal
                    } else {
                        if (p1 == null || p2 == null) {
                            return false;
                        }

                        // roadName is checked first, then RoutePoint.equals must also agree.
                        if (!p1.roadName.equals(p2.roadName)) {
                            return false;
                        }

                        if (!p1.equals(p2)) {
                            return false;
                        }
                    }
                }

            }

            // Waypoints follow the same rules as exits, including the skip when either list is
            // null.
            if (o.waypoints != null && this.waypoints != null) {
                if (o.waypoints.size() != this.waypoints.size()) {
                    return false;
                }

                for (int i = 0; i < o.waypoints.size(); i++) {
                    RoutePoint p1 = o.waypoints.get(i);
                    RoutePoint p2 = this.waypoints.get(i);
                    if (p1 == null && p2 == null) {
                        // both missing counts as equal
                    } else {
                        if (p1 == null || p2 == null) {
                            return false;
                        }

                        if (!p1.roadName.equals(p2.roadName)) {
                            return false;
                        }

                        if (!p1.equals(p2)) {
                            return false;
                        }
                    }
                }
            }

            // Reached only when every check passes; duration, type, name, code, toll, text, kind,
            // vehicle and the links, entries, tollPoints, lanes and laneGroups lists are never
            // compared.
            return true;
        }
        return super.equals(obj);
    }

    /**
     * FEE_TYPE_FULL (1) gives the whole-route toll label, FEE_TYPE_PARTIAL (2) gives the
     * partial-route label, and 0 or something like 7 gives "", while feeType keeps the raw value.
     */
    public void setFeeType(int type) {
        feeType = type;
        if (type == FEE_TYPE_FULL) {
            feeText = "全路段收费";
        } else if (type == FEE_TYPE_PARTIAL) {
            feeText = "部分路段收费";
        } else {
            feeText = "";
        }
    }

    /**
     * Stores the given reference as is, with null accepted.
     */
    public void setVehicle(com.didi.hawiinav.core.model.car.VehicleInfo vehicle) {
        this.vehicle = vehicle;
    }

    public com.didi.hawiinav.core.model.car.VehicleInfo getVehicle() {
        return vehicle;
    }
}
