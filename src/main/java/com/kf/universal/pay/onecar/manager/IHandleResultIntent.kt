/*
 * Declares one callback taking an intent of any type T, without bounds.
 */
package com.kf.universal.pay.onecar.manager

interface IHandleResultIntent<T> {
    fun handleResultIntent(intent: T)
}
