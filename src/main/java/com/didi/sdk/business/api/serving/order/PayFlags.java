/*
 * Integer payment flags: none 0, pending 1, done 2.
 */
package com.didi.sdk.business.api.serving.order;

public interface PayFlags {

  int PAY_NONE = 0;

  int PAY_DONE = 2;

  int PAY_PENDING = 1;

}
