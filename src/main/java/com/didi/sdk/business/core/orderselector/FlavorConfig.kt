/*
 * Supplies the order tabs for this build flavor; here the list holds only the HH selector tab.
 */
package com.didi.sdk.business.core.orderselector

import com.didi.sdk.business.core.orderselector.constants.OrderTabType

/**
 * 各个业务线的区别配置
 */
class FlavorConfig {
    companion object {
        fun getTabs(): List<OrderTabType> {
            return listOf(
                OrderTabType.HH_SELECTOR
            )
        }
    }
}
