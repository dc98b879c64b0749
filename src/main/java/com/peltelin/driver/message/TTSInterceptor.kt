/*
 * Decides whether a message-center TTS announcement is suppressed by checking, in order, the
 * general ActivityUtils intercept rule, the serving state, and the car's online status together
 * with app foreground.
 */
package com.peltelin.driver.message

import com.didi.sdk.business.api.ActivityStack
import com.didi.sdk.business.api.serving.ServingState
import com.didi.sdk.business.core.carstatus.api.CarStatusService
import com.didi.sdk.business.core.msg.api.MsgTTSInterceptorServiceProvider
import com.didi.sdk.tools.utils.ActivityUtils

class TTSInterceptor : MsgTTSInterceptorServiceProvider.IMsgCenterTTSInterceptor() {
    override fun isIntercepted(isEmergencyType: Boolean): Boolean {
        val utilsInstance = ActivityUtils.Companion
        val context = ActivityStack.getInstance().appContext

        if (utilsInstance.shouldInterceptTts(context)) {
            return true
        }

        // 服务中只放行紧急消息
        if (ServingState.getInstance()
                .isServing() && !isEmergencyType
        ) {
            return true
        }

        // Suppresses only when offline and in background: offline in foreground still speaks, and
        // so does online in background.
        return !CarStatusService.getInstance()
            .isOnline() && !utilsInstance.isAppForeground(context)
    }
}
