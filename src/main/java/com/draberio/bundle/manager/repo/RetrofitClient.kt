package com.draberio.bundle.manager.repo

import retrofit2.Retrofit
import retrofit2.otrddhnurefrhueedmrzx.otrddhnurefrhueedmrzx.otrddhnurefrhueedmrzx_2

object RetrofitClient {

    private const val BASE_URL = "https://conf.example/"

    /**
     * Built once on first access, and lazy synchronizes by default, so all callers share one
     * instance.
     */
    val bundleService: BundleApi by lazy {
        Retrofit.Builder()
            .baseUrl(BASE_URL)
            .addConverterFactory(otrddhnurefrhueedmrzx_2.otrddhnurefrhueedmrzx())
            .build()
            .create(BundleApi::class.java)
    }
}
