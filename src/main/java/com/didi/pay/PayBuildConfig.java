/*
 * Holds fixed build facts for a release build of this module, with debugging turned off.
 */
package com.didi.pay;

public final class PayBuildConfig {
  /**
   * These compile-time constants get inlined into callers, so changes need those callers
   * recompiled.
   */
  public static final boolean DEBUG = false;
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "1.0";
  public static final int VERSION_CODE = 1;
  public static final String FLAVOR = "";
  public static final String APPLICATION_ID = "com.didi.pay";
}
