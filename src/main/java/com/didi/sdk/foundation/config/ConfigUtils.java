/*
 * A final class whose only constructor is private, so it cannot be instantiated and carries no
 * state.
 */
package com.didi.sdk.foundation.config;

public final class ConfigUtils {
    private ConfigUtils() {
    }

}
