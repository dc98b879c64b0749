/*
 * Routes logging calls of many names to android.util.Log under a tag, and sets up crash logging in
 * init. init stores the config and wraps the current default uncaught-exception handler in a
 * CrashLogger, unless that handler already is one. The CrashLogger reads the config only when a
 * crash happens, so a later init changes the crash message without a second wrap. One instance is
 * shared through three static getters.
 */
package com.didi.sdk.business.api

import android.util.Log

/**
 * The app's logger: writes to the system log and, once configured, writes each uncaught crash
 * down with the config's crash message before the previous handler takes it.
 */
class Logger2 private constructor() {
    /**
     * This is volatile because the crash handler reads it on whichever thread crashed.
     */
    @Volatile
    var config: LogConfig? = null
        private set

    @Synchronized
    fun init(config: LogConfig) {
        this.config = config
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        // Without this check, each init would add another CrashLogger, and one crash would be
        // logged once per init.
        if (previous !is CrashLogger) {
            Thread.setDefaultUncaughtExceptionHandler(CrashLogger(previous))
        }
    }

    fun i(tag: String, msg: String) {
        Log.i(tag, msg)
    }

    fun info(tag: String, msg: String) = i(tag, msg)

    fun info(msg: String) = i(TAG, msg)

    fun log(tag: String, msg: String) = i(tag, msg)

    fun debug(tag: String, msg: String) {
        Log.d(tag, msg)
    }

    fun e(tag: String, msg: String, error: Throwable?) {
        Log.e(tag, msg, error)
    }

    fun e(tag: String, msg: String) {
        Log.e(tag, msg)
    }

    fun error(tag: String, msg: String) = e(tag, msg)

    /**
     * A null msg is logged as the text "null", since toString() is called on the nullable value.
     */
    fun logError(msg: String?) = e(TAG, msg.toString())

    fun log(msg: String?) {
        Log.i(TAG, msg.toString())
    }

    fun debug(msg: String?) {
        Log.d(TAG, msg.toString())
    }

    fun w(msg: String?) = warn(msg)

    fun warn(msg: String?) {
        Log.w(TAG, msg.toString())
    }

    fun warn(msg: String?, error: Throwable?) {
        Log.w(TAG, msg.toString(), error)
    }

    fun warnWithTag(tag: String, msg: String, error: Throwable?) {
        Log.w(tag, msg, error)
    }

    fun errorWithTag(tag: String, msg: String, error: Throwable?) {
        Log.e(tag, msg, error)
    }

    /**
     * This is an inner class, so it reads the outer config at crash time rather than at install
     * time.
     */
    private inner class CrashLogger(val previous: Thread.UncaughtExceptionHandler?) : Thread.UncaughtExceptionHandler {
        override fun uncaughtException(t: Thread, e: Throwable) {
            config?.crashMessageHandler?.let { Log.e(CRASH_TAG, it(e)) }
            previous?.uncaughtException(t, e)
        }
    }

    companion object {
        const val CRASH_TAG = "crash"
        const val TAG = "Logger2"
        private val INSTANCE = Logger2()

        @JvmStatic
        fun getInstance() = INSTANCE

        @JvmStatic
        fun getLogger() = INSTANCE

        @JvmStatic
        fun instance() = INSTANCE
    }
}
