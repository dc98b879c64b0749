package com.didi.sdk.tools.utils

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan

object StringUtils {
    @JvmStatic
    fun isEmpty(text: CharSequence?) = text.isNullOrEmpty()

    /**
     * The content with each part marked in braces shown in the colour (braces dropped), bold when
     * needBold and at size dp when size is above 0: "Earn {30} more" highlights "30".
     */
    @JvmStatic
    fun highlight(content: String?, size: Int = 0, color: Int, needBold: Boolean = false): CharSequence {
        val text = SpannableStringBuilder()
        var start = -1
        for (c in content.orEmpty()) {
            if (c == '{' && start < 0) {
                start = text.length
            } else if (c == '}' && start >= 0) {
                listOfNotNull(ForegroundColorSpan(color), StyleSpan(Typeface.BOLD).takeIf { needBold },
                    AbsoluteSizeSpan(size, true).takeIf { size > 0 })
                    .forEach { text.setSpan(it, start, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
                start = -1
            } else {
                text.append(c)
            }
        }
        return text
    }

    /** The content with each part marked in braces shown in the colour: "Read {the terms}". */
    @JvmStatic
    fun colorize(content: String?, color: Int) = highlight(content, color = color)

    @JvmStatic
    fun ellipsize(content: String?, size: Int, color: Int, needBold: Boolean) = highlight(content, size, color, needBold)

    @JvmStatic
    fun buildStyledText(content: String?, size: Int, color: Int, needBold: Boolean) = highlight(content, size, color, needBold)
}
