package com.didi.sdk.business.core.msg.api.config

/** The message centre's tracking. */
interface MsgTracker {
    /** Tracks the message centre's events for the business. */
    interface ITrackerDelegate
}
