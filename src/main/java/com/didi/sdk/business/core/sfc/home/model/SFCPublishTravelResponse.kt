package com.didi.sdk.business.core.sfc.home.model

import com.didi.sdk.foundation.net.BaseNetResponse

/**
 * The answer to publishing a travel; one published for an invited order tells how striving for
 * that order went.
 */
class SFCPublishTravelResponse(val data: SFCInviteOrderStriveResult?) : BaseNetResponse()
