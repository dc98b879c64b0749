/*
 * Sends one tracking event, hh_receive_msg_sw, each time dispatch message receipt is reported. The
 * event carries the incoming dispatch id, the incoming status and the filter flag. It also carries
 * the current dispatch id and status, but only when those are present.
 */
package com.didi.sdk.business.core.dispatch.util

import com.didi.sdk.business.api.EventTracker
import com.didi.sdk.tools.utils.StringUtils
import java.util.HashMap

object DispatchOmegaUtil {
    /**
     * 记录接收派单信息的打点
     */
    fun reportReceiveMsg(dispatchId: String?, dispatchStatus: Int?, isFilter: Int, currentDispatchId: String?, currentDispatchStatus: Int?) {
        val params = HashMap<String, Any?>()
        params["dispatch_id"] = dispatchId
        params["dispatch_status"] = dispatchStatus
        params["is_filter"] = isFilter

        // dispatch_id and dispatch_status are always put, even when null. The current_* keys are
        // left out entirely when their value is empty or null.
        if (!StringUtils.isEmpty(currentDispatchId)) {
            params["current_dispatch_id"] = currentDispatchId
        }
        if (currentDispatchStatus != null) {
            params["current_dispatch_status"] = currentDispatchStatus
        }

        EventTracker.getInstance().track("hh_receive_msg_sw", params)
    }
}
