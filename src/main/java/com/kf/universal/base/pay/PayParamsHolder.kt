package com.kf.universal.base.pay

import com.kf.universal.open.param.UniversalPayParams

/**
 * The pay params of the order being paid; null while no payment is under way.
 */
object PayParamsHolder {
    @Volatile
    var payParams: UniversalPayParams? = null
}
