/*
 * Holds compile-time constants for the QR scan API package: its package name, a release
 * environment with debugging off, version name and code, and short string tags.
 */
package com.didi.sdk.foundation.qrscan.api;

public final class QrScanConfig {
    public static final String PACKAGE_NAME = "com.didi.sdk.foundation.qrscan.api";
    public static final boolean DEBUG = false;
    public static final String ENVIRONMENT = "release";
    public static final String VERSION = "1.0";
    public static final int VERSION_CODE = 1;
    public static final String KF_ID = "kf";

    public static final String HH_FLAG = "hh";

    public static final String KF_ARM_ALL = "kfArmAll";
    public static final String KF_NAME = "kf";
    public static final String ARM_ALL_TAG="armAll";
}
