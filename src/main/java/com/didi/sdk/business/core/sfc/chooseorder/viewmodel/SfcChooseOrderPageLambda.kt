/*
 * Requests the choose-order page for one travelId, with a new SfcChooseOrderPageCallback writing
 * the result or the error into the given view model.
 */
package com.didi.sdk.business.core.sfc.chooseorder.viewmodel

import com.didi.sdk.business.core.sfc.chooseorder.api.SFCChooseOrderBiz
import kotlinx.coroutines.CoroutineScope

class SfcChooseOrderPageLambda(private val travelId: String, private val viewModel: SFCChooseOrderViewModel) {
    suspend fun invokeSuspendWithScope(scope: CoroutineScope) {
        SFCChooseOrderBiz.getSfcChooseOrderPage(travelId, SfcChooseOrderPageCallback(viewModel))
    }
}
