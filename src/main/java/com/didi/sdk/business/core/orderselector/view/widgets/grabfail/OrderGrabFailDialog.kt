/*
 * Shows an order grab-failed dialog built on the HH bottom dialog, forcing a header-less, centered
 * layout with a showTime of 6000. It restyles the title, message and type-2 button after the base
 * class fills them. During button styling, the type-2 button's label is saved in its tag. Each
 * dismiss-timer tick rebuilds that label with a countdown line, so styling must run before any
 * tick for the button to update.
 */
package com.didi.sdk.business.core.orderselector.view.widgets.grabfail

import android.os.Build
import android.text.SpannableString
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable

import com.didi.sdk.business.api.DialogServiceProvider.DialogInfo
import com.didi.sdk.business.api.HotMapConfigHolder
import com.didi.sdk.business.core.orderselector.R
import com.didi.sdk.business.view.dialog.hh.bottom_style.HHDialogFragment
import com.didi.sdk.foundation.tools.DisplayUtils
import com.didi.sdk.tools.utils.StringUtils

/**
 * This mutates the passed DialogInfo before the superclass receives it, so the caller's instance
 * is changed as well.
 */
class OrderGrabFailDialog(dialogInfo: DialogInfo) : HHDialogFragment(dialogInfo.apply {
    showHeader = 0
    titleGravity = Gravity.CENTER_HORIZONTAL
    contentGravity = Gravity.CENTER_HORIZONTAL
    showTime = 6000
}) {

    // Set only for a type-2 button; while it is null, timer ticks leave the dialog untouched.
    private var cancelBtn: TextView? = null

    override fun refreshTitleView(title: String?, highlightColor: String?, titleGravity: Int): Boolean {
        val superHas = super.refreshTitleView(title, highlightColor, titleGravity)
        tvTitle?.let {
            // Dimensions are already converted to pixels, hence the PX unit.
            it.setTextSize(TypedValue.COMPLEX_UNIT_PX, it.resources.getDimensionPixelSize(R.dimen._18_dp).toFloat())
            // The lineHeight setter needs API 28; older devices get 3dp of extra spacing instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                it.lineHeight = it.resources.getDimensionPixelSize(R.dimen._25_dp)
            } else {
                it.setLineSpacing(it.resources.getDimensionPixelSize(R.dimen._3_dp).toFloat(), 1.0f)
            }
        }
        return superHas
    }

    override fun refreshMsgView(
        content: String?,
        highlightColor: String?,
        contentGravity: Int,
        contentMaxLineCount: Int,
        titleViewShown: Boolean
    ): Boolean {
        val superHas = super.refreshMsgView(content, highlightColor, contentGravity, contentMaxLineCount, titleViewShown)
        tvMsg?.let {
            it.setTextSize(TypedValue.COMPLEX_UNIT_PX, it.resources.getDimensionPixelSize(R.dimen._14_dp).toFloat())
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                it.lineHeight = it.resources.getDimensionPixelSize(R.dimen._20_dp)
            } else {
                it.setLineSpacing(it.resources.getDimensionPixelSize(R.dimen._3_dp).toFloat(), 1.0f)
            }
            // The margin is applied only when the parent uses LinearLayout params, and
            // requestLayout makes it take effect.
            val llp = it.layoutParams as? LinearLayout.LayoutParams
            llp?.apply {
                topMargin = it.resources.getDimensionPixelSize(R.dimen._8_dp)
                it.requestLayout()
            }
        }
        return superHas
    }

    override fun refreshButtonStyle(button: TextView, buttonInfo: DialogInfo.DialogButtonInfo) {
        super.refreshButtonStyle(button, buttonInfo)
        if (buttonInfo.type == 2) {
            // 保存原始按钮文案，倒计时刷新时拼接使用
            button.tag = button.text
            cancelBtn = button
            button.layoutParams.height = button.resources.getDimensionPixelSize(R.dimen._60_dp)
            button.isSingleLine = false
            button.maxLines = 2
            button.setTypeface(null, Typeface.NORMAL)
            // This is posted so that measuredHeight is known; for example, a 120px-tall button
            // gets a 60px corner radius.
            button.post {
                // Only a GradientDrawable background is reshaped, and only while the
                // HotMapConfigHolder flag is off.
                val gd = button.background as? GradientDrawable
                gd?.apply {
                    if (!HotMapConfigHolder.getInstance().isEnabled()) {
                        // 圆角为按钮高度的一半
                        cornerRadius = (button.measuredHeight shr 1).toFloat()
                        button.background = gd
                    }
                }
            }
        }
    }

    override fun onDismissTimerTick(timeLeftInSecond: Int, timeShownInSecond: Int) {
        cancelBtn?.let {
            it.setLineSpacing(DisplayUtils.getDimensionPixelSize(R.dimen._2_dp).toFloat(), 1.0f)
            // The tag holds the label saved in refreshButtonStyle, kept apart from the text so the
            // countdown is not appended repeatedly.
            val btnTitle = it.tag as String
            val timeDesc = it.resources.getString(R.string.hh_orderselector_auto_dismiss_in_few_seconds, timeLeftInSecond.toString())
            // The label and the countdown go on two lines, matching maxLines of 2; the label is
            // bolded and the countdown is sized to the _12sp dimension.
            val btnText = SpannableString("$btnTitle\n$timeDesc")
            StringUtils.setBoldSpan(btnText, btnTitle)
            StringUtils.setSizeSpan(btnText, timeDesc, DisplayUtils.getDimensionPixelSize(R.dimen._12sp))
            it.text = btnText
        }
    }
}
