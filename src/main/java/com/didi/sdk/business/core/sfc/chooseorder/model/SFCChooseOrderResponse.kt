package com.didi.sdk.business.core.sfc.chooseorder.model

import com.didi.sdk.foundation.net.BaseNetResponse

/**
 * The choose-order page of a travel.
 */
class SFCChooseOrderResponse(val data: Data?) : BaseNetResponse() {
    class Data
}
