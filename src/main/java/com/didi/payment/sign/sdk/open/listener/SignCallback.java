package com.didi.payment.sign.sdk.open.listener;

/**
 * Sign failure callback
 */
public interface SignCallback {

    /**
     * signing failed
     *
     * @param errorCode the error code
     * @param errMsg    the error message
     * @param extra     extra information
     */
    void onFailure(int errorCode, String errMsg, String extra);

}
