/*
 * Shows one reward recommendation card: its title, distance text, rows of extra info, tags and
 * labels, and a navigation button. The views are looked up once, when the holder is built. bind
 * reads the item's data, fills the text views, and hands each row to a helper from BaseViewHolder.
 * It sets the click handler only when the data is a RewardRecommend.
 */
package com.didi.sdk.business.core.hotmap.adapter

import android.view.View
import android.widget.LinearLayout
import com.didi.sdk.business.api.MapServiceProvider
import com.didi.sdk.business.core.hotmap.R
import com.didi.sdk.business.core.hotmap.mode.KFPanelInfo
import com.didi.sdk.business.core.hotmap.mode.RewardRecommend
import com.didi.sdk.business.core.hotmap.utils.HotMapStatistics
import com.didi.sdk.tools.widgets.KfTextView

class RewardRecommendCardViewHolder(
    itemView: View,
    private val listener: RecommendListAdapter.OnRecommendListListener?,
) : BaseViewHolder(itemView) {

    private val tvTitle = itemView.findViewById<KfTextView>(R.id.reward_recommend_title_tv)
    private val llExtra = itemView.findViewById<LinearLayout>(R.id.reward_recommend_extra_info_ll)
    private val llTags = itemView.findViewById<LinearLayout>(R.id.reward_recommend_tags_ll)
    private val llLabels = itemView.findViewById<LinearLayout>(R.id.reward_recommend_labels_ll)
    private val tvDistanceDesc = itemView.findViewById<KfTextView>(R.id.reward_recommend_distance_desc_tv)
    private val tvNaviBtn = itemView.findViewById<KfTextView>(R.id.reward_recommend_navi_tv)

    override fun bind(item: KFPanelInfo.IMultiItemType) {
        // The safe cast gives null for any other data type. The text views then get null, and each
        // row helper receives null.
        val recommend = item.data as? RewardRecommend
        tvTitle.text = recommend?.title
        tvDistanceDesc.text = recommend?.distanceDesc

        recommend?.let { rec ->
            tvNaviBtn.setOnClickListener {
                // The click sends a destination, made from the coordinates and title, together
                // with the recommendId. The navigation tracking below runs even when no listener
                // is set.
                listener?.onNaviClick(
                    MapServiceProvider.Destination(rec.latitude, rec.longitude, rec.title),
                    rec.recommendId
                )
                HotMapStatistics.trackNaviClick(rec.tags)
            }
        }

        setExtraInfo(llExtra, recommend?.extraInfo)
        setTags(llTags, recommend?.tags)
        setLabels(llLabels, recommend?.labels)
    }
}
