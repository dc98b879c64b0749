package com.peltelin.driver.app.third.push

import android.app.Application

/**
 * Push start.
 */
object PushInitHelper {
    @JvmStatic
    fun init(app: Application) {
    }
}
