/*
 * Holds no members; its private constructor keeps it from being instantiated.
 */
package com.didi.sdk.business.pay.config;

public final class Constants { 

  /** Not instantiable. */
  private Constants() {}

}
