package com.peltelin.driver.order_serving.serving.statecontroller.impl.waitpassenger

import android.os.Bundle
import com.didi.sdk.business.api.Logger2
import com.peltelin.driver.order_serving.serving.model.NOrderBeginChargeResponse

/**
 * The serving page's state while the driver waits for the passenger: entered with the page's
 * data, left when the trip begins; the begin-charge answer ends the wait.
 */
open class BaseWaitPassengerState {
    open fun enter(data: Bundle?) {
        Logger2.getInstance().info(TAG, "enter")
    }

    open fun exit() {
        Logger2.getInstance().info(TAG, "exit")
    }

    open fun handleChargeResponse(response: NOrderBeginChargeResponse?, requestOid: String?) {
        Logger2.getInstance().info(TAG, "charge response for $requestOid: errno ${response?.errno}")
    }

    companion object {
        private const val TAG = "WaitPassengerState"
    }
}
