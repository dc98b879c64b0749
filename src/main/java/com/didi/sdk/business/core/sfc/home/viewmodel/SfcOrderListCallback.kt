/*
 * Routes the result of an order-list request back to OrderListViewModel, tagged with the index
 * fixed at construction, so each result reaches the view model carrying that index.
 */
package com.didi.sdk.business.core.sfc.home.viewmodel

import com.didi.sdk.business.core.sfc.home.model.SFCOrderResponse
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback

class SfcOrderListCallback(private val viewModel: OrderListViewModel, private val index: Int) :
	NetRequestCallback<SFCOrderResponse> {
	
	override fun onReceiveResponse(id: String?, response: SFCOrderResponse?) {
		handleOrderResponse(id, response)
	}
	
	override fun onReceiveError(id: String?, response: BaseNetResponse?) {
		viewModel.handleOrderError(index, response)
	}
	
	fun handleOrderResponse(id: String?, response: SFCOrderResponse?) {
		// errno 0 marks a successful response; anything else is handed on as an error
		if (response != null && response.errno == 0) {
			viewModel.handleOrderSuccess(index, response)
		} else {
			// Also reached when the body is null, so handleOrderError must accept a null response.
			viewModel.handleOrderError(index, response)
		}
	}
}
