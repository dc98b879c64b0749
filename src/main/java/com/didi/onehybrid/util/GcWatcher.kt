package com.didi.onehybrid.util

import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Calls its listeners after each garbage collection: a sentinel that only a weak reference holds
 * is finalized after each collection, leaves a new sentinel behind and tells the listeners.
 */
object GcWatcher {
    private val listeners = CopyOnWriteArrayList<Runnable>()

    @Volatile
    private var sentinel = WeakReference(Sentinel())

    @JvmStatic
    fun addGcListener(listener: Runnable) {
        listeners.add(listener)
    }

    private class Sentinel {
        protected fun finalize() {
            sentinel = WeakReference(Sentinel())
            listeners.forEach { it.run() }
        }
    }
}
