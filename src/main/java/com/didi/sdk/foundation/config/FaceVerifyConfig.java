/*
 * Compile-time constants: a release build type, a false debug flag, several short string keys and
 * an API package name. KF_KEY reuses the KF value, so both resolve to the same string.
 */
package com.didi.sdk.foundation.config;

public final class FaceVerifyConfig {
    public final static String BUILD_TYPE = "release";
    public final static boolean DEBUG = false;
    public final static String KF = "kf";
    public final static String ARM_ALL = "armAll";
    //api编译模块
    public final static String API_PACKAGE = "com.didi.sdk.foundation.faceverify.api";
    public final static String HH = "hh";
    public final static String KF_ARM_ALL = "kfArmAll";
    public final static String KF_KEY = KF;

}
