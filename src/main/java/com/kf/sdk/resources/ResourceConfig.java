/*
 * Holds compile-time build constants: a false debug switch, the release build type, flavor and
 * product names, SDK and package names, and a channel code.
 */
package com.kf.sdk.resources;

public final class ResourceConfig {

    public static final boolean DEBUG = false;
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "armAll";
    public static final String PRODUCT_NAME = "kf";
    public static final String SDK_NAME = "kf";
    public static final String FULL_FLAVOR = "kfArmAll";
    public static final String PACKAGE_NAME = "com.kf.sdk.resources";
    public static final String CHANNEL_CODE = "hh";
}
