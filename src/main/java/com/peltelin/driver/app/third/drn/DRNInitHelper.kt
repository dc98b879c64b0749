/*
 * Configures and starts the shared DRNApi instance: it builds request parameters around a network
 * client wrapping the SDK's OkHttp client, adds the common-parameter supplier, and passes the
 * built config to init.
 */
package com.peltelin.driver.app.third.drn

import android.app.Application
import com.didi.sdk.business.api.DRNApi
import com.didi.sdk.business.api.DRNConfig
import com.didi.sdk.business.api.SdkContext
import com.didi.sdk.foundation.net.NetManager
import com.peltelin.driver.app.third.net.NetParamsHelper

object DRNInitHelper {
    @JvmStatic
    fun init(app: Application) {
        val api = DRNApi.getInstance()
        val configBuilder = DRNConfig.Builder()
        val paramsBuilder = DRNConfig.Params.Builder().apply {
            httpClient = NetManager.create(SdkContext.getInstance().okHttpClient)
            // Both parameter sources are lambdas, so each map is produced whenever DRN invokes
            // them rather than captured once here.
            emptyParams = { emptyMap() }
            commonParams = { NetParamsHelper.getParams(true) }
        }
        configBuilder.setParams(paramsBuilder.build())
        configBuilder.build(app).run { api.init(this) }
    }
}
