/*
 * Handles the destination-county reply for OrderListViewModel in the same way as the business-area
 * reply. The loading dialog is hidden first on every path, errors toast the server message, and a
 * success stores the returned info in destCountyLiveData.
 */
package com.didi.sdk.business.core.sfc.home.viewmodel

import com.didi.sdk.business.api.DialogManager
import com.didi.sdk.business.api.ToastHelper
import com.didi.sdk.business.core.sfc.home.model.SFCDestCountyResponse
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback

class DestCountyCallback(
    private val viewModel: OrderListViewModel
) : NetRequestCallback<SFCDestCountyResponse> {

    override fun onReceiveResponse(id: String?, response: SFCDestCountyResponse?) {
        DialogManager.getInstance().hideLoading()
        if (response?.errno != 0) {
            ToastHelper.getInstance().showToast(response?.errmsg)
        } else {
            // Setting LiveData.value asserts the main thread, so this reply must be delivered
            // there.
            viewModel.destCountyLiveData.value = response.data?.info
        }
    }

    override fun onReceiveError(id: String?, response: BaseNetResponse?) {
        DialogManager.getInstance().hideLoading()
        ToastHelper.getInstance().showToast(response?.errmsg)
    }
}
