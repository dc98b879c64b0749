/*
 * Counts the started activities of the app it was registered with; the app is in the foreground
 * while the count is above 0. Listeners hear only the crossings, 0 to 1 and 1 to 0. init must come
 * first, and before it the count stays 0 and no change is heard.
 */
package com.didi.sdk.business.api

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.util.concurrent.CopyOnWriteArraySet

/**
 * Whether the app is in the foreground (one of its activities is started); the listeners hear each
 * change, FOREGROUND (1) or BACKGROUND (0). Follows the activities of the app it was started with.
 */
class AppStateServiceProvider private constructor() : Application.ActivityLifecycleCallbacks {
    /**
     * A copy-on-write set drops duplicate listeners and lets a listener remove itself while it is
     * being told.
     */
    private val listeners = CopyOnWriteArraySet<ForegroundStateChangeListener>()
    private var started = 0

    fun init(app: Application) {
        started = 0
        app.registerActivityLifecycleCallbacks(this)
    }

    fun isForeground() = started > 0

    fun addForegroundStateChangeListener(listener: ForegroundStateChangeListener) {
        listeners.add(listener)
    }

    fun removeForegroundStateChangeListener(listener: ForegroundStateChangeListener) {
        listeners.remove(listener)
    }

    override fun onActivityStarted(activity: Activity) {
        // Example: with two activities started, a third makes the count 3 and no listener hears
        // it; only the first start from 0 fires FOREGROUND.
        if (++started == 1) listeners.forEach { it.onForegroundStateChanged(FOREGROUND) }
    }

    override fun onActivityStopped(activity: Activity) {
        // The guard keeps a stop with no counted start, such as an activity started before init,
        // from taking the count below 0; only the step from 1 to 0 fires BACKGROUND.
        if (started > 0 && --started == 0) listeners.forEach { it.onForegroundStateChanged(BACKGROUND) }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit
    override fun onActivityResumed(activity: Activity) = Unit
    override fun onActivityPaused(activity: Activity) = Unit
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
    override fun onActivityDestroyed(activity: Activity) = Unit

    interface ForegroundStateChangeListener {
        fun onForegroundStateChanged(state: Int)
    }

    companion object {
        const val BACKGROUND = 0
        const val FOREGROUND = 1
        private val INSTANCE = AppStateServiceProvider()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
