package com.didi.sdk.business.core.sfc.home.model

import com.didi.sdk.business.view.banner.HhBannerView
import com.didi.sdk.foundation.net.BaseNetResponse
import com.google.gson.annotations.SerializedName

/**
 * The carpool activities shown in the home carousel.
 */
class SFCActResponse : BaseNetResponse() {
    /** An activity: its picture, and a web page ("h5") or an applet ("applets") at its url. */
    class ActItem(
        val type: String?,
        val url: String?,
        @SerializedName("image_url") override val imageUrl: String?
    ) : HhBannerView.BannerItemData
}
