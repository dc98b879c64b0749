package com.didi.sdk.business.core.home

import com.didi.sdk.business.core.home.model.event.HomeCommandEvent
import org.greenrobot.eventbus.EventBus

/** Sends a command to the home screen (4: request the home data, 32: the KC home page). */
object HomeNavigator {
    @JvmStatic
    fun navigate(command: Int) = EventBus.getDefault().post(HomeCommandEvent(command))
}
