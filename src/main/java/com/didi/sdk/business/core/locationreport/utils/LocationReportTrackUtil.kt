/*
 * Counts location-report failures in a row and tracks an event each time the count reaches a
 * limit. The limit comes from a remote toggle's experiment parameter. All state lives in the
 * companion object. Its init block registers the companion as the toggle's listener and reads the
 * first limit, and each toggle change reads the limit again. resetLocReportErrCount clears the
 * count so the next run starts from zero.
 */
package com.didi.sdk.business.core.locationreport.utils

import com.didi.sdk.business.api.EventTracker
import com.didi.sdk.business.api.Logger2
import com.didi.sdk.business.api.ToggleListenerRegistry
import com.didi.sdk.business.api.ToggleServiceProvider
import com.didichuxing.apollo.sdk.IToggle
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

class LocationReportTrackUtil {

    companion object : ToggleServiceProvider.OnToggleChangedListener {
        private const val TAG = "HhLocationReportTrackUtil -> "
        private var locUploadErrCountLimit = 0
        private var locUploadErrCount = 0

        @JvmStatic
        fun resetLocReportErrCount() {
            locUploadErrCount = 0
        }

        // Tracks one event every time the consecutive failure count reaches the limit; a limit of 0 disables it
        @JvmStatic
        fun trackLocReportErr(@LocReportErrType errType: Int) {
            if (locUploadErrCountLimit <= 0) {
                return
            }
            locUploadErrCount++
            if (locUploadErrCount >= locUploadErrCountLimit) {
                Logger2.getInstance().info(TAG + "坐标流上报异常（已连续失败" + locUploadErrCount + "次）")
                EventTracker.getInstance().track("tech_loc_report_fail", mapOf("err_type" to errType))
                // With a limit of 3, the first two failures only count up. The third tracks an
                // event and resets the count, so the next event comes at the sixth failure unless
                // the count is reset first.
                locUploadErrCount = 0
            }
        }

        override fun onToggleChanged(toggle: IToggle) {
            refreshLocReportErrCountLimit(toggle)
        }

        private fun refreshLocReportErrCountLimit(toggle: IToggle) {
            if (toggle.allow()) {
                // A null experiment gives 0, which turns monitoring off just as a disallowed
                // toggle does.
                locUploadErrCountLimit = toggle.experiment?.getParam("loc_report_err_count_down", 0) ?: 0
            } else {
                locUploadErrCountLimit = 0
            }
            if (locUploadErrCountLimit > 0) {
                Logger2.getInstance().info(TAG + "坐标流上传异常监控已开启，每出错" + locUploadErrCountLimit + "次上报一次埋点")
            } else {
                Logger2.getInstance().info(TAG + "坐标流上传异常监控已禁用")
            }
        }

        init {
            // Registration returns the current toggle, so the limit is set at once. Init runs when
            // the companion is first used.
            val toggle = ToggleListenerRegistry.getInstance().register("kfdriver_mixing_err_report", false, this)
            refreshLocReportErrCountLimit(toggle)
        }

        @Retention(AnnotationRetention.RUNTIME)
        annotation class LocReportErrType

        const val ERR_TYPE_LOC_EMPTY = 1
        const val ERR_TYPE_REPORT_EXCEPTION = 2
        const val ERR_TYPE_REPORT_FAIL_WITH_PUSH_CONNECTED = 3
        const val ERR_TYPE_REPORT_FAIL_WITH_PUSH_DISCONNECTED = 4
    }
}
