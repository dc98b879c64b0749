package com.didi.sdk.keyreport.unity.fromserver

import com.didi.sdk.foundation.net.BaseNetResponse

/** The votes on a reported event. */
class EventVoteDetail : BaseNetResponse()
