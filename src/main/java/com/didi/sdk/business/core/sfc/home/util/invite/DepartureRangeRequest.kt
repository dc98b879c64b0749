/*
 * Asks SfcHomeApi for the departure time options of an order id and passes the outcome to block.
 * Success gives (data, null) and any failure gives (null, message). The loading dialog is
 * dismissed on every outcome before block runs. The callback's type matches the lambda returned by
 * departureRangeHandler.
 */
package com.didi.sdk.business.core.sfc.home.util.invite

import com.didi.sdk.business.api.DialogManager
import com.didi.sdk.business.core.sfc.home.api.SfcHomeApi
import com.didi.sdk.business.core.sfc.home.model.SFCTimePickerResponse
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback

internal suspend fun requestDepartureRange(
    oid: String,
    block: (SFCTimePickerResponse.Data?, msg: String?) -> Unit
) {
    SfcHomeApi.requestPsgStartTime(oid, object : NetRequestCallback<SFCTimePickerResponse> {
        override fun onReceiveResponse(id: String?, result: SFCTimePickerResponse?) = handleResponse(id, result)
        override fun onReceiveError(id: String?, response: BaseNetResponse?) {
            DialogManager.getInstance().dismissLoading()
            block.invoke(null, response?.errmsg)
        }

        // A response that arrives but carries a non-zero errno is treated as a failure. A null
        // result reaches block as (null, null).
        private fun handleResponse(id: String?, result: SFCTimePickerResponse?) {
            DialogManager.getInstance().dismissLoading()
            if (result == null || result.errno != 0) {
                block.invoke(null, result?.errmsg)
            } else {
                block.invoke(result.data, null)
            }
        }

    })
}
