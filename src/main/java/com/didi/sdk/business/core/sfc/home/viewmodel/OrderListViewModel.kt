package com.didi.sdk.business.core.sfc.home.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.didi.sdk.business.api.ToastHelper
import com.didi.sdk.business.core.sfc.home.model.Address
import com.didi.sdk.business.core.sfc.home.model.SFCOrderResponse
import com.didi.sdk.foundation.net.BaseNetResponse

/**
 * The carpool order lists and their filters: the business lists by order type, the carpool lists
 * by index, each as last answered; a failed list keeps what it showed and the driver is told why.
 */
class OrderListViewModel : ViewModel() {
    val businessAreaLiveData = MutableLiveData<List<Address>?>()

    val destCountyLiveData = MutableLiveData<List<Address>?>()

    val businessOrderLists = MutableLiveData<Map<Int, SFCOrderResponse>>(emptyMap())

    val sfcOrderLists = MutableLiveData<Map<Int, SFCOrderResponse>>(emptyMap())

    fun handleOrderListResponse(orderType: Int, response: SFCOrderResponse) {
        businessOrderLists.value = businessOrderLists.value.orEmpty() + (orderType to response)
    }

    fun handleOrderListError(orderType: Int, response: BaseNetResponse?) = showError(response)

    fun handleOrderSuccess(index: Int, response: SFCOrderResponse) {
        sfcOrderLists.value = sfcOrderLists.value.orEmpty() + (index to response)
    }

    fun handleOrderError(index: Int, response: BaseNetResponse?) = showError(response)

    private fun showError(response: BaseNetResponse?) = ToastHelper.getInstance().showToast(response?.errmsg)
}
