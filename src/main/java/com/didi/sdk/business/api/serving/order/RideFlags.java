/*
 * Integer ride flags: none 0, pending 1, done 2.
 */
package com.didi.sdk.business.api.serving.order;

public interface RideFlags {

  int RIDE_NONE = 0;

  int RIDE_DONE = 2;

  int RIDE_PENDING = 1;

}
