/*
 * Adds enter and exit log lines to the base wait-passenger state, and sends a route-plan query
 * intent once the base class has handled a begin-charge response; each override runs the
 * superclass first.
 */
package com.peltelin.driver.order_serving.carpool.statecontroller

import android.content.Intent
import android.os.Bundle

import com.didi.sdk.business.api.Logger2
import com.didi.sdk.foundation.tools.Tools
import com.peltelin.driver.order_serving.serving.model.NOrderBeginChargeResponse
import com.peltelin.driver.order_serving.serving.statecontroller.impl.waitpassenger.BaseWaitPassengerState

/**
 * Description: 拼车订单等待乘客状态
 */
class SeatWaitPassengerState : BaseWaitPassengerState() {

    override fun enter(data: Bundle?) {
        super.enter(data)
        Logger2.instance().log("SeatWaitPassengerState enter")
    }

    override fun exit() {
        super.exit()
        Logger2.instance().log("SeatWaitPassengerState exit")
    }

    override fun handleChargeResponse(response: NOrderBeginChargeResponse?, requestOid: String?) {
        super.handleChargeResponse(response, requestOid)
        // Sent unconditionally after every charge response, even when response is null, since
        // nothing here checks its content or requestOid.
        Tools.sendIntent(Intent("action_route_plan_query"))
    }
}
