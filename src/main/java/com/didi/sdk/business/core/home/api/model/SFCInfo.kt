package com.didi.sdk.business.core.home.api.model

import com.google.gson.annotations.SerializedName

/**
 * The carpool (SFC) state of the driver's city as the SFC index gives it: the recruit page's
 * agreement for a driver who has not signed, the tip for a city without carpool.
 */
class SFCInfo(
    @SerializedName("sign_agreement_info") val signAgreementInfo: SignAgreementInfo?,
    val tip: Tip?
) {
    class SignAgreementInfo(
        @SerializedName("image_url") val imageUrl: String?,
        val title: String?,
        @SerializedName("submit_text") val submitText: String?,
        @SerializedName("link_url") val linkUrl: String?,
        @SerializedName("protocol_name") val protocolName: String?,
        @SerializedName("protocol_url") val protocolUrl: String?,
        @SerializedName("agreement_detail") val agreementDetail: AgreementDetail?
    )

    class AgreementDetail(
        @SerializedName("content_title") val contentTitle: String?,
        @SerializedName("content_text") val contentText: String?,
        @SerializedName("confirm_text") val confirmText: String?,
        @SerializedName("cancel_text") val cancelText: String?,
        @SerializedName("footer_text") val footerText: String?
    )

    class Tip(val text: String?)
}
