/*
 * Sends POI-select log lines to PoiLog at debug level.
 */
package com.didi.sdk.map.mappoiselect.util;

import com.sdk.poibase.PoiLog;

/**
 * The POI-select log.
 */
public class PoiSelectLog {
    public static void log(String tag, String msg) {
        PoiLog.debug(tag, msg);
    }
}
