/*
 * Holds fixed build facts for a release build of this module, with debugging turned off.
 */
package com.didi.yunshan;

public final class YunshanBuildConfig {
  public static final boolean DEBUG = false;
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "1.0";
  public static final int VERSION_CODE = 1;
  public static final String FLAVOR = "";
  /**
   * This differs from this class's package name, so the two are not interchangeable.
   */
  public static final String APPLICATION_ID = "com.didi.yunshanfusdk";
}
