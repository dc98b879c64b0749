package com.didi.sdk.business.core.broadorder.view.apollo

import com.didi.sdk.business.api.ToggleListenerRegistry

/**
 * The broad-order view's switch (toggle "hhdriver_broadorder_view_switch"), read live; off while unset.
 */
object ApolloSwitch {
    @JvmStatic
    fun isEnabled(): Boolean = ToggleListenerRegistry.getInstance().getToggle("hhdriver_broadorder_view_switch", false).allow()
}
