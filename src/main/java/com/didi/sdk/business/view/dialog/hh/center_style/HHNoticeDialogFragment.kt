package com.didi.sdk.business.view.dialog.hh.center_style

import android.view.Gravity
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.view.dialog.hh.countdown.AbsDialogFragment

/** The HH notice dialog in the centre of the screen. */
open class HHNoticeDialogFragment(dialogInfo: DialogServiceProvider.DialogInfo) : AbsDialogFragment(dialogInfo) {
    override val windowGravity = Gravity.CENTER
}
