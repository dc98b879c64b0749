/*
 * One destination_guide_item row: its two text views are found once, setData fills them and sets
 * the selected state on each bind, and clicks go to the whole row.
 */
package com.sdk.address.address.confirm.destination.card

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sdk.address.R

/**
 * A recommended destination: its name and address, marked when selected.
 */
class ItemViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context).inflate(R.layout.destination_guide_item, parent, false)
) {
    private val name: TextView = itemView.findViewById(R.id.destination_guide_name)
    private val address: TextView = itemView.findViewById(R.id.destination_guide_address)

    fun setData(item: PoiAddress?) {
        name.text = item?.poi?.base_info?.displayname
        address.text = item?.poi?.base_info?.address
        // A null item clears both texts and unselects the row, so a recycled row keeps nothing
        // from its last bind.
        itemView.isSelected = item?.isSelected == true
    }

    fun setOnClickListener(listener: View.OnClickListener) {
        itemView.setOnClickListener(listener)
    }
}
