/*
 * Creates empty, thread-safe sets of duration listeners; the object also acts as a no-argument
 * factory function.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordDurationListener
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

object AudioRecordDurationListenerSet:() -> MutableSet<AudioRecordDurationListener>  {
    override fun invoke(): MutableSet<AudioRecordDurationListener> {
        return newListenerSet()
    }

    /**
     * Each call returns a new set, so callers never share state; adding a null listener throws
     * NullPointerException from the backing map.
     */
    fun newListenerSet(): MutableSet<AudioRecordDurationListener> {
        return Collections.newSetFromMap(ConcurrentHashMap<AudioRecordDurationListener, Boolean>())
    }
}
