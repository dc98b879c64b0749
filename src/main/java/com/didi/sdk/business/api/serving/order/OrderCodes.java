/*
 * Integer order state codes and one base code; ORDER_CODE_BASE equals VERSION_CODE in
 * ServingCodes.
 */
package com.didi.sdk.business.api.serving.order;

/**
 * order codes
 */
public interface OrderCodes {

  int ORDER_CODE_BASE = 2011;

  int STATE_FINISHED = 2;

  int STATE_PAID = 7;

  int STATE_DRIVER_ARRIVED = 5;

  int STATE_ROUTE_CHANGED = 11;

  int STATE_PASSENGER_BOARDED = 12;

  int STATE_SERVING = 4;

  int STATE_PENDING = 1;

  int STATE_CANCELED = 8;

}
