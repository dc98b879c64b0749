package com.didi.sdk.business.api

import android.app.Activity
import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.dialog.DialogConfig
import java.lang.ref.WeakReference

/**
 * Shows the app's dialogs over the activity it was last given, each made by the factory of its
 * window style.
 */
class DialogManager private constructor() {
    @Volatile
    var config: DialogConfig? = null
        private set
    private var factories: Array<out DialogServiceProvider.DialogFactory> = emptyArray()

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

    /** Sets the dialog service up: its config and the factory of each window style, from 0 on. */
    fun init(config: DialogConfig, vararg factories: DialogServiceProvider.DialogFactory) {
        this.config = config
        this.factories = factories
    }

    fun show(context: Context, info: DialogServiceProvider.DialogInfo?) = showDialog(context, info, null)

    /**
     * Shows the dialog over the context when it is an activity, else over the last activity given
     * or the top one. False when there is no info, no such activity or no factory.
     */
    fun showDialog(context: Context, info: DialogServiceProvider.DialogInfo?, listener: DialogServiceProvider.DialogListener?): Boolean {
        val host = context as? FragmentActivity ?: activity as? FragmentActivity ?: ActivityStack.getInstance().topActivity
        if (info == null || host == null || host.isFinishing || factories.isEmpty()) return false
        val dialog = factories.getOrElse(info.windowStyle) { factories[0] }.create(info)
        dialog.listener = listener
        dialog.show(host.supportFragmentManager, null)
        return true
    }

    companion object {
        private val INSTANCE = DialogManager()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
