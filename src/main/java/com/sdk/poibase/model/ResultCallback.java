package com.sdk.poibase.model;

/**
 * Gets a request's result.
 */
public interface ResultCallback<T> {
}
