/*
 * Loads the privilege list for a boom date and range: requestPrivilegeList calls OrderBoomBiz and
 * publishes the response data to privilegeData, or null on empty input or error.
 */
package com.didi.sdk.business.core.home.orderboom.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.didi.sdk.business.core.home.api.OrderBoomBiz
import com.didi.sdk.business.core.home.orderboom.model.PrivilegeListResponse
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.tools.utils.StringUtils
import kotlinx.coroutines.launch

class PrivilegeListViewModel : ViewModel() {

    private val orderBoomBiz = OrderBoomBiz()
    private val _privilegeData = MutableLiveData<PrivilegeListResponse.PrivilegeData?>()
    /**
     * Read-only view of the holder, so only this ViewModel sets its value.
     */
    val privilegeData: LiveData<PrivilegeListResponse.PrivilegeData?> get() = _privilegeData

    fun requestPrivilegeList(boomDate: String, boomRange: String) {
        // An empty date or range skips the request and emits null at once, so observers still get
        // a result.
        if (StringUtils.isEmpty(boomDate) || StringUtils.isEmpty(boomRange)) {
            _privilegeData.value = null
            return
        }
        viewModelScope.launch {
            orderBoomBiz.requestPrivilegeList(boomDate, boomRange, object : NetRequestCallback<PrivilegeListResponse> {
                override fun onReceiveResponse(id: String?, result: PrivilegeListResponse?) {
                    // A null result or missing data also becomes null, indistinguishable from an
                    // error.
                    _privilegeData.value = result?.data
                }

                override fun onReceiveError(id: String?, response: BaseNetResponse?) {
                    _privilegeData.value = null
                }
            })
        }
    }
}
