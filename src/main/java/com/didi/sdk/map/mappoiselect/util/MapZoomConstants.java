/*
 * Maps integer selector codes to fixed integer levels and exposes the bounds 30 and 120.
 * getLevelForSelector switches on the literal values 1 to 10, not on the SELECTOR constants.
 * Changing a constant therefore does not change the mapping, so the constants and the case labels
 * have to be edited together.
 */
package com.didi.sdk.map.mappoiselect.util;

public class MapZoomConstants {
    private static final int VALUE_90 = 90;
    private static final int VALUE_100 = 100;
    private static final int VALUE_120 = 120;
    private static final int VALUE_30 = 30;

    private static final int VALUE_85 = 85;
    public static final int SELECTOR_1 = 1;

    private static final int VALUE_74 = 74;
    private static final int VALUE_73 = 73;
    public static final int SELECTOR_10 = 10;
    public static final int SELECTOR_9 = 9;

    private static final int VALUE_65 = 65;
    public static final int SELECTOR_8 = 8;

    private static final int VALUE_70 = 70;
    public static final int SELECTOR_7 = 7;

    private static final int VALUE_75 = 75;
    public static final int SELECTOR_6 = 6;

    private static final int VALUE_95_A = 95;
    private static final int VALUE_95_B = 95;
    public static final int SELECTOR_5 = 5;

    public static final int SELECTOR_4 = 4;
    public static final int SELECTOR_3 = 3;
    public static final int SELECTOR_2 = 2;

    public static int getMaxLevel() {
        return VALUE_120;
    }

    public static int getMinLevel() {
        return VALUE_30;
    }

    /**
     * Selectors 4 and 5 both yield 95; for example, SELECTOR_9 gives 73 and SELECTOR_10 gives 74.
     * Any code outside 1 to 10 falls through to 0. That value lies below the 30 from getMinLevel,
     * so it cannot be mistaken for a mapped level.
     */
    public static int getLevelForSelector(int type) {
        switch (type) {
            case 1: {
                return VALUE_85;
            }
            case 3: {
                return VALUE_100;
            }
            case 4: {
                return VALUE_95_A;
            }
            case 5: {
                return VALUE_95_B;
            }
            case 6: {
                return VALUE_75;
            }
            case 7: {
                return VALUE_70;
            }
            case 8: {
                return VALUE_65;
            }
            case 9: {
                return VALUE_73;
            }
            case 10: {
                return VALUE_74;
            }
            case 2: {
                return VALUE_90;
            }
        }
        return 0;
    }
}
