/*
 * Holds the current service host in a static field, switched between a primary value and a backup
 * value.
 */
package com.sdk.poibase;

public class PoiHostConfig {
    private final static String PRIMARY_HOST = "https://poi-map.primary.example";
    private final static String BACKUP_HOST = "https://map-poi.backup.example";
    public static String currentHost = PRIMARY_HOST;

    public static void useDefaultHost() {
        currentHost = PRIMARY_HOST;
    }

    public static void useBackupHost() {
        currentHost = BACKUP_HOST;
    }
}
