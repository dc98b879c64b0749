package com.didi.sdk.business.api.messaging;

import com.didi.sdk.business.api.messaging.model.DmcMsg;

/**
 * Takes the DMC pushes of its types, their JSON payload parsed into T.
 */
public interface DmcDiPushListener<T> {
    int[] getTargetMsgTypes();

    void onReceived(DmcMsg<T> dmcMsg);
}
