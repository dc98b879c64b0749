package com.didi.sdk.business.core.sfc.selectcity.model.bean

import com.didi.sdk.business.core.sfc.home.model.Address
import com.didi.sdk.business.core.sfc.selectcity.view.viewholder.BaseViewHolder
import com.didi.sdk.business.core.sfc.selectcity.view.viewholder.ItemViewType

/** A row of the city list: the city's address. */
class SelectCityItem(val address: Address?) : BaseViewHolder.ItemData {
    override fun getType() = ItemViewType.CITY_ITEM

    override fun getData() = this
}
