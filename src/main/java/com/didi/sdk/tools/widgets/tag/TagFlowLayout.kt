/*
 * A ViewGroup that places its children left to right and wraps to a new row when the next child
 * would pass the width. setTags replaces the children with styled TextViews. onMeasure and
 * onLayout both run arrange, once to find the size and once to place the children, so measuring
 * and placing follow the same rule.
 */
package com.didi.sdk.tools.widgets.tag

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.TextView
import com.didi.sdk.business.core.carstatus.api.boom.model.TagInfo

/** Shows tags left to right, going on to a new row when one is full. */
class TagFlowLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {
    /**
     * 6dp in pixels. It is the gap between tags and between rows, and it also sets the tag
     * padding.
     */
    private val gap = (6 * resources.displayMetrics.density).toInt()

    fun setTags(tags: List<TagInfo>?) {
        // Old tags are dropped, so a null or empty list leaves the layout empty.
        removeAllViews()
        tags?.forEach {
            addView(TextView(context).apply {
                text = it.text
                textSize = 12f
                setTextColor(Color.DKGRAY)
                setBackgroundColor(Color.rgb(0xF2, 0xF2, 0xF2))
                setPadding(gap, gap / 3, gap, gap / 3)
            })
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // An unbounded width never wraps, so all tags go on one row.
        val maxWidth = if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) Int.MAX_VALUE
            else MeasureSpec.getSize(widthMeasureSpec)
        val (width, height) = arrange(maxWidth, false)
        // resolveSize keeps the content size within an AT_MOST limit or takes an EXACTLY size.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        arrange(r - l, true)
    }

    /** Puts the children in rows no wider than maxWidth, laying them out when asked; the size taken. */
    private fun arrange(maxWidth: Int, layout: Boolean): Pair<Int, Int> {
        var x = 0
        var y = 0
        var rowHeight = 0
        var width = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            // The x > 0 check puts a child wider than maxWidth alone on its row instead of
            // wrapping before it. Example: with maxWidth 100, gap 6 and widths 40, 40, 40, the
            // children sit at 0 and 46, then 92 + 40 > 100, so the third wraps.
            if (x > 0 && x + child.measuredWidth > maxWidth) {
                x = 0
                y += rowHeight + gap
                rowHeight = 0
            }
            if (layout) child.layout(x, y, x + child.measuredWidth, y + child.measuredHeight)
            x += child.measuredWidth + gap
            // Subtracting the gap drops the gap after the last child, so width is the right edge
            // of the widest row.
            width = maxOf(width, x - gap)
            rowHeight = maxOf(rowHeight, child.measuredHeight)
        }
        // The height ends at the bottom of the last row, with no gap after it.
        return width to y + rowHeight
    }
}
