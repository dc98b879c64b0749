/*
 * Receives the reply to the choose-order page request, ends the loading state, and publishes
 * either the page data or an error to the view model. Both the reply path and the error path
 * dismiss the loading dialog and set loading to false first, so the spinner stops however the
 * request ends.
 */
package com.didi.sdk.business.core.sfc.chooseorder.viewmodel

import com.didi.sdk.business.api.DialogManager
import com.didi.sdk.business.core.sfc.chooseorder.model.SFCChooseOrderResponse
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback

class SfcChooseOrderPageCallback(private val viewModel: SFCChooseOrderViewModel): NetRequestCallback<SFCChooseOrderResponse> {

    override fun onReceiveResponse(id: String?, result: SFCChooseOrderResponse?) {
        onChooseOrderResponse(id, result)
    }

    override fun onReceiveError(id: String?, response: BaseNetResponse?) {
        DialogManager.getInstance().dismissLoadingDialog()
        viewModel.loading.value = false
        viewModel.chooseOrderPage.value = null
        viewModel.showError(response?.errmsg)
    }

    fun onChooseOrderResponse(id: String?, response: SFCChooseOrderResponse?) {
        DialogManager.getInstance().dismissLoadingDialog()
        viewModel.loading.value = false
        // A null body or a nonzero errno counts as failure, so the page is cleared to null and
        // showError gets a message that is null when the body is null.
        if (response == null || response.errno != 0) {
            viewModel.chooseOrderPage.value = null
            viewModel.showError(response?.errmsg)
        } else {
            viewModel.chooseOrderPage.value = response.data
        }
    }
}
