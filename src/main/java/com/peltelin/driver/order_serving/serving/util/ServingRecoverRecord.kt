package com.peltelin.driver.order_serving.serving.util

/** The serving-recover report's record: the order, how many reports, the last stamp (seconds). */
object ServingRecoverRecord {
    @Volatile
    var timestamp = 0L

    @Volatile
    var orderId = ""

    @Volatile
    var count = 0
}
