package com.draberio.bundle.manager.lifecycle

import android.os.SystemClock
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.draberio.bundle.manager.core.BundleInitializer
import com.draberio.bundle.manager.init.getForeBackInterval
import com.draberio.bundle.manager.init.getPollingInterval
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Asks the bundle config server again when the app comes back to the foreground after at least
 * the fore/back interval away, and at most once a polling interval.
 */
internal class BundleLifecycleObserver : LifecycleEventObserver {
    private var backgroundTime = 0L

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        val now = SystemClock.uptimeMillis()
        if (event == Lifecycle.Event.ON_STOP) {
            backgroundTime = now
        } else if (event == Lifecycle.Event.ON_START && backgroundTime > 0 &&
            now - backgroundTime >= getForeBackInterval() &&
            now - BundleInitializer.lastUpdateTime >= getPollingInterval()
        ) {
            GlobalScope.launch { BundleInitializer.prepare() }
        }
    }
}
