package com.didi.sdk.business.core.sfc.home.model

import com.didi.sdk.foundation.net.BaseNetResponse

/**
 * The state of a travel.
 */
class CheckTravelStatusResponse : BaseNetResponse()
