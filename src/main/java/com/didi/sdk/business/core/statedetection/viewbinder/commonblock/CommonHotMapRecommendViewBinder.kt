/*
 * Binds a hot-map recommendation block in a multitype list: a header with an icon and title, where
 * tapping the card opens the hot map, plus a nested vertical list of recommendation cards. Each
 * bind registers a card binder on the nested adapter. Card clicks pass their navigation info and
 * hot-map type to the constructor callback. The bind then rebuilds the item list from the
 * response's cards and refreshes the nested list.
 */
package com.didi.sdk.business.core.statedetection.viewbinder.commonblock

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.api.MapServiceProvider
import com.didi.sdk.business.core.statedetection.data.StateDetectHotMapRecommendResponse
import com.didi.sdk.business.core.statedetection.databinding.HhStateDetectionItemCommonHotmapRecommendCardLayoutBinding
import com.didi.sdk.business.core.statedetection.tracker.StateDetectTracker
import com.didi.sdk.business.core.hotmap.api.HotMapApi
import com.didi.sdk.tools.widgets.NetImageView
import com.didi.sdk.tools.widgets.recyclerview.KfLinearLayoutManager
import me.drakeet.multitype.ItemViewBinder
import me.drakeet.multitype.MultiTypeAdapter

class CommonHotMapRecommendViewBinder(private val mContext: Context, private val callback: (navInfo: MapServiceProvider.NavInfo?, hotMapType: Int) -> Unit) :
    ItemViewBinder<StateDetectHotMapRecommendResponse.RecommendData, CommonHotMapRecommendViewBinder.ViewHolder>() {

    /**
     * This adapter and its item list belong to the binder instance, so every holder it binds
     * shares them, and each bind replaces the cards they all display.
     */
    private val multiTypeAdapter = MultiTypeAdapter()
    private val items = arrayListOf<Any>()

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = HhStateDetectionItemCommonHotmapRecommendCardLayoutBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: StateDetectHotMapRecommendResponse.RecommendData) {
        // With no cards, the bind skips exposure tracking, listener and adapter setup, leaving the
        // holder as it was.
        if (item.cards.isNullOrEmpty()) {
            return
        }

        StateDetectTracker.trackRecommendExposure()

        // Registration runs on every bind, and card clicks are forwarded unchanged to the
        // constructor callback.
        multiTypeAdapter.register(StateDetectHotMapRecommendResponse.RecommendData.RecommendCard::class.java, HotMapCardViewBinder(mContext){ navInfo, type ->
            callback(navInfo, type)
        })
        holder.binding.apply {
            ivHeadIcon.load(item.iconUrl)
            tvTitle.text =item.title
            cardRoot.setOnClickListener {
                StateDetectTracker.trackRecommendClick()
                HotMapApi.instance().navigate(mContext)
            }
            rvCards.layoutManager = KfLinearLayoutManager(mContext)
            rvCards.isFocusableInTouchMode = false
            rvCards.adapter = multiTypeAdapter
        }
        // Cleared first so repeated binds don't accumulate cards.
        items.clear()
        // every card except the last one shows a divider
        item.cards.forEachIndexed { index, recommendCard ->
            recommendCard.showDivider = (index != item.cards.lastIndex)
        }
        // Divider flags are set before copying, so three cards arrive flagged true, true, false.
        items.addAll(item.cards)
        // Reassigning the same list and notifying redraws the nested list in full.
        multiTypeAdapter.items = items
        multiTypeAdapter.notifyDataSetChanged()
    }

    class ViewHolder(val binding: HhStateDetectionItemCommonHotmapRecommendCardLayoutBinding) :
        RecyclerView.ViewHolder(binding.root)
}
