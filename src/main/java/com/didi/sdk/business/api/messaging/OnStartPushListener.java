package com.didi.sdk.business.api.messaging;

/**
 * Told when the push service starts.
 */
public interface OnStartPushListener {
    void onStartPush();
}
