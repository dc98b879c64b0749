package com.didi.sdk.foundation.im

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

/**
 * The unread-message badge of a chat button: the count, "99+" past 99, hidden at none.
 */
class ImUnReadMsgCountView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : TextView(context, attrs) {
    fun setCount(count: Int) {
        text = if (count > MAX_SHOWN) "$MAX_SHOWN+" else count.toString()
        visibility = if (count > 0) VISIBLE else GONE
    }

    private companion object {
        const val MAX_SHOWN = 99
    }
}
