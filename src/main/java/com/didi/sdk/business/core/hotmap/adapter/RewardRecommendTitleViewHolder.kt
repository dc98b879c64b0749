/*
 * Binds the reward-recommend header, which shows only an image whose URL is taken from the item's
 * String data.
 */
package com.didi.sdk.business.core.hotmap.adapter

import android.view.View

import com.didi.sdk.business.core.hotmap.R
import com.didi.sdk.business.core.hotmap.mode.KFPanelInfo
import com.didi.sdk.tools.utils.StringUtils
import com.didi.sdk.tools.widgets.NetImageView

class RewardRecommendTitleViewHolder(itemView: View) : BaseViewHolder(itemView) {

    private val headerImageView = itemView.findViewById<NetImageView>(R.id.reward_recommend_title_icon)

    override fun bind(item: KFPanelInfo.IMultiItemType) {
        val title = item.data as? String
        // A non-String or empty value hides the image with GONE so it takes no layout space; the
        // other branch sets VISIBLE explicitly because the same holder may be bound again.
        if (!StringUtils.isEmpty(title)) {
            headerImageView.loadImage(title)
            headerImageView.visibility = View.VISIBLE
        } else {
            headerImageView.visibility = View.GONE
        }
    }
}
