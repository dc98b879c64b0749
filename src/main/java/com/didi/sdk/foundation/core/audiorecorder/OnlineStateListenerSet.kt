/*
 * Factory for online-state change listener sets; because the object implements the function type,
 * passing the object itself hands out a supplier of new sets.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizOnlineStateManager
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

object OnlineStateListenerSet : ()-> MutableSet<BizOnlineStateManager.OnlineStateChangedListener> {
    override fun invoke(): MutableSet<BizOnlineStateManager.OnlineStateChangedListener> {
        return newListenerSet()
    }

    /**
     * The map's Boolean values are unused placeholders; only the keys form the set.
     */
    fun newListenerSet(): MutableSet<BizOnlineStateManager.OnlineStateChangedListener> {
        return Collections.newSetFromMap(ConcurrentHashMap<BizOnlineStateManager.OnlineStateChangedListener, Boolean>())
    }
}
