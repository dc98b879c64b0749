/*
 * Renders one card per StateDetectSelectorOrderListResponse.Data with an icon, a title and a
 * nested list of that data's orders. onCreateViewHolder inflates the card and wraps it in a
 * ViewHolder that carries the nested adapter and its backing list. onBindViewHolder fills the
 * card, tracks a show and wires a tap that tracks a click and opens the order selector.
 */
package com.didi.sdk.business.core.statedetection.viewbinder.commonblock

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.core.orderselector.api.OrderSelectorApi
import com.didi.sdk.business.core.statedetection.data.StateDetectSelectorOrderListResponse
import com.didi.sdk.business.core.statedetection.databinding.HhStateDetectionItemCommonCyborgOrderCardLayoutBinding
import com.didi.sdk.business.core.statedetection.tracker.StateDetectTracker
import com.didi.sdk.tools.widgets.recyclerview.KfLinearLayoutManager
import me.drakeet.multitype.ItemViewBinder
import me.drakeet.multitype.MultiTypeAdapter

/**
 * mContext builds the nested layout manager and, only when it is an Activity, is handed to the
 * selector.
 */
class CommonCyborgOrderViewBinder(private val mContext: Context) :
    ItemViewBinder<StateDetectSelectorOrderListResponse.Data, CommonCyborgOrderViewBinder.ViewHolder>() {

    class ViewHolder(val binding: HhStateDetectionItemCommonCyborgOrderCardLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Each card has its own adapter and list, so a bind replaces only that card's rows.
         */
        val multiTypeAdapter = MultiTypeAdapter()
        val items = ArrayList<Any>()
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ViewHolder {
        // attachToParent is false because RecyclerView attaches item views itself.
        val binding = HhStateDetectionItemCommonCyborgOrderCardLayoutBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        item: StateDetectSelectorOrderListResponse.Data
    ) {
        // Null or empty orders clear what an earlier bind left in the holder's views, and return
        // before tracking.
        if (item.orders.isNullOrEmpty()) {
            holder.binding.let {
                it.ivHeadIcon.loadImage(null)
                it.tvTitle.text = null
                it.llOrderCard.setOnClickListener(null)
                it.rvOrders.adapter = null
            }
            return
        }
        // Counted on each bind that has orders, so a card rebound after scrolling counts again.
        StateDetectTracker.trackCardShow()
        // Maps SelectorOrder rows to CommonHeadIconViewBinder before setItems, so the adapter can
        // resolve every row's type.
        holder.multiTypeAdapter.register(
            StateDetectSelectorOrderListResponse.SelectorOrder::class.java,
            CommonHeadIconViewBinder()
        )
        holder.binding.let {
            it.ivHeadIcon.loadImage(item.icon)
            it.tvTitle.text = item.title
            it.llOrderCard.setOnClickListener {
                StateDetectTracker.trackCardClick()
                // as? gives null instead of throwing when the context is not an Activity.
                OrderSelectorApi.getInstance().showSelector(mContext as? Activity)
            }
            it.rvOrders.apply {
                layoutManager = KfLinearLayoutManager(mContext)
                // Keeps the nested list from taking focus in touch mode.
                isFocusableInTouchMode = false
                adapter = holder.multiTypeAdapter
                // every order except the last one shows a divider
                item.orders.forEachIndexed { index, order ->
                    order.showDivider = index != item.orders.lastIndex
                }
                // Clearing first drops rows from the previous data; three orders end up with
                // dividers true, true, false.
                holder.items.clear()
                holder.items.addAll(item.orders)
                holder.multiTypeAdapter.setItems(holder.items)
                // The whole list is replaced, so every row is redrawn.
                holder.multiTypeAdapter.notifyDataSetChanged()
            }
        }
    }

}
