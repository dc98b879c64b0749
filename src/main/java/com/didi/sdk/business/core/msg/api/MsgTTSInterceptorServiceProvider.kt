package com.didi.sdk.business.core.msg.api

/** Lets the app decide when a message is not read aloud. */
interface MsgTTSInterceptorServiceProvider {
    abstract class IMsgCenterTTSInterceptor {
        /** True when the message (an emergency one or not) must not be read aloud now. */
        abstract fun isIntercepted(isEmergencyType: Boolean): Boolean
    }
}
