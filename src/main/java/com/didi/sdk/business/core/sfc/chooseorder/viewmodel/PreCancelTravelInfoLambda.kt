/*
 * Starts the pre-cancel request for one travelId and hands it a new PreCancelTravelCallback, which
 * writes the outcome into the given view model.
 */
package com.didi.sdk.business.core.sfc.chooseorder.viewmodel

import com.didi.sdk.business.core.sfc.chooseorder.api.SFCChooseOrderBiz
import kotlinx.coroutines.CoroutineScope

class PreCancelTravelInfoLambda(private val travelId: String, private val viewModel: SFCChooseOrderViewModel) {
    suspend fun invokeSuspendWithScope(scope: CoroutineScope) {
        SFCChooseOrderBiz.getPreCancelTravelInfo(travelId, PreCancelTravelCallback(viewModel))
    }
}
