package com.didi.sdk.business.core.sfc.home.model

import com.didi.sdk.business.core.home.api.model.SFCInfo
import com.didi.sdk.foundation.net.BaseNetResponse

/**
 * The carpool home's state for the driver's city.
 */
class SFCIndexResponse(val data: SFCInfo?) : BaseNetResponse()
