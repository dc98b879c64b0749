package com.didi.sdk.business.core.sfc.selectcity.model

import com.didi.sdk.foundation.net.BaseNetResponse

/**
 * The cities a travel from the driver's city can go to.
 */
class SFCDestCityResponse : BaseNetResponse()
