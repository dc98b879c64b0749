/*
 * Provides one lazily built Retrofit client for BundleApi, using Gson conversion and the host from
 * HostConfig.
 */
package com.draberio.bundle.manager.repo

import com.didi.sdk.business.api.HostConfig
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitClient {

    /** The bundle config server, from the host setting. */
    private val BASE_URL get() = HostConfig.getInstance().getHost()

    /**
     * The host is read only once, on first access, so later host changes do not reach this client.
     */
    val bundleService: BundleApi by lazy {
        Retrofit.Builder()
            .baseUrl(BASE_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(BundleApi::class.java)
    }
}
