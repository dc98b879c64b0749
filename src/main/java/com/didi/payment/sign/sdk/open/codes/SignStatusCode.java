/*
 * Lists integer status values for signing: ok is 0, processing is 1, and each failure kind has its
 * own negative value.
 */
package com.didi.payment.sign.sdk.open.codes;

/**
 * Sign status
 */
public class SignStatusCode {

    /**
     * Error happened
     */
    public static final int error = -1;

    public static final int ok = 0;
    public static final int processing = 1;
    public static final int failed = -2;
    public static final int timeout = -3;
    public static final int notSupported = -4;
    public static final int cancelled = -5;
    public static final int rejected = -6;
    public static final int locked = -8;
    public static final int expired = -7;

    public static final int banned = -9;

}
