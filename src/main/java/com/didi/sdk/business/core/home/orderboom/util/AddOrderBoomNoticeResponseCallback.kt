/*
 * Adapts a network callback to the notice callback, reducing every reply to one boolean.
 */
package com.didi.sdk.business.core.home.orderboom.util

import com.didi.sdk.business.core.home.api.HomeBusinessServiceProvider
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback

/** Tells the caller whether the server took the notice (errno 0). */
class AddOrderBoomNoticeResponseCallback(
    private val callback: HomeBusinessServiceProvider.OnAddNoticeCallback
) : NetRequestCallback<BaseNetResponse> {
    /**
     * Only errno 0 reports true; a null response or any other errno reports false.
     */
    override fun onReceiveResponse(id: String?, response: BaseNetResponse?) = callback.onResult(response?.errno == 0)

    /**
     * Any error reports false, whatever the error body holds.
     */
    override fun onReceiveError(id: String?, error: BaseNetResponse?) = callback.onResult(false)
}
