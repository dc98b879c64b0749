package com.didi.sdk.business.core.sfc.chooseorder.model

import com.didi.sdk.foundation.net.BaseNetResponse

/**
 * What the driver is told before cancelling a travel.
 */
class SFCPreCancelTravelResponse(val data: Data?) : BaseNetResponse() {
    class Data
}
