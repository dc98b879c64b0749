/*
 * Fetches privilege chart data through OrderBoomBiz while a progress dialog is shown, then
 * publishes the result to observers. A private mutable LiveData backs the read-only one that is
 * exposed, so only this class writes it. Observers of privilegeCharData see each new value after
 * requestPrivilegeChart is called.
 */
package com.didi.sdk.business.core.home.orderboom.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.didi.sdk.business.api.DialogManager
import com.didi.sdk.business.core.home.api.OrderBoomBiz
import com.didi.sdk.business.core.home.orderboom.model.PrivilegeChartResponse
import com.didi.sdk.business.core.home.orderboom.model.PrivilegeChartResponse.PrivilegeChartData
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback

import kotlinx.coroutines.launch

class OrderBoomViewModel : ViewModel() {

    private val orderBoomBiz = OrderBoomBiz()

    private val _privilegeCharData = MutableLiveData<PrivilegeChartData?>()
    /**
     * Observers get data on success and null on failure, so null means there is nothing to show.
     */
    val privilegeCharData: LiveData<PrivilegeChartData?> = _privilegeCharData

    /**
     * 异步加载Privilege Chart 数据
     */
    fun requestPrivilegeChart() {
        // The dialog opens before the request starts, and both callbacks below close it.
        DialogManager.getInstance().showProgressDialog()
        viewModelScope.launch {
            orderBoomBiz.requestPrivilegeChart(object : NetRequestCallback<PrivilegeChartResponse> {
                override fun onReceiveResponse(
                    id: String?,
                    result: PrivilegeChartResponse?
                ) {
                    DialogManager.getInstance().dismissProgressDialog()
                    // A null response also gives null, the same as the error path.
                    _privilegeCharData.value = result?.data
                }

                override fun onReceiveError(
                    id: String?,
                    response: BaseNetResponse?
                ) {
                    DialogManager.getInstance().dismissProgressDialog()
                    // A failure clears any chart published by an earlier successful request.
                    _privilegeCharData.value = null
                }
            })
        }
    }
}
