/*
 * Builds empty error-listener sets that can be added to, removed from and iterated concurrently.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordErrorListener
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

object AudioRecordErrorListenerSet : ()-> MutableSet<AudioRecordErrorListener> {
    override fun invoke(): MutableSet<AudioRecordErrorListener> {
        return newListenerSet()
    }

    /**
     * The set is a view over ConcurrentHashMap keys, so iterating while another thread modifies it
     * does not throw ConcurrentModificationException.
     */
    fun newListenerSet(): MutableSet<AudioRecordErrorListener> {
        return Collections.newSetFromMap(ConcurrentHashMap<AudioRecordErrorListener, Boolean>())
    }
}
