package com.didi.sdk.business.api;

/**
 * Push handlers the app registers as service providers.
 */
public interface PushServiceProvider {
    /** Takes the pushes of its type as text. */
    interface CommonPushListener {
        void onReceived(String msgBody) throws Exception;

        int getTargetMsgType();
    }
}
