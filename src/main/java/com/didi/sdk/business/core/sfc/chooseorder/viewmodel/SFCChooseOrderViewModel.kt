package com.didi.sdk.business.core.sfc.chooseorder.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.didi.sdk.business.api.ToastHelper
import com.didi.sdk.business.core.sfc.chooseorder.model.SFCChooseOrderResponse
import com.didi.sdk.business.core.sfc.chooseorder.model.SFCPreCancelTravelResponse

/**
 * The choose-order page of a travel and what the driver is told before cancelling it, as their
 * requests answer.
 */
class SFCChooseOrderViewModel : ViewModel() {
    val chooseOrderPage = MutableLiveData<SFCChooseOrderResponse.Data?>()

    val preCancelTravelInfo = MutableLiveData<SFCPreCancelTravelResponse.Data?>()

    val loading = MutableLiveData<Boolean>()

    fun showError(msg: String?) = ToastHelper.getInstance().showToast(msg)
}
