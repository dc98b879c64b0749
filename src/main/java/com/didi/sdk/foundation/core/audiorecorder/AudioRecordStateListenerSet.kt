/*
 * Factory object whose invocation yields a new concurrent set for recording-state listeners.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordStateListener
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

object AudioRecordStateListenerSet:()-> MutableSet<AudioRecordStateListener> {
    /**
     * Delegates to newListenerSet, so object() and newListenerSet() return equivalent but distinct
     * empty sets.
     */
    override fun invoke(): MutableSet<AudioRecordStateListener> {
        return newListenerSet()
    }

    fun newListenerSet(): MutableSet<AudioRecordStateListener> {
        return Collections.newSetFromMap(ConcurrentHashMap<AudioRecordStateListener, Boolean>())
    }
}
