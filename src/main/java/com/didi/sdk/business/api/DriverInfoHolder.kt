/*
 * Holds the driver's car level, city and pid as plain fields anyone may set, and the login
 * listeners that notifyLoginStateChanged tells in the order they were added.
 */
package com.didi.sdk.business.api

import java.util.concurrent.CopyOnWriteArrayList

/**
 * The signed-in driver's profile, filled at login, and the listeners told of login changes.
 */
class DriverInfoHolder private constructor() {
    @Volatile
    var carLevel: String? = null

    @Volatile
    var city: String? = null

    @Volatile
    var pid: String? = null

    private val listeners = CopyOnWriteArrayList<DriverInfoServiceProvider.LoginStateChangedListener>()

    fun addListener(listener: DriverInfoServiceProvider.LoginStateChangedListener) {
        // addIfAbsent skips a listener already in the list, so it is told once per change however
        // often it is added.
        listeners.addIfAbsent(listener)
    }

    fun removeListener(listener: DriverInfoServiceProvider.LoginStateChangedListener) {
        listeners.remove(listener)
    }

    fun notifyLoginStateChanged(isLogin: Boolean) {
        listeners.forEach { it.onLoginStateChanged(isLogin) }
    }

    companion object {
        private val INSTANCE = DriverInfoHolder()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
