package com.didichuxing.tracklib;

/**
 * Gives the tracker an extra id of the driver besides the driver id.
 */
public interface ExtraIdProvider {
    String getExtraId();
}
