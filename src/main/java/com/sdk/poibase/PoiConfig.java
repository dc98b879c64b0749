package com.sdk.poibase;

/**
 * Switches of the POI SDK.
 */
public class PoiConfig {
    /** Whether the POI log writes and reaches its listener. */
    public static boolean LOG_ENABLED = false;
}
