/*
 * A full-screen guide dialog fragment, shown on the current activity through DialogManager, whose
 * only way out is its button. The layout is inflated when the object is built. onCreateView then
 * applies a non-cancelable, match-parent config and returns that view. After the first layout
 * pass, the container's top margin is reset from where it actually sits on screen.
 */
package com.didi.sdk.business.core.home.component.widgets.sfcguide

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import com.didi.sdk.business.api.ActivityHolder
import com.didi.sdk.business.core.home.R
import com.didi.sdk.business.core.home.databinding.GuideDialogBinding
import com.didi.sdk.business.view.DialogManager
import com.didi.sdk.tools.utils.StatusBarUtil
import com.didi.sdk.tools.utils.ktx.appContext
import com.didi.sdk.tools.utils.ktx.getScreenHeight
import com.didi.sdk.tools.widgets.dialog.SimpleBaseDialogFragment
import com.didi.sdk.tools.widgets.dialog.SimpleBaseDialogFragment.DialogConfig

/** No listener when the system re-creates it (the no-argument form); the button then only closes it. */
class SFCGuideDialog(private val listener: OnOperateListener? = null) : SimpleBaseDialogFragment() {

    interface OnOperateListener {
        fun onClickIKnown()
    }

    companion object {
        fun show(listener: OnOperateListener) {
            // When no activity is current, a null fragment manager is passed on to DialogManager.
            val activity = ActivityHolder.getInstance().currentActivity
            DialogManager.getInstance().show(
                activity?.supportFragmentManager,
                SFCGuideDialog(listener),
                0
            )
        }

    }

    /**
     * Inflated once at construction with the application context rather than onCreateView's
     * inflater, so every later step works on this one view tree.
     */
    private val binding = GuideDialogBinding.inflate(LayoutInflater.from(appContext))

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Runs before the root is returned, so the config and the deferred offset are in place
        // when the view first attaches.
        initView()
        initListener()
        return binding.root
    }

    private fun initView() {
        // dialog的相关配置
        StatusBarUtil.setStatusBarColor(dialog?.window, R.color.transparent, true)
        setConfig(
            DialogConfig.Builder()
                .apply {
                    setCancelable(false)
                    setCanceledOnTouchOutside(false)
                    setHeight(MATCH_PARENT)
                    setWidth(MATCH_PARENT)
                    setDialogDirection(2)
                }
                .build()
        )

        adaptTopOffset()
    }

    private fun adaptTopOffset() {
        // Posting waits until the container is laid out, so getLocationOnScreen reports real
        // coordinates instead of zeros.
        binding.container.post {
            val location = IntArray(2)
            // 获取视图的屏幕位置
            binding.container.getLocationOnScreen(location)

            val top = location.getOrNull(1)
            // Example: with screen height 2000 and container top 1500, topMargin becomes 500; a
            // top at or below the screen bottom leaves the params untouched.
            if (top != null && top < getScreenHeight()) {
                binding.container.layoutParams =
                    (binding.container.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                        topMargin = getScreenHeight() - top
                    }
            }
        }
    }

    private fun initListener() {
        binding.ikKnowButton.setOnClickListener {
            // The listener, if any, is called before the dialog is dismissed.
            listener?.onClickIKnown()
            dismiss()
        }
    }

}
