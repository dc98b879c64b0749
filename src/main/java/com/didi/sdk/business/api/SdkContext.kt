package com.didi.sdk.business.api

import okhttp3.OkHttpClient

/**
 * What the SDKs of the app share: one OkHttpClient, so that they share its connections and threads.
 */
class SdkContext private constructor() {
    val okHttpClient: OkHttpClient by lazy { OkHttpClient() }

    companion object {
        private val INSTANCE = SdkContext()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
