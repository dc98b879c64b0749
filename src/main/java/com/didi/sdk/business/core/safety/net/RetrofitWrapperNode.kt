package com.didi.sdk.business.core.safety.net

import com.didi.sdk.business.api.HostConfig
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** Makes the safety services over Retrofit, against the app's host, answers read as JSON. */
class RetrofitWrapperNode private constructor() {
    private val retrofit by lazy {
        Retrofit.Builder().baseUrl(HostConfig.getInstance().getHost())
            .addConverterFactory(GsonConverterFactory.create()).build()
    }

    fun <T> create(service: Class<T>): T = retrofit.create(service)

    companion object {
        private val INSTANCE = RetrofitWrapperNode()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
