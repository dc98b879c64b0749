/*
 * Declares one callback taking an intent of any type T, unbounded.
 */
package com.kf.universal.pay.onecar.manager

interface IHandleViewIntent<T> {
    fun handleViewIntent(intent: T)
}
