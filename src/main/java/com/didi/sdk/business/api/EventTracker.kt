package com.didi.sdk.business.api

import com.didi.sdk.foundation.omega.TrackConstants
import com.didichuxing.omega.sdk.init.OmegaSDK
import java.util.concurrent.ConcurrentHashMap

/**
 * Tracks events through Omega; each event carries the params set here and, once configured,
 * the company and app it belongs to.
 */
class EventTracker private constructor() {
    @Volatile
    private var config: OmegaConfig? = null
    private val params = ConcurrentHashMap<String, Any>()

    fun setConfig(config: OmegaConfig) {
        this.config = config
    }

    fun setParam(key: String, value: Any) {
        params[key] = value
    }

    fun trackEvent(eventId: String, attrs: Map<String, Any?>?) {
        val all = LinkedHashMap<String, Any?>(params)
        config?.provider?.let {
            all[TrackConstants.KEY_COMPANY_ID] = it.getCompanyId()
            all[TrackConstants.KEY_REAL_APP_PACKAGE_NAME] = it.getPackageName()
        }
        attrs?.let { all.putAll(it) }
        OmegaSDK.trackEvent(eventId, all)
    }

    fun trackEvent(eventId: String) = trackEvent(eventId, null)

    fun track(eventId: String, attrs: Map<String, Any?>? = null) = trackEvent(eventId, attrs)

    /** Tracks the error as an event of that name, with the error's class and message. */
    fun reportError(eventId: String, error: Throwable) {
        trackEvent(eventId, mapOf("error" to error.toString()))
    }

    companion object {
        private val INSTANCE = EventTracker()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
