package com.didi.sdk.business.core.hotmap.adapter

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.core.hotmap.mode.KFPanelInfo

/** A row of the recommend list, with the helpers that fill its line containers. */
abstract class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun bind(item: KFPanelInfo.IMultiItemType)

    fun setExtraInfo(container: LinearLayout, extraInfo: List<String>?) = fill(container, extraInfo)

    fun setTags(container: LinearLayout, tags: List<String>?) = fill(container, tags)

    fun setLabels(container: LinearLayout, labels: List<String>?) = fill(container, labels)

    /** One text per line; the container is hidden when there is none. */
    private fun fill(container: LinearLayout, texts: List<String>?) {
        container.removeAllViews()
        texts?.forEach { container.addView(TextView(container.context).apply { text = it }) }
        container.visibility = if (texts.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}
