package com.didi.sdk.business.core.statedetection.data

import com.didi.sdk.foundation.net.BaseNetResponse

/** The order-selector card: its icon, title and the orders waiting there. */
class StateDetectSelectorOrderListResponse(val data: Data?) : BaseNetResponse() {
    class Data(val icon: String?, val title: String?, val orders: List<SelectorOrder>?)

    class SelectorOrder(imageUrl: String?, var showDivider: Boolean = false) : CommonHeadIconBean(imageUrl)
}
