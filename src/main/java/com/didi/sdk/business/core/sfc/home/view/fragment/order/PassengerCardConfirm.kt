package com.didi.sdk.business.core.sfc.home.view.fragment.order

import com.didi.sdk.business.core.sfc.home.model.SFCOrderResponse
import com.didi.sdk.business.core.sfc.pre.SFCTravelBeforeDetailActivity

class PassengerCardConfirm(
    private val fragment: MatchOrderListFragment,
    private val passengerCard: SFCOrderResponse.PassengerCard?
) : (Any) -> Unit {
    override fun invoke(result: Any) {
        // result must be a Boolean; any other type throws ClassCastException here.
        handleCardConfirm(result as Boolean)
    }

    // Opens the trip detail page on success, otherwise reloads the list.
    fun handleCardConfirm(success: Boolean) {
        if (success) {
            // Title and url are null when passengerCard or its nested fields are null.
            SFCTravelBeforeDetailActivity.navigator.open(
                fragment.activity,
                "",
                title = passengerCard?.cardDetail?.title,
                url = passengerCard?.cardUrl
            )
        } else {
            fragment.presenter().refreshList()
        }
    }

}
