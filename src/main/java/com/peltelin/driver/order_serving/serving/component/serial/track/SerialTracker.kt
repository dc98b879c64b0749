/*
 * Sends one serial-order event as a single tracked event, with all of its fields in one map.
 */
package com.peltelin.driver.order_serving.serving.component.serial.track

import com.didi.sdk.business.api.EventTracker
import com.peltelin.driver.order_serving.serving.model.SerialTrackEvent

/**
 * Tracks the serial-order card's events as "hh_serial_order_event".
 */
object SerialTracker {
    /**
     * order_id can be null because SerialTrackEvent.orderId is nullable; time is the event's
     * timeMs value.
     */
    @JvmStatic
    fun track(event: SerialTrackEvent) = EventTracker.getInstance().track(
        "hh_serial_order_event",
        mapOf("type" to event.type, "order_id" to event.orderId, "not_paused" to event.notPaused, "time" to event.timeMs)
    )
}
