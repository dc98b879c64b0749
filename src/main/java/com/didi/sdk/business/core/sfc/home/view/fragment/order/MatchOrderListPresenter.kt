package com.didi.sdk.business.core.sfc.home.view.fragment.order

import androidx.lifecycle.viewModelScope
import com.didi.sdk.business.core.sfc.home.api.SFCHomeBiz
import com.didi.sdk.business.core.sfc.home.model.Address
import com.didi.sdk.business.core.sfc.home.viewmodel.BusinessAreaCallback
import com.didi.sdk.business.core.sfc.home.viewmodel.DestCountyCallback
import com.didi.sdk.business.core.sfc.home.viewmodel.OrderListViewModel
import com.didi.sdk.business.core.sfc.home.viewmodel.SfcOrderListCallback
import kotlinx.coroutines.launch

/**
 * The filters of an order-list page and its orders by them: the business area and destination
 * county picked, answered into the view model under the page's position.
 */
class MatchOrderListPresenter(
    private val viewModel: OrderListViewModel,
    private val position: Int,
    private val targetCityId: Int
) {
    private var area: Address? = null
    private var county: Address? = null

    fun selectChildArea(address: Address) {
        area = address
    }

    fun selectArea(address: Address) {
        county = address
    }

    /** Asks for the business areas of the city and the counties of the destination city. */
    fun loadFilters() {
        viewModel.viewModelScope.launch {
            SFCHomeBiz.getBusinessArea(emptyMap(), BusinessAreaCallback(viewModel))
            SFCHomeBiz.getDestCountyInfo(targetCityId, DestCountyCallback(viewModel))
        }
    }

    fun refreshList() {
        val params = listOfNotNull(area?.name?.let { "business_area" to it }, county?.name?.let { "dest_county" to it }).toMap()
        viewModel.viewModelScope.launch { SFCHomeBiz.getBusinessOrderList(params, SfcOrderListCallback(viewModel, position)) }
    }
}
