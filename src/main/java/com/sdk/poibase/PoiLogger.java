package com.sdk.poibase;

/**
 * Formatted lines into the POI log.
 */
public class PoiLogger {
    public static void log(String tag, String format, Object... args) {
        PoiLog.debug(tag, String.format(format, args));
    }
}
