/*
 * Holds compile-time constants for the push package: its package name, a release environment with
 * debugging switched off, and several short string tags and identifiers.
 */
package com.didi.sdk.foundation.push;

public final class PushConfig {
    public static final String PACKAGE_NAME = "com.didi.sdk.foundation.push";
    public static final boolean DEBUG = false;
    public static final String ENVIRONMENT = "release";
    public static final String KF_ID = "kf";

    public static final String HH_FLAG = "hh";

    public static final String ARM_ALL_TAG = "armAll";

    public static final String KF_ARM_ALL = "kfArmAll";

    public static final String KF_NAME = "kf";
}
