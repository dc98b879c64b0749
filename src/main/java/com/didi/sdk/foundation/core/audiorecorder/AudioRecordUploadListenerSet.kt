/*
 * Produces thread-safe upload-listener sets; calling the object as a function and calling
 * newListenerSet give the same result.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordUploadListener
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

object AudioRecordUploadListenerSet:() -> MutableSet<AudioRecordUploadListener> {
    override fun invoke(): MutableSet<AudioRecordUploadListener> {
       return newListenerSet()
    }

    /**
     * Registering the same listener twice keeps one entry, since each listener becomes a map key.
     */
    fun newListenerSet(): MutableSet<AudioRecordUploadListener> {
        return Collections.newSetFromMap(ConcurrentHashMap<AudioRecordUploadListener, Boolean>())
    }
}
