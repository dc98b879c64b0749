package com.didi.sdk.business.core.sfc.home.model

import com.didi.sdk.foundation.net.BaseNetResponse

/**
 * The business areas of the driver's city that the order list can be filtered by.
 */
class SFCBusinessAreaResponse(val data: Data?) : BaseNetResponse() {
    class Data(val info: List<Address>?)
}
