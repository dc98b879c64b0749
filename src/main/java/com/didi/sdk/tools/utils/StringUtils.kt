package com.didi.sdk.tools.utils

import android.graphics.Typeface
import android.text.Spannable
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

    /** The value, or the default when it is null (or empty, when emptyAsNull). */
    @JvmStatic
    fun valueOrDefault(value: String?, default: String?, emptyAsNull: Boolean): String? =
        if (value == null || (emptyAsNull && value.isEmpty())) default else value

    /** The pattern filled with the args; the pattern as it is when it does not take them, "" for none. */
    @JvmStatic
    fun format(pattern: String?, vararg args: Any?): String =
        runCatching { String.format(pattern.orEmpty(), *args) }.getOrDefault(pattern.orEmpty())

    /** Makes the first occurrence of the part bold. */
    @JvmStatic
    fun setBoldSpan(text: Spannable, part: String) = span(text, part, StyleSpan(Typeface.BOLD))

    /** Gives the first occurrence of the part the size in px. */
    @JvmStatic
    fun setSizeSpan(text: Spannable, part: String, size: Int) = span(text, part, AbsoluteSizeSpan(size))

    private fun span(text: Spannable, part: String, what: Any) {
        val start = text.indexOf(part).takeIf { it >= 0 && part.isNotEmpty() } ?: return
        text.setSpan(what, start, start + part.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    @JvmStatic
    fun buildStyledText(content: String?, size: Int, color: Int, needBold: Boolean) = highlight(content, size, color, needBold)
}
