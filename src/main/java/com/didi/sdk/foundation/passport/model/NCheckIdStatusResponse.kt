package com.didi.sdk.foundation.passport.model

import com.didi.sdk.foundation.net.BaseNetResponse

/** The answer to an ID-card review status check (dCheckIdCardStatus/index). */
class NCheckIdStatusResponse : BaseNetResponse()
