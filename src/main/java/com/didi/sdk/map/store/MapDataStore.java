/*
 * A process-wide holder of the map's current data, kept as an untyped object and reached through
 * getInstance.
 */
package com.didi.sdk.map.store;

/**
 * Holds the map's current data.
 */
public class MapDataStore {
    private static final MapDataStore INSTANCE = new MapDataStore();

    private Object currentData;

    public static MapDataStore getInstance() {
        return INSTANCE;
    }

    public Object getCurrentData() {
        return currentData;
    }
}
