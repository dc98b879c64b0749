/*
 * Builds empty, thread-safe sets of travel serving state listeners; the object itself serves as a
 * factory function.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizOrderServingManager
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

object TravelServingStateListenerSet:()-> MutableSet<BizOrderServingManager.TravelServingStateChangedListener> {
    override fun invoke(): MutableSet<BizOrderServingManager.TravelServingStateChangedListener> {
        return newListenerSet()
    }

    /**
     * Duplicate registrations collapse to one entry, and iteration tolerates concurrent changes
     * without throwing, though it may not reflect them.
     */
    fun newListenerSet(): MutableSet<BizOrderServingManager.TravelServingStateChangedListener> {
        return Collections.newSetFromMap(ConcurrentHashMap<BizOrderServingManager.TravelServingStateChangedListener, Boolean>())
    }
}
