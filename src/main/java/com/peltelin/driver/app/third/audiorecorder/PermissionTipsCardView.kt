/*
 * Supplies the recorder SDK's permission tip card by placing a layout directly on the activity's
 * decor view and filling in its text. getView reuses the card when the decor view already holds
 * it, and otherwise inflates it. setContent goes through getView, so calling it can add the card.
 * setTitle leaves the view untouched and only returns this for chaining.
 */
package com.peltelin.driver.app.third.audiorecorder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.fragment.app.FragmentActivity

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig
import com.didi.sdk.foundation.permission.R
import com.didi.sdk.tools.widgets.KfTextView

/**
 * 权限提示
 */
class PermissionTipsCardView(
        private val context: Context
) : AudioRecordServiceConfig.AudioRecordBizManagers.BizViewService.BizPermissionFloatCardView {

    override fun getView(): View? {
        var titleView: View? = null
        // Null when the context is not a FragmentActivity, has no window, or its decor view is not
        // a FrameLayout, and then getView returns null.
        val container = (context as? FragmentActivity)?.window?.decorView as? FrameLayout
        if (container != null) {
            // Looked up first so a repeated call finds the existing card instead of inflating a
            // second one.
            titleView = container.findViewById<View>(R.id.permissionTips)
            if (titleView == null) {
                // attached to the decor view; inflate returns the container itself
                titleView = LayoutInflater.from(context).inflate(R.layout.hh_layout_permission_tips_card, container, true)
            }
        }
        return titleView
    }

    override fun setTitle(title: String?): AudioRecordServiceConfig.AudioRecordBizManagers.BizViewService.BizPermissionFloatCardView
            = this

    override fun setContent(content: String?): AudioRecordServiceConfig.AudioRecordBizManagers.BizViewService.BizPermissionFloatCardView {
        // Without a container or content view, the chain yields null and the text is not set.
        val contentView = getView()?.findViewById<KfTextView>(R.id.permissionTipsContentView)
        contentView?.text = content
        return this
    }
}
