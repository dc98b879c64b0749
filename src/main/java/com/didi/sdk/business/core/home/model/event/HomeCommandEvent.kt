package com.didi.sdk.business.core.home.model.event

/** A command for the home screen, posted on the EventBus. */
class HomeCommandEvent(val command: Int)
