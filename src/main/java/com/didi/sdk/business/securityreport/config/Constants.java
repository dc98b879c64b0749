package com.didi.sdk.business.securityreport.config;

/**
 * Has no members; final plus the private constructor prevents instances and subclasses.
 */
public final class Constants { 

  /** Not instantiable. */
  private Constants() {}

}
