/*
 * Routes order-list replies back into OrderListViewModel, tagged with the order type given at
 * construction so the view model knows which list a reply is for. A nonzero errno, a null reply
 * and a transport error all go to the error handler.
 */
package com.didi.sdk.business.core.sfc.home.viewmodel

import com.didi.sdk.business.core.sfc.home.model.SFCOrderResponse
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback

class BusinessOrderListCallback(
    private val viewModel: OrderListViewModel,
    private val orderType: Int
) : NetRequestCallback<SFCOrderResponse> {

    override fun onReceiveResponse(id: String?, response: SFCOrderResponse?) {
        if (response?.errno != 0) {
            viewModel.handleOrderListError(orderType, response)
        } else {
            viewModel.handleOrderListResponse(orderType, response)
        }
    }

    override fun onReceiveError(id: String?, response: BaseNetResponse?) {
        viewModel.handleOrderListError(orderType, response)
    }
}
