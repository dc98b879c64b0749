package com.didi.sdk.business.api.messaging;

/**
 * Takes the pushes of its type as text.
 */
public interface CommonDiPushListener {
    int getTargetMsgType();

    void onReceived(String msg);
}
