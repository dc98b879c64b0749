package com.didi.sdk.business.core.sfc.modifytravel.model

import com.didi.sdk.foundation.net.BaseNetResponse

/**
 * The answer to changing a travel.
 */
class SFCModifyTravelResponse : BaseNetResponse()
