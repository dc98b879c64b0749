/*
 * Keeps its own list of panel rows and picks a view holder by each row's itemType; each holder
 * then fills itself in bind. The listener goes only to reward cards, which report navigation taps
 * through onNaviClick.
 */
package com.didi.sdk.business.core.hotmap.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.api.MapServiceProvider
import com.didi.sdk.business.core.hotmap.R
import com.didi.sdk.business.core.hotmap.mode.KFPanelInfo

/** The hot map's recommend list: broadcast, titles and reward cards by their item type. */
class RecommendListAdapter(private val listener: OnRecommendListListener?) : RecyclerView.Adapter<BaseViewHolder>() {
    /**
     * A private list, so later changes to the caller's list do not reach the adapter until
     * setItems runs again.
     */
    private val items = ArrayList<KFPanelInfo.IMultiItemType>()

    interface OnRecommendListListener {
        fun onNaviClick(destination: MapServiceProvider.Destination, recommendId: String?)
    }

    fun setItems(list: List<KFPanelInfo.IMultiItemType>?) {
        // A null list empties the adapter; each call redraws all rows.
        items.clear()
        list?.let { items.addAll(it) }
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int) = items[position].itemType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Any viewType outside 0 to 2, TYPE_REWARD_CARD (3) or any other, becomes a reward card;
        // for example, 7 also gives a card.
        return when (viewType) {
            TYPE_BROADCAST -> BroadcastViewHolder(inflater.inflate(R.layout.hh_hotmap_item_broadcast, parent, false))
            TYPE_RECOMMEND_TITLE -> RecommendTitleViewHolder(inflater.inflate(R.layout.hh_hotmap_item_recommend_title, parent, false))
            TYPE_REWARD_TITLE -> RewardRecommendTitleViewHolder(inflater.inflate(R.layout.hh_hotmap_item_reward_title, parent, false))
            else -> RewardRecommendCardViewHolder(inflater.inflate(R.layout.hh_hotmap_item_reward_card, parent, false), listener)
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) = holder.bind(items[position])

    companion object {
        const val TYPE_BROADCAST = 0
        const val TYPE_RECOMMEND_TITLE = 1
        const val TYPE_REWARD_TITLE = 2
        const val TYPE_REWARD_CARD = 3
    }
}
