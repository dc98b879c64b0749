/*
 * Shows one header row for an RpcPoi followed by a list of PoiAddress rows, and keeps at most one
 * list row selected. Adapter position 0 is the header, and list index i sits at adapter position i
 * + 1. Because of this, every notifyItemChanged call adds one to the index. setData only swaps the
 * references and sends no change notice. A row click reports the row's poi to the listener and
 * then moves the selection there; setSelectedByPosition moves it the same way from outside.
 */
package com.sdk.address.address.confirm.destination.card

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sdk.poibase.model.RpcPoi

class DestinationGuideRecyclerAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var mHeadData: RpcPoi? = null
    private var mItemData: ArrayList<PoiAddress>? = null
    private var mOnItemClickListener: OnItemClickListener? = null

    fun setData(headData: RpcPoi?, recommendData: ArrayList<PoiAddress>?) {
        mHeadData = headData
        mItemData = recommendData
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (ITEM_HOLDER_TYPE == viewType) {
            ItemViewHolder(parent)
        } else HeadViewHolder(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ItemViewHolder) {
            // Converts the adapter position to a list index by skipping the header row.
            val item = if (mItemData != null) mItemData!![position - 1] else null
            holder.setData(item)
            holder.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener!!.onItemClick(item?.poi)
                    }
                    // Moves the selection only if the index still exists in the current list.
                    if (mItemData != null && mItemData!!.size > position - 1) {
                        val size = mItemData!!.size
                        // Clears other selected rows and notifies only those that change, then
                        // selects and notifies the clicked row. For example, with three rows where
                        // index 1 is selected, a click at adapter position 3 clears index 1
                        // (notify 2) and selects index 2 (notify 3).
                        for (i in 0 until size) {
                            if (i != position - 1) {
                                if (mItemData!![i].isSelected) {
                                    mItemData!![i].isSelected = false
                                    notifyItemChanged(i + 1)
                                }
                            } else {
                                mItemData!![i].isSelected = true
                                notifyItemChanged(i + 1)
                            }
                        }
                    }
                }
            })
        } else {
            (holder as HeadViewHolder).setData(mHeadData)
        }
    }

    override fun getItemCount(): Int {
        // Adds one for the header, so a null list still shows the header alone.
        return if (mItemData != null) mItemData!!.size + 1 else 1
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) HEAD_HOLDER_TYPE else ITEM_HOLDER_TYPE
    }

    /**
     * 锁定一个item, 设置选中状态
     */
    fun setSelectedByPosition(position: Int) {
        if (mItemData != null) {
            // Here position is a list index, not an adapter position. A negative value matches no
            // row, so every selection is cleared.
            if (position >= mItemData!!.size) return
            val size = mItemData!!.size
            for (i in 0 until size) {
                if (i != position) {
                    if (mItemData!![i].isSelected) {
                        mItemData!![i].isSelected = false
                        notifyItemChanged(i + 1)
                    }
                } else {
                    mItemData!![i].isSelected = true
                    notifyItemChanged(i + 1)
                }
            }
        }
    }

    fun calculateItemHeight(recyclerView: RecyclerView, viewType: Int): Int {
        var height = 0
        if (viewType == HEAD_HOLDER_TYPE) {
            val head = recyclerView.findViewHolderForAdapterPosition(HEAD_HOLDER_POSITION)
            if (head != null) {
                height = head.itemView.measuredHeight
            }

            // 由于recyclerview有可能设置为GONE，或者滑动至看不到的地方，这时它测得size始终为0，需要处理
            if (height == 0) {
                // Inflates a fresh, unbound header and measures it with UNSPECIFIED specs to get
                // its natural height.
                val view = onCreateViewHolder(recyclerView, HEAD_HOLDER_TYPE).itemView
                view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
                height = view.measuredHeight
            }
        } else {
            // Row height always comes from a fresh unbound holder, so it reflects the layout
            // rather than any row's content.
            val view = onCreateViewHolder(recyclerView, ITEM_HOLDER_TYPE).itemView
            view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
            height = view.measuredHeight
        }
        return height
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        mOnItemClickListener = listener
    }

    interface OnItemClickListener {
        /**
         * Receives the clicked row's poi, which may be null.
         */
        fun onItemClick(address: RpcPoi?)
    }

    companion object {
        var HEAD_HOLDER_POSITION = 0
        var HEAD_HOLDER_TYPE = 1
        var ITEM_HOLDER_TYPE = 2
    }
}
