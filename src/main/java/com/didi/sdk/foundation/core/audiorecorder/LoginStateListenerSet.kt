/*
 * Supplies concurrent sets for login-state change listeners, usable as a plain () -> MutableSet
 * factory.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizPassportManager
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

object LoginStateListenerSet:()-> MutableSet<BizPassportManager.LoginStateChangedListener> {
    override fun invoke(): MutableSet<BizPassportManager.LoginStateChangedListener> {
        return newListenerSet()
    }

    /**
     * Returns a fresh empty set per call; membership relies on each listener's equals and
     * hashCode, and the backing map rejects null entries.
     */
    fun newListenerSet(): MutableSet<BizPassportManager.LoginStateChangedListener> {
        return Collections.newSetFromMap(ConcurrentHashMap<BizPassportManager.LoginStateChangedListener, Boolean>())
    }
}
