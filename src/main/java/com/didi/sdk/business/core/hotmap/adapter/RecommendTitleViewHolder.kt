/*
 * Binds the nearby-recommend section header, recording a show event through HotMapStatistics on
 * every bind before setting the title text.
 */
package com.didi.sdk.business.core.hotmap.adapter

import android.view.View

import com.didi.sdk.business.core.hotmap.R
import com.didi.sdk.business.core.hotmap.HotMapStatistics
import com.didi.sdk.business.core.hotmap.mode.KFPanelInfo
import com.didi.sdk.foundation.tools.DisplayUtils
import com.didi.sdk.tools.widgets.KfTextView

class RecommendTitleViewHolder(itemView: View) : BaseViewHolder(itemView) {

    private val tvTitle = itemView.findViewById<KfTextView>(R.id.tv_title)

    override fun bind(item: KFPanelInfo.IMultiItemType) {
        HotMapStatistics.trackRecommendTitleShow()

        // Uses the item data when it is a String, otherwise the hh_hotmapv2_nearby_hot_recommend
        // string resource.
        tvTitle.text = item.data as? String ?: DisplayUtils.getString(R.string.hh_hotmapv2_nearby_hot_recommend)
    }
}
