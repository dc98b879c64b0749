/*
 * Sends hook diagnostic events through OmegaSDK.trackEvent, each carrying a fixed sdk_ver of
 * "0.1.9" and the device model from SafeCollector. reportInitError and reportHookError each read
 * and write their own SpUtils boolean flag, so each of those two events goes out at most once
 * across runs, and neither one blocks the other. reportTIHookMsg and reportThreadSuspendAbortHook
 * have no such guard and send an event on every call.
 */
package com.didi.tools.performance.hook.utils

import com.didichuxing.omega.sdk.init.OmegaSDK
import com.didichuxing.security.safecollector.SafeCollector

class ReportUtils {
    companion object {
        private const val ioThreadInitErrorTag = "tech_hook_io_thread_init_error"
        private const val ioThreadMsgTag = "tech_hook_io_thread_msg"
        private const val ioThreadErrorTag = "tech_hook_io_thread_error"
        private const val threadSuspendAbortTag = "tech_thread_suspend_abort_hook"

        /**
         * The two code groups reuse the same strings, so a value such as "1" alone does not show
         * which group it came from.
         */
        const val typeCodeZero = "0"
        const val typeCodeOneAlt = "1"
        const val typeCodeTwoAlt = "2"

        const val typeCodeZeroAlt = "0"
        const val typeCodeOne = "1"
        const val typeCodeTwo = "2"
        const val typeCodeThree = "3"
        const val typeCodeFour = "4"

        // Sent at most once; the flag is stored after the event is tracked.
        @JvmStatic
        fun reportInitError() {
            // A missing key reads as false, so on a fresh install the first call always sends the
            // event.
            val isReported = SpUtils.instance.getBoolean("is_init_reported", false)

            if (isReported) {
                return
            }

            val params: MutableMap<String, Any> = HashMap()
            params["sdk_ver"] = "0.1.9"
            params["model"] = SafeCollector.getModel().toString()
            OmegaSDK.trackEvent(ioThreadInitErrorTag, params)
            // The flag is written last, so if trackEvent throws, nothing is stored and the next
            // call tries again.
            SpUtils.instance.putBoolean("is_init_reported", true)
        }

        @JvmStatic
        fun reportTIHookMsg(type: String, msg: String) {
            val params: MutableMap<String, Any> = HashMap()
            params["type"] = type
            params["msg"] = msg
            params["sdk_ver"] = "0.1.9"
            params["model"] = SafeCollector.getModel().toString()
            OmegaSDK.trackEvent(ioThreadMsgTag, params)
        }

        // Sent at most once; the flag is stored after the event is tracked.
        @JvmStatic
        fun reportHookError(allow: Boolean) {
            val isReported = SpUtils.instance.getBoolean("is_reported", false)

            if (isReported) {
                return
            }

            val params: MutableMap<String, Any> = HashMap()
            // allow goes into the map as a Boolean, not as a string.
            params["allow"] = allow
            params["sdk_ver"] = "0.1.9"
            params["model"] = SafeCollector.getModel().toString()
            OmegaSDK.trackEvent(ioThreadErrorTag, params)
            SpUtils.instance.putBoolean("is_reported", true)
        }


        @JvmStatic
        fun reportThreadSuspendAbortHook(type: String, msg: String) {
            val params: MutableMap<String, Any> = HashMap()
            params["type"] = type
            params["msg"] = msg
            params["sdk_ver"] = "0.1.9"
            params["model"] = SafeCollector.getModel().toString()
            OmegaSDK.trackEvent(threadSuspendAbortTag, params)
        }

    }

}
