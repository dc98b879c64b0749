package com.didi.sdk.business.core.sfc.home.model

import com.didi.sdk.foundation.net.BaseNetResponse

/**
 * The counties of a destination city that the order list can be filtered by.
 */
class SFCDestCountyResponse(val data: Data?) : BaseNetResponse() {
    class Data(val info: List<Address>?)
}
