package com.didi.sdk.business.api

import android.app.Activity
import java.lang.ref.WeakReference

/**
 * Shows the app's dialogs over the activity it was last given.
 */
class DialogManager private constructor() {
    @Volatile
    private var activityRef = WeakReference<Activity>(null)

    val activity: Activity?
        get() = activityRef.get()

    fun setActivity(activity: Activity?) {
        activityRef = WeakReference(activity)
    }

    /** Takes the activity when there is one, keeping the last one otherwise. */
    fun attachActivity(activity: Activity?) {
        if (activity != null) setActivity(activity)
    }

    companion object {
        private val INSTANCE = DialogManager()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
