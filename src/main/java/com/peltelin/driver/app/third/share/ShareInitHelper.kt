package com.peltelin.driver.app.third.share

import android.app.Application

/**
 * Share SDK start. This build carries no share SDK, so there is nothing to start.
 */
object ShareInitHelper {
    @JvmStatic
    fun init(app: Application) {
    }
}
