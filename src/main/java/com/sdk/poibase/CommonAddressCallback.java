/*
 * Declares no methods; implementers only mark themselves as this callback.
 */
package com.sdk.poibase;

public interface CommonAddressCallback {
}
