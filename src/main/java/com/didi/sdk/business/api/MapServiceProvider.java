package com.didi.sdk.business.api;

/**
 * The map service's side of an order: its points.
 */
public interface MapServiceProvider {
    interface Poi {
    }
}
