/*
 * Declares no methods, so it serves only as a type that callers can name.
 */
package com.sdk.poibase;

public interface ManagerCallback {
}
