/*
 * Declares named storages of booleans and ints. The put overloads choose putBoolean or putInt by
 * the value's type, so implementers write only the four abstract methods.
 */
package com.didi.sdk.business.api;

/**
 * Named key-value storages that outlive the process.
 */
public interface StorageServiceProvider {
    Storage getStorage(String name);

    interface Storage {
        boolean getBoolean(String key, boolean defaultValue);

        void putBoolean(String key, boolean value);

        default void put(String key, boolean value) {
            putBoolean(key, value);
        }

        int getInt(String key, int defaultValue);

        void putInt(String key, int value);

        default void put(String key, int value) {
            putInt(key, value);
        }
    }
}
