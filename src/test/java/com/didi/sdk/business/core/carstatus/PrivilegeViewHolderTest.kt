/*
 * Binds a single HookInfoBoom.PrivilegeInfo through a MultiTypeAdapter registered with
 * PrivilegeViewHolder and reads the bound views back. The content text uses braces to mark the
 * part to highlight; the test checks that the braces are removed and that colour, bold and size
 * spans cover only that part. The tags become one TextView each in tagLayout, in list order.
 */
package com.didi.sdk.business.core.carstatus

import android.graphics.Typeface
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.widget.FrameLayout
import android.widget.TextView
import com.didi.sdk.business.core.carstatus.api.boom.model.HookInfoBoom
import com.didi.sdk.business.core.carstatus.api.boom.model.TagInfo
import com.didi.sdk.business.core.carstatus.intercept.viewholder.PrivilegeViewHolder
import com.peltelin.driver.app.DriverApp
import me.drakeet.multitype.MultiTypeAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PrivilegeViewHolderTest {
    @Test fun rowShowsTitleHighlightedContentAndTags() {
        // "{30}" marks the highlight: once the braces are dropped, "Earn " is 5 characters long,
        // so "30" occupies offsets 5 to 7.
        val adapter = MultiTypeAdapter(listOf(HookInfoBoom.PrivilegeInfo("Boom hour", "Earn {30} more", listOf(TagInfo("night"), TagInfo("airport")))))
        adapter.register(HookInfoBoom.PrivilegeInfo::class.java, PrivilegeViewHolder())
        // The view type comes from item 0, so the adapter picks the registered
        // PrivilegeViewHolder, and the cast exposes its binding.
        val holder = adapter.createViewHolder(FrameLayout(DriverApp.getInstance()), adapter.getItemViewType(0)) as PrivilegeViewHolder.ViewHolder
        adapter.bindViewHolder(holder, 0)

        assertEquals("Boom hour", holder.binding.tvTitle.text.toString())
        val content = holder.binding.tvContent.text as Spanned
        assertEquals("Earn 30 more", content.toString())
        val spans = content.getSpans(0, content.length, Any::class.java)
        // distinct() over all spans proves every span shares the single range 5 to 7, with no span
        // left on the rest of the text.
        assertEquals(listOf(5 to 7), spans.map { content.getSpanStart(it) to content.getSpanEnd(it) }.distinct())
        assertEquals(0xFFFA6528.toInt(), spans.filterIsInstance<ForegroundColorSpan>().single().foregroundColor)
        assertEquals(Typeface.BOLD, spans.filterIsInstance<StyleSpan>().single().style)
        // The size span carries the raw value 24 as the binder sets it.
        assertEquals(24, spans.filterIsInstance<AbsoluteSizeSpan>().single().size)
        val tags = holder.binding.tagLayout
        // Children are read in index order, so the tag views must follow the order of the list.
        assertEquals(listOf("night", "airport"), (0 until tags.childCount).map { (tags.getChildAt(it) as TextView).text.toString() })
    }
}
