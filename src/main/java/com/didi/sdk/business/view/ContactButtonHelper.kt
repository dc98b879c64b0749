package com.didi.sdk.business.view

import android.view.View
import com.didi.sdk.foundation.im.IMControlInfo
import com.didi.sdk.foundation.im.ImUnReadMsgCountView

/**
 * Binds a chat button: its badge shows the unread count, and a tap opens the chat when the order's
 * chat can be opened, else does the other action.
 */
object ContactButtonHelper {
    @JvmStatic
    fun bind(layout: View, countView: ImUnReadMsgCountView, onClick: () -> Unit, controlInfo: IMControlInfo, onOther: () -> Unit) {
        countView.setCount(controlInfo.unreadCount)
        layout.setOnClickListener { if (controlInfo.isEnabled()) onClick() else onOther() }
    }
}
