package com.peltelin.driver.order_serving.tripend.component.evaluate.view

import android.content.Context
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.didi.sdk.tools.widgets.NetImageView

/**
 * One answer or satisfaction option of the evaluation block: its icon over its text. An answer
 * knows the order and question it answers; a chosen one shows selected.
 */
class EvaluateContentView(context: Context) : LinearLayout(context) {
    private val icon = NetImageView(context)
    private val text = TextView(context)

    var orderId: String? = null
        private set
    var questionId: String? = null
        private set
    var answerState = 0
        private set

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        val size = (32 * resources.displayMetrics.density).toInt()
        addView(icon, LayoutParams(size, size))
        addView(text)
        icon.visibility = GONE
    }

    fun setOid(oid: String?) {
        orderId = oid
    }

    fun setAnswerInfo(status: Int, answerState: Int, answerText: String?, questionId: String?) {
        this.answerState = answerState
        this.questionId = questionId
        isSelected = status == 1
        contentDescription = answerText
    }

    fun setContentText(content: String?) {
        text.text = content
    }

    /** The option's picture for its state, from the URL; none without one. */
    fun setIcon(state: Int, url: String?) {
        answerState = state
        icon.visibility = if (url.isNullOrEmpty()) GONE else VISIBLE
        if (!url.isNullOrEmpty()) icon.loadImage(url)
    }

    fun setContentTextColorRes(@ColorRes color: Int) {
        text.setTextColor(ContextCompat.getColor(context, color))
    }
}
