/*
 * Translates integer type codes into fixed level values and exposes a default and a minimum level.
 * getLevelValue looks the code up in a switch. Codes 1 to 10, 15 and 16 map to values between 60
 * and 100, and any other code gives 0. The callers and the unit of these values are not visible
 * here, so only their relative sizes can be relied on.
 */
package com.didi.sdk.map.common.base.camera;

public class MapLevelConfig {

    /**
     * Codes 11 to 14 are not defined, so getLevelValue returns 0 for them.
     */
    public static final int TYPE_1 = 1;
    public static final int TYPE_2 = 2;
    public static final int TYPE_3 = 3;
    public static final int TYPE_4 = 4;
    public static final int TYPE_5 = 5;
    public static final int TYPE_6 = 6;
    public static final int TYPE_7 = 7;
    public static final int TYPE_8 = 8;
    public static final int TYPE_9 = 9;
    public static final int TYPE_10 = 10;
    public static final int TYPE_15 = 15;
    public static final int TYPE_16 = 16;

    private static final int VALUE_30 = 30;
    private static final int VALUE_60 = 60;
    private static final int VALUE_65 = 65;
    private static final int VALUE_68 = 68;
    private static final int VALUE_70 = 70;
    private static final int VALUE_73 = 73;
    private static final int VALUE_74 = 74;
    private static final int VALUE_75 = 75;
    private static final int VALUE_85 = 85;
    private static final int VALUE_90 = 90;
    private static final int VALUE_95 = 95;
    /**
     * Equal to VALUE_95, so TYPE_4 and TYPE_5 both resolve to 95.
     */
    private static final int VALUE_95_B = 95;
    private static final int VALUE_100 = 100;
    private static final int VALUE_120 = 120;

    public static int getLevelValue(int type) {
        // The starting value of 0 is what an unmatched code returns; for example,
        // getLevelValue(12) is 0.
        int zoomLevel = 0;
        switch (type) {
            case TYPE_1:
                zoomLevel = VALUE_85;
                break;
            case TYPE_2:
                zoomLevel = VALUE_90;
                break;
            case TYPE_3:
                zoomLevel = VALUE_100;
                break;
            case TYPE_4:
                zoomLevel = VALUE_95_B;
                break;
            case TYPE_5:
                zoomLevel = VALUE_95;
                break;
            case TYPE_6:
                zoomLevel = VALUE_75;
                break;
            case TYPE_7:
                zoomLevel = VALUE_70;
                break;
            case TYPE_8:
                zoomLevel = VALUE_65;
                break;
            case TYPE_9:
                zoomLevel = VALUE_73;
                break;
            case TYPE_10:
                zoomLevel = VALUE_74;
                break;
            // TYPE_16 appears before TYPE_15, but case order in a switch has no effect on the
            // result.
            case TYPE_16:
                zoomLevel = VALUE_68;
                break;
            case TYPE_15:
                zoomLevel = VALUE_60;
                break;
        }
        return zoomLevel;
    }

    /**
     * 120 is above every per-type value, whose highest is 100 for TYPE_3.
     */
    public static int getDefaultLevel() {
        return VALUE_120;
    }

    /**
     * 30 is below every per-type value, whose lowest is 60 for TYPE_15, but above the 0 returned
     * for unknown codes.
     */
    public static int getMinLevel() {
        return VALUE_30;
    }
}
