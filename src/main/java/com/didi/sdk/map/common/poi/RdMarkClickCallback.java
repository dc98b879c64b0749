package com.didi.sdk.map.common.poi;

/**
 * Told of a click on a recommend marker.
 */
public interface RdMarkClickCallback {
}
