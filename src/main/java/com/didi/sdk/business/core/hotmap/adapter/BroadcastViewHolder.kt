/*
 * Binds a news-broadcast row of the hot-map panel. When the item's data is a BannerInfo, it
 * supplies the container's gradient colors, the icon image URL and the title text. When the data
 * is anything else, the icon gets a null URL and the title falls back to the configured default.
 */
package com.didi.sdk.business.core.hotmap.adapter

import android.graphics.drawable.GradientDrawable
import android.view.View

import com.didi.sdk.business.api.HotMapConfigHolder
import com.didi.sdk.business.core.hotmap.R
import com.didi.sdk.business.core.hotmap.mode.BannerInfo
import com.didi.sdk.business.core.hotmap.mode.KFPanelInfo
import com.didi.sdk.foundation.tools.DisplayUtils
import com.didi.sdk.tools.utils.StringUtils
import com.didi.sdk.tools.widgets.KfTextView
import com.didi.sdk.tools.widgets.NetImageView
import com.didi.sdk.util.collection.CollectionUtils

class BroadcastViewHolder(itemView: View) : BaseViewHolder(itemView) {

    private val newsBroadcastContainer = itemView.findViewById<View>(R.id.ll_news_broadcast)
    private val newsBroadCastIcon = itemView.findViewById<NetImageView>(R.id.iv_news_broadcast_icon)
    private val newsBroadcastTv = itemView.findViewById<KfTextView>(R.id.tv_news_broadcast)

    override fun bind(item: KFPanelInfo.IMultiItemType) {
        val broadcast = item.data as? BannerInfo
        // The background is replaced only when colors is non-empty; otherwise the container keeps
        // whatever background it already had, including one set by an earlier bind of this holder.
        if (!CollectionUtils.isEmpty(broadcast?.colors)) {
            val dimen = DisplayUtils.getDimension(R.dimen._12_dp)
            // Builds a left-to-right gradient, passing the same _12_dp dimension for all four size
            // arguments.
            newsBroadcastContainer.background = DisplayUtils.buildGradient(GradientDrawable(),
                    broadcast?.colors, GradientDrawable.Orientation.LEFT_RIGHT, dimen, dimen, dimen, dimen)
        }
        newsBroadCastIcon.loadImage(broadcast?.imageUrl)
        // A null or non-BannerInfo item yields a null title here, so the text comes from
        // HotMapConfigHolder's newsBroadcastDefault.
        newsBroadcastTv.text = StringUtils.valueOrDefault(broadcast?.title, HotMapConfigHolder.getInstance().newsBroadcastDefault, true)
    }
}
