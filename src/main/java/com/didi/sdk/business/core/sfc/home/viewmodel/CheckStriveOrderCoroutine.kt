/*
 * Sends the strive-order check for one order id and reports the outcome to the given block through
 * CheckStriveOrderCallback.
 */
package com.didi.sdk.business.core.sfc.home.viewmodel

import com.didi.sdk.business.core.sfc.home.api.SFCApi
import kotlinx.coroutines.CoroutineScope

class CheckStriveOrderCoroutine(
    private val oid: String,
    private val checkResultBlock: (Boolean) -> Unit
) {

    suspend fun invokeCoroutine(scope: CoroutineScope) {
        SFCApi.checkStriveOrder(oid, CheckStriveOrderCallback(checkResultBlock))
    }
}
