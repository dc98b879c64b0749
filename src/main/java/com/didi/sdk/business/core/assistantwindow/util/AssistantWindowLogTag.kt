/*
 * Holds the tag the assistant window code logs under.
 */
package com.didi.sdk.business.core.assistantwindow.util

object AssistantWindowLogTag {
    const val TAG = "AssistantWindow"
}
