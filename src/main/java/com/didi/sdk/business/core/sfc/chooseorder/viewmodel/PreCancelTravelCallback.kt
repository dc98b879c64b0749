/*
 * Receives the reply to the pre-cancel-travel request and writes the result into the view model's
 * preCancelTravelInfo. A reply is passed on to onPreCancelTravelResponse, while the error path
 * shows the server message as a toast and clears the value.
 */
package com.didi.sdk.business.core.sfc.chooseorder.viewmodel

import com.didi.sdk.business.api.ToastHelper
import com.didi.sdk.business.core.sfc.chooseorder.model.SFCPreCancelTravelResponse
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback

class PreCancelTravelCallback(private val viewModel: SFCChooseOrderViewModel): NetRequestCallback<SFCPreCancelTravelResponse> {

    override fun onReceiveResponse(id: String?, result: SFCPreCancelTravelResponse?) {
        onPreCancelTravelResponse(id, result)
    }

    override fun onReceiveError(id: String?, response: BaseNetResponse?) {
        ToastHelper.getInstance().showToast(response?.errmsg)
        viewModel.preCancelTravelInfo.value = null
    }

    /**
     * A null body or a nonzero errno only shows a toast and leaves preCancelTravelInfo as it was,
     * whereas onReceiveError resets it to null.
     */
    fun onPreCancelTravelResponse(id: String?, response: SFCPreCancelTravelResponse?) {
        if (response == null || response.errno != 0) {
            ToastHelper.getInstance().showToast(response?.errmsg)
        } else {
            viewModel.preCancelTravelInfo.value = response.data
        }
    }
}
