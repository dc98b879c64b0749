/*
 * Holds fixed build facts for a release build of this module, with debugging turned off.
 */
package com.didi.payment.base;

public final class PaymentBaseBuildConfig {
  public static final boolean DEBUG = false;
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "1.0";
  public static final int VERSION_CODE = 1;
  public static final String FLAVOR = "";
  public static final String APPLICATION_ID = "com.didi.payment.base";
  /**
   * This is an extra constant beyond the standard set shared by the other build classes, naming
   * the release channel.
   */
  public static final String RELEASE_CHANNEL = "release";
}
