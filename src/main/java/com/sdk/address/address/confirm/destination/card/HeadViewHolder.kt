/*
 * Inflates destination_guide_head, whose root must be a TextView, and shows the POI's display name
 * in it.
 */
package com.sdk.address.address.confirm.destination.card

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sdk.address.R
import com.sdk.poibase.model.RpcPoi

/**
 * The destination the guide list is for.
 */
class HeadViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context).inflate(R.layout.destination_guide_head, parent, false)
) {
    /**
     * A null poi or base_info leaves the text empty.
     */
    fun setData(poi: RpcPoi?) {
        (itemView as TextView).text = poi?.base_info?.displayname
    }
}
