/*
 * Fetches the driver's config from dGetConfig/index with the common request params and keeps the
 * last good result for getConfig. A failed or empty fetch leaves the previous config in place, and
 * the callback only learns whether this fetch succeeded.
 */
package com.didi.sdk.business.api

import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetManager
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import com.google.gson.annotations.SerializedName

/**
 * The driver app's server-side config, fetched again on each refresh.
 */
class ConfigServiceProvider private constructor() {
    @Volatile
    private var config: Config? = null

    /** The config last fetched; before the first, one that holds nothing. */
    fun getConfig(): Config = config ?: Config(null)

    fun refreshConfig(callback: ConfigRequest.Callback?) {
        val request = NetRequest.Builder().path("dGetConfig/index").addParams(AppInfoHolder.getInstance().commonParams).build()
        NetManager.getInstance().send(request, object : NetRequestCallback<ConfigResponse> {
            override fun onReceiveResponse(id: String, response: ConfigResponse) {
                // The config is replaced only when errno is 0 and data is present; errno 0 with no
                // data still reports success below without changing anything.
                response.data?.takeIf { response.errno == 0 }?.let { config = it }
                callback?.onRefreshed(response.errno == 0)
            }

            override fun onReceiveError(id: String, error: BaseNetResponse) {
                callback?.onRefreshed(false)
            }
        })
    }

    /**
     * Gson fills the field from the JSON key customer_service_link; it stays null when the server
     * leaves that key out.
     */
    class Config(@SerializedName("customer_service_link") private val customerServiceLink: String?) {
        fun getCustomerServiceLink() = customerServiceLink
    }

    class ConfigResponse(val data: Config?) : BaseNetResponse()

    class ConfigRequest {
        fun interface Callback {
            fun onRefreshed(success: Boolean)
        }
    }

    companion object {
        private val INSTANCE = ConfigServiceProvider()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
