/*
 * Routes debug and error messages either to the Logger2 logger or, when systemLog is set, to
 * android.util.Log, which is written only while Config reports a debug build.
 */
package com.didi.sdk.foundation.storage.util

import android.util.Log

import com.didi.sdk.business.api.Logger2
import com.didi.sdk.foundation.storage.core.config.Config

internal object LogHelper {
    /**
     * 一键炫出 debug 日志
     * @param systemLog 日志系统切换开关
     */
    fun d(tag: String, msg: String, systemLog: Boolean) {
        // Logger2 receives the message whatever the debug setting; for debug text, the tag and
        // message are joined with one space.
        if (!systemLog) {
            Logger2.getInstance().debug(tag + " " + msg)
        }else {
            if (Config.getInstance().isDebug()) {
                Log.d(tag, msg)
            }
        }
    }

    /**
     * 一键炫出 error 日志
     * @param systemLog 日志系统切换开关
     */
    fun e(tag: String, msg: String, throwable: Throwable?, systemLog: Boolean) {
        if (!systemLog) {
            Logger2.getInstance().errorWithTag(tag, msg, throwable)
        }else {
            if (Config.getInstance().isDebug()) {
                Log.e(tag, msg, throwable)
            }
        }
    }
}
