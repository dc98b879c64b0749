package com.didi.sdk.business.core.sfc.home.util.push.model

/**
 * A passenger paid for the order.
 */
class OrderPaidModel(val orderId: String)
