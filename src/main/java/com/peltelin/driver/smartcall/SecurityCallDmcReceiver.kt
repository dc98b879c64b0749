/*
 * Handles pushed security-call messages of a single type. Empty payloads are dropped. If the
 * permission check fails, a no-permission status is reported to the server. Otherwise the call is
 * shown once, guarded by a shared active flag in SmartCallApi, so repeat pushes are ignored while
 * that flag stays set.
 */
package com.peltelin.driver.smartcall

import com.didi.sdk.business.api.messaging.DmcDiPushListener
import com.didi.sdk.business.api.push.model.DmcMsg
import com.didi.sdk.business.core.smartcall.CallStatus
import com.didi.sdk.business.core.smartcall.api.SmartCallApi
import com.didi.sdk.business.core.smartcall.api.model.SecurityCallEntity
import com.didi.sdk.foundation.tools.PermissionUtil

class SecurityCallDmcReceiver : DmcDiPushListener<SecurityCallEntity> {

    override fun getTargetMsgTypes(): IntArray {
        // Only messages of this type reach onReceived.
        return intArrayOf(990005)
    }

    override fun onReceived(dmcMsg: DmcMsg<SecurityCallEntity>) {
        val content = dmcMsg.entity ?: return
        if (!PermissionUtil.hasPermission()) {
            // The report is sent without a callback, so its result is not observed here.
            SmartCallingBiz.uploadCallStatus(
                content.phoneId,
                content.phoneType,
                CallStatus.Status.NO_PERMISSION.getCode(),
                content.oid, null
            )
            return
        }
        if (SmartCallApi.getInstance().isSecurityCallActive) {
            return
        }
        // The flag is set before showing the call, so any later push returns early until the flag
        // is reset.
        SmartCallApi.getInstance().isSecurityCallActive = true
        SmartCallApi.getInstance().showSecurityCall(content)
    }
}
