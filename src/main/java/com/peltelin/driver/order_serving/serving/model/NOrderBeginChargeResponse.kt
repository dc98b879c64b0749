package com.peltelin.driver.order_serving.serving.model

import com.didi.sdk.foundation.net.BaseNetResponse

/** The server's answer when the driver begins charging an order. */
class NOrderBeginChargeResponse : BaseNetResponse()
