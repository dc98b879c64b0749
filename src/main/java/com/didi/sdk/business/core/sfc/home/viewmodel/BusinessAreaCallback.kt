/*
 * Handles the business-area reply for OrderListViewModel. The loading dialog is hidden on every
 * outcome. A failure shows the server message as a toast, and a success publishes the returned
 * info into the view model's LiveData.
 */
package com.didi.sdk.business.core.sfc.home.viewmodel

import com.didi.sdk.business.api.DialogManager
import com.didi.sdk.business.api.ToastHelper
import com.didi.sdk.business.core.sfc.home.model.SFCBusinessAreaResponse
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback

class BusinessAreaCallback(
    private val viewModel: OrderListViewModel
) : NetRequestCallback<SFCBusinessAreaResponse> {

    override fun onReceiveResponse(id: String?, response: SFCBusinessAreaResponse?) {
        DialogManager.getInstance().hideLoading()
        // A null response also takes this branch, because null compared with 0 is unequal.
        if (response?.errno != 0) {
            ToastHelper.getInstance().showToast(response?.errmsg)
        } else {
            viewModel.businessAreaLiveData.value = response.data?.info
        }
    }

    override fun onReceiveError(id: String?, response: BaseNetResponse?) {
        DialogManager.getInstance().hideLoading()
        ToastHelper.getInstance().showToast(response?.errmsg)
    }
}
