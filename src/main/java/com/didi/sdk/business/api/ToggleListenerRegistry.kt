package com.didi.sdk.business.api

import com.didichuxing.apollo.sdk.Apollo
import com.didichuxing.apollo.sdk.IToggle
import com.didichuxing.apollo.sdk.Toggle
import com.didichuxing.apollo.sdk.otrddhnurefrhueermmkduv
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Hands out toggles and tells the listeners of each toggle its state again on every refresh.
 */
class ToggleListenerRegistry private constructor() {
    private val listeners = ConcurrentHashMap<String, MutableList<ToggleServiceProvider.OnToggleChangedListener>>()

    /** The toggle config registered at start; null before. */
    @Volatile
    var config: ApolloConfig? = null
        private set

    fun register(config: ApolloConfig) {
        this.config = config
        refresh()
    }

    /** Hands each listened toggle's current state to its listeners. */
    fun refresh() {
        for ((name, list) in listeners) {
            val toggle = getToggle(name)
            list.forEach { it.onToggleChanged(toggle) }
        }
    }

    fun getToggle(name: String): IToggle = Apollo.getToggle(name)

    fun get(name: String): IToggle = getToggle(name)

    fun getToggle(name: String, defaultAllow: Boolean): IToggle = Apollo.getToggle(name, defaultAllow)

    /** Registers the listener for later refreshes and returns the toggle's state now. */
    fun getToggle(name: String, listener: ToggleServiceProvider.OnToggleChangedListener) = addListener(name, listener)

    /** Registers the listener for later refreshes and returns the toggle's state now. */
    fun addListener(name: String, listener: ToggleServiceProvider.OnToggleChangedListener): IToggle {
        listeners.getOrPut(name) { CopyOnWriteArrayList() }.add(listener)
        return getToggle(name)
    }

    fun addListener(name: String, listener: (Toggle) -> Unit) =
        addListener(name, ToggleServiceProvider.OnToggleChangedListener { listener(it as Toggle) })

    fun register(name: String, listener: (Toggle) -> Unit) = addListener(name, listener)

    /** Registers the listener and returns the toggle's state now, defaultAllow while it is unset. */
    fun getToggle(name: String, defaultAllow: Boolean, listener: (Toggle) -> Unit): IToggle {
        addListener(name, listener)
        return getToggle(name, defaultAllow)
    }

    /** Registers the listener and returns the toggle's state now, defaultAllow while it is unset. */
    fun register(name: String, defaultAllow: Boolean, listener: ToggleServiceProvider.OnToggleChangedListener): IToggle {
        addListener(name, listener)
        return getToggle(name, defaultAllow)
    }

    fun registerToggleListener(name: String, listener: (otrddhnurefrhueermmkduv) -> Unit) = addListener(name, listener)

    companion object {
        private val INSTANCE = ToggleListenerRegistry()

        @JvmStatic
        fun getInstance() = INSTANCE

        @JvmStatic
        fun get() = INSTANCE
    }
}
