/*
 * Result, request and state codes; STATE_CANCELLED 4 here equals STATE_SERVING in OrderCodes.
 */
package com.didi.sdk.business.api.serving.order;

public interface ServingCodes {

  int ERROR_CODE_INVALID = -2;

  int RESULT_SUCCESS = 1;

  int REQUEST_CODE_ORDER = 1025;

  int STATE_CANCELLED = 4;

  int STATE_ACCEPTED = 2;

  int VERSION_CODE = 2011;

}
