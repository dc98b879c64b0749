package com.didi.sdk.business.pay.config;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "1.0";
  public static final int VERSION_CODE = 1;
  public static final String FLAVOR = "armAll";
  public static final String HH_TAG = "hh";
  public static final String FLAVOR_FULL = "kfArmAll";
  public static final String API_PACKAGE = "com.didi.sdk.business.pay.api";
  public static final String KF_NAME = "kf";
  public static final String KF_TAG = "kf";
}
