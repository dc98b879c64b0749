/*
 * Binds each recommended place to a row for a multitype list, showing its title and an optional
 * divider. A tap builds a NavInfo from the place's lat, lng and title and hands it to the owner's
 * callback with the place's hotMapType.
 */
package com.didi.sdk.business.core.statedetection.viewbinder.commonblock

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.api.MapServiceProvider
import com.didi.sdk.business.core.statedetection.R
import com.didi.sdk.business.core.statedetection.data.StateDetectHotMapRecommendResponse.RecommendData.RecommendCard
import me.drakeet.multitype.ItemViewBinder

/** A recommended place of the hot-map card: a tap asks to navigate there, by the card's hot-map type. */
class HotMapCardViewBinder(
    private val context: Context,
    private val callback: (navInfo: MapServiceProvider.NavInfo?, hotMapType: Int) -> Unit
) : ItemViewBinder<RecommendCard, HotMapCardViewBinder.ViewHolder>() {

    /**
     * Looks up the views once per holder, so rebinding doesn't search the row again.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: TextView = itemView.findViewById(R.id.tv_title)
        val divider: View = itemView.findViewById(R.id.v_divider)
    }

    /**
     * attachToRoot is false because RecyclerView adds the row itself. The parent only supplies
     * layout params.
     */
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
        ViewHolder(inflater.inflate(R.layout.hh_state_detection_item_hotmap_card, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, item: RecommendCard) {
        holder.title.text = item.title
        // GONE also drops the divider's space, so rows without one sit closer.
        holder.divider.visibility = if (item.showDivider) View.VISIBLE else View.GONE
        // The listener is replaced on each bind, so a recycled row reports the place it now shows.
        holder.itemView.setOnClickListener {
            callback(MapServiceProvider.NavInfo(MapServiceProvider.Destination(item.lat, item.lng, item.title)), item.hotMapType)
        }
    }
}
