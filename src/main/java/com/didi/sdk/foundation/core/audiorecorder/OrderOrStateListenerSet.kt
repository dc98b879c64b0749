/*
 * Yields new concurrent sets for order-state change listeners, each independent of earlier ones.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizOrderServingManager
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

object OrderOrStateListenerSet:()-> MutableSet<BizOrderServingManager.OrderOrStateChangedListener> {
    /**
     * Invoking the object is equivalent to calling newListenerSet(), so it can fill any () ->
     * MutableSet parameter.
     */
    override fun invoke(): MutableSet<BizOrderServingManager.OrderOrStateChangedListener> {
        return newListenerSet()
    }

    fun newListenerSet(): MutableSet<BizOrderServingManager.OrderOrStateChangedListener> {
        // Iteration is weakly consistent: a loop may or may not see listeners added while it runs.
        return Collections.newSetFromMap(ConcurrentHashMap<BizOrderServingManager.OrderOrStateChangedListener, Boolean>())
    }
}
