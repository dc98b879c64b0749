/*
 * A bottom-style dialog fragment that hides its message text and lets a caller-supplied callback
 * fill in the view once it is created. It also sets the button group's top margin by whether a
 * message is shown. The callback must be set before the view is created.
 */
package com.didi.sdk.business.core.modesettings.dest.dialog

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout

import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.core.modesettings.R
import com.didi.sdk.business.view.dialog.kf.bottom_style.KfDialogFragment

class InterceptDialogWithCheckBox(dialogInfo: DialogServiceProvider.DialogInfo) : KfDialogFragment(dialogInfo) {
    /**
     * This is lateinit, so if the setter has not been called before onViewCreatedImpl runs,
     * reading it throws UninitializedPropertyAccessException.
     */
    private lateinit var mOnInterceptPageInitcallback: OnInterceptPageInitCallBack

    fun setOnInterceptPageInitCallBack(callback: OnInterceptPageInitCallBack) {
        mOnInterceptPageInitcallback = callback
    }

    override fun onViewCreatedImpl(view: View, savedInstanceState: Bundle?) {
        mOnInterceptPageInitcallback.onViewInit(this)
    }

    // 不展示消息文案
    override fun refreshMsgView(
        content: String?,
        highlightColor: String?,
        contentGravity: Int,
        contentMaxLineCount: Int,
        titleViewShown: Boolean
    ): Boolean {
        // The message view is hidden whatever the content is, and false is returned every time.
        msgTextView()?.visibility = View.GONE
        return false
    }
    override fun refreshButtonViews(
        button: List<DialogServiceProvider.DialogInfo.DialogButtonInfo>,
        titleViewShown: Boolean,
        msgViewShown: Boolean
    ) {
        super.refreshButtonViews(button, titleViewShown, msgViewShown)

        // The safe cast leaves the margin unchanged when the group is missing or its params are
        // not LinearLayout ones; otherwise the top margin is 34dp with a message and 0dp without.
        val linearLayoutParams = (buttonGroup()?.layoutParams as? LinearLayout.LayoutParams)?.also {
            it.topMargin = this
                .resources
                .getDimensionPixelSize(if (msgViewShown) R.dimen._34_dp else R.dimen._0_dp)
        }
        // Reassigning the params makes the view request a new layout, so the changed margin takes
        // effect.
        if (linearLayoutParams != null) {
            buttonGroup()?.layoutParams = linearLayoutParams
        }
    }

    interface OnInterceptPageInitCallBack {
        fun onViewInit(dialog: InterceptDialogWithCheckBox)
    }

    override fun onDestroyView() {

        super.onDestroyView()
    }
}
