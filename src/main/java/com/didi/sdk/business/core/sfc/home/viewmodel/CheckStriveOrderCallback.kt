/*
 * Turns the result of a strive-order check into one boolean for the caller's block. It passes true
 * only when a reply arrives with errno 0, and false on a nonzero errno, a null reply or a network
 * error, toasting the message in those cases.
 */
package com.didi.sdk.business.core.sfc.home.viewmodel

import com.didi.sdk.business.api.DialogManager
import com.didi.sdk.business.api.ToastHelper
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback

class CheckStriveOrderCallback(
    private val checkResultBlock: (Boolean) -> Unit
) : NetRequestCallback<BaseNetResponse> {

    override fun onReceiveResponse(id: String?, response: BaseNetResponse?) {
        DialogManager.getInstance().hideLoading()
        if (response?.errno != 0) {
            ToastHelper.getInstance().showToast(response?.errmsg)
            checkResultBlock(false)
            // Returning here keeps the block from also being called with true.
            return
        }
        checkResultBlock(true)
    }

    override fun onReceiveError(id: String?, response: BaseNetResponse?) {
        DialogManager.getInstance().hideLoading()
        ToastHelper.getInstance().showToast(response?.errmsg)
        checkResultBlock(false)
    }
}
