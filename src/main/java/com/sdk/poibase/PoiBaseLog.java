package com.sdk.poibase;

/**
 * Formatted info lines into the POI log.
 */
public class PoiBaseLog {
    public static void info(String tag, String format, Object... args) {
        PoiLog.info(tag, String.format(format, args));
    }
}
