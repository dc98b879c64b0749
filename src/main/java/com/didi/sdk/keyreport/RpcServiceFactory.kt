package com.didi.sdk.keyreport

import android.content.Context
import com.didi.sdk.business.api.HostConfig
import com.didichuxing.foundation.rpc.RpcService
import java.net.URI

/**
 * Builds the report services over the rpc foundation. The server named in the base URL is reached
 * at the host setting, under the same path.
 */
object RpcServiceFactory {
    @JvmStatic
    fun <T : RpcService> create(context: Context, type: Class<T>, baseUrl: String): T =
        com.didichuxing.foundation.rpc.RpcServiceFactory(context)
            .newRpcService(type, HostConfig.getInstance().getHost().trimEnd('/') + URI(baseUrl).path)
}
