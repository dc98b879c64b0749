package com.didi.drn

import android.app.Application

/**
 * The application the DRN runtime runs in; set when DRN starts (DRNApi.init).
 */
object DRNApplicationHolder {
    @Volatile
    private var application: Application? = null

    fun getApplication(): Application? = application

    fun setApplication(application: Application) {
        this.application = application
    }
}
