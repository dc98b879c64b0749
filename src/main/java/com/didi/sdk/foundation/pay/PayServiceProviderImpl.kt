package com.didi.sdk.foundation.pay

import java.util.concurrent.CopyOnWriteArraySet

/**
 * Who is told when an order's payment changes.
 */
class PayServiceProviderImpl {
    fun interface PayStatusListener {
        fun onPayStatusChanged(oid: String, paid: Boolean, msg: String)
    }

    companion object {
        @JvmField
        val listeners = CopyOnWriteArraySet<PayStatusListener>()
    }
}
