/*
 * Creates empty, thread-safe sets that hold microphone permission check callbacks.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.MicPermissionCheckCallback
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

object MicPermissionCallbackSet :() -> MutableSet<MicPermissionCheckCallback> {
    override fun invoke(): MutableSet<MicPermissionCheckCallback> {
        return newListenerSet()
    }

    /**
     * Backed by a ConcurrentHashMap, so callbacks can be added or removed from any thread while
     * another thread iterates.
     */
    fun newListenerSet(): MutableSet<MicPermissionCheckCallback> {
        return Collections.newSetFromMap(ConcurrentHashMap<MicPermissionCheckCallback, Boolean>())
    }
}
