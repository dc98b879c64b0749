package com.didi.sdk.business.api

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.dialog.DialogConfig
import com.didi.sdk.business.view.dialog.hh.countdown.AbsDialogFragment
import java.lang.ref.WeakReference

/**
 * Shows the app's dialogs over the activity it was last given, each made by the factory of its
 * window style.
 */
class DialogManager private constructor() {
    @Volatile
    var config: DialogConfig? = null
        private set
    private var loading: DialogFragment? = null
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
     * or the top one: the dialog shown, null when there is no info, no such activity or no factory.
     */
    fun showDialog(context: Context, info: DialogServiceProvider.DialogInfo?, listener: DialogServiceProvider.DialogListener?): AbsDialogFragment? {
        val host = context as? FragmentActivity ?: activity as? FragmentActivity ?: ActivityStack.getInstance().topActivity
        if (info == null || host == null || host.isFinishing || factories.isEmpty()) return null
        val dialog = factories.getOrElse(info.windowStyle) { factories[0] }.create(info)
        dialog.listener = listener
        dialog.show(host.supportFragmentManager, null)
        return dialog
    }

    /** Shows a spinner over the activity (else the last one given) until dismissLoadingDialog. */
    fun showLoadingDialog(activity: Activity?) {
        val host = activity as? FragmentActivity ?: this.activity as? FragmentActivity ?: return
        if (host.isFinishing || loading != null) return
        loading = LoadingDialog().also { it.show(host.supportFragmentManager, null) }
    }

    /** Closes the spinner; one whose activity is gone went with it. */
    fun dismissLoadingDialog() {
        loading?.takeIf { it.isAdded }?.dismissAllowingStateLoss()
        loading = null
    }

    /** The spinner over the last activity given or the top one. */
    fun showLoading() = showLoadingDialog(activity ?: ActivityStack.getInstance().topActivity)

    fun dismissLoading() = dismissLoadingDialog()

    fun hideLoading() = dismissLoadingDialog()

    fun showProgressDialog() = showLoading()

    fun dismissProgressDialog() = dismissLoadingDialog()

    /** A spinner that only the app can close. */
    class LoadingDialog : DialogFragment() {
        init {
            isCancelable = false
        }

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            ProgressBar(inflater.context)
    }

    companion object {
        private val INSTANCE = DialogManager()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
