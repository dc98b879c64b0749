package com.peltelin.driver.order_serving.serving.util

import android.app.Activity
import android.view.WindowManager
import com.didi.sdk.business.api.ActivityHolder
import java.lang.ref.WeakReference

/**
 * Locks an order page while its request runs: the page takes no touches and is held in
 * ActivityHolder until unlocked. One page is locked at a time.
 */
object OrderPageLock {
    private var locked = WeakReference<Activity>(null)

    @JvmStatic
    fun lock(activity: Activity?) {
        activity ?: return
        unlock()
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        ActivityHolder.getInstance().hold(activity)
        locked = WeakReference(activity)
    }

    @JvmStatic
    fun unlock() {
        val activity = locked.get() ?: return
        locked = WeakReference(null)
        activity.window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        ActivityHolder.getInstance().release(activity)
    }
}
