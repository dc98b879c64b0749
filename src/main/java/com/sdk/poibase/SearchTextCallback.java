/*
 * Declares no methods, so implementers have nothing to supply.
 */
package com.sdk.poibase;

public interface SearchTextCallback {
}
