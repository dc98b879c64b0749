package com.didi.sdk.business.core.sfc.home.model

import com.didi.sdk.foundation.net.BaseNetResponse
import com.google.gson.annotations.SerializedName

/**
 * A page of carpool orders.
 */
class SFCOrderResponse : BaseNetResponse() {
    /** The card that opens a passenger's travel page. */
    class PassengerCard(
        @SerializedName("card_detail") val cardDetail: CardDetail?,
        @SerializedName("card_url") val cardUrl: String?
    )

    class CardDetail(val title: String?)
}
