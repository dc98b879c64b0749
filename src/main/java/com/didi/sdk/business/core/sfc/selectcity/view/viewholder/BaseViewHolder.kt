/*
 * Base for the select-city list holders, which bind ItemData: an int type code plus an untyped
 * payload.
 */
package com.didi.sdk.business.core.sfc.selectcity.view.viewholder

import android.view.View
import com.didi.sdk.tools.widgets.recyclerview.BaseRecyclerViewHolder

abstract class BaseViewHolder(itemView: View) : BaseRecyclerViewHolder<BaseViewHolder.ItemData>(
    itemView
) {

    interface ItemData {
        fun getType(): Int
        fun getData(): Any?
    }
}
