/*
 * Hands out new concurrent sets of TtsListener instances and can be called as a no-argument
 * factory.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.TtsService
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

object TtsListenerSet : () -> MutableSet<TtsService.TtsListener> {
    override fun invoke(): MutableSet<TtsService.TtsListener> {
        return newListenerSet()
    }

    /**
     * Every call allocates a separate set backed by a ConcurrentHashMap, so no listener state is
     * shared between callers.
     */
    fun newListenerSet(): MutableSet<TtsService.TtsListener> {
        return Collections.newSetFromMap(ConcurrentHashMap<TtsService.TtsListener, Boolean>())
    }
}
