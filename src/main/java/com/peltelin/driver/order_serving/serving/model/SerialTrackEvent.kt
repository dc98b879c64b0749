package com.peltelin.driver.order_serving.serving.model

/**
 * A serial-order card event to track: its type, the order, whether the card's countdown went on
 * unpaused, and when.
 */
class SerialTrackEvent(
    @SerialEventType val type: Int,
    val orderId: String?,
    val notPaused: Boolean,
    val timeMs: Long
)
