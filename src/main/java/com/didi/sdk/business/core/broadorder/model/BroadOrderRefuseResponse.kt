package com.didi.sdk.business.core.broadorder.model

import com.didi.sdk.foundation.net.BaseNetResponse

/**
 * The answer to refusing an order.
 */
class BroadOrderRefuseResponse @JvmOverloads constructor(errno: Int = 0, errmsg: String? = null) :
    BaseNetResponse(errno, errmsg)
