// Stand-in for the security-call screen, a host: it cannot be shown here. A call asked for is
// kept as the current call and logged; endCall is the screen's hang-up.
package com.didi.sdk.business.core.smartcall.api

import android.util.Log
import com.didi.sdk.business.core.smartcall.api.model.SecurityCallEntity

class SmartCallApi private constructor() {
    @Volatile
    var isSecurityCallActive = false

    @Volatile
    var currentCall: SecurityCallEntity? = null
        private set

    fun showSecurityCall(entity: SecurityCallEntity) {
        currentCall = entity
        Log.i("SmartCallApi", "security call for order ${entity.oid}")
    }

    /** The call screen closes: no call is active any more. */
    fun endCall() {
        currentCall = null
        isSecurityCallActive = false
    }

    companion object {
        private val INSTANCE = SmartCallApi()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
