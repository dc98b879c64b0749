/*
 * Holds compile-time constants for the audio player module: string keys (KF_SCOPE has the same
 * value as KF), an API package name, build type, debug flag and version values.
 */
package com.didi.sdk.foundation.msg_audio_player.config;

public final class ApiConfig {
  public static final String KF        = "kf";

  public static final String KF_ARM_ALL        = "kfArmAll";

  public static final String PREFIX_HH        = "hh";

  public static final String KF_SCOPE        = "kf";

  public static final String ARM_ALL        = "armAll";

  public static final String API_PACKAGE        = "com.didi.sdk.foundation.msg_audio_player.api";

  public static final String BUILD_TYPE        = "release";

  /**
   * As a static final primitive, this value is inlined into callers, so changing it means
   * recompiling them.
   */
  public static final boolean DEBUG        = false;

  public static final String VERSION        = "1.0";

  public static final int VERSION_CODE        = 1;

}
