package com.didi.payment.sign.sdk.open.listener;

/**
 * Sign result listener
 */
public interface SignListener extends SignCallback {

    /**
     * Cancel sign will callback this
     */
    void onCancel();

    /**
     * Sign success will callback this
     */
    void onSuccess();

}
