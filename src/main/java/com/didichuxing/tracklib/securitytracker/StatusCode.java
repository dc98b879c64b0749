package com.didichuxing.tracklib.securitytracker;

/**
 * Internal status codes of the SecurityTracker.
 */
public interface StatusCode {
    /**
     * Codes run from 1 to 3. There is no zero status.
     */
    int STATUS_ONE = 1;

    int STATUS_TWO = 2;

    int STATUS_THREE = 3;

}
