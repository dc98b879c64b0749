package com.didi.sdk.business.core.sfc.home.model.uimodel

import com.didi.sdk.business.view.banner.HhBannerView

/**
 * The cards of the carpool home list: the activity carousel, the platform rules.
 */
sealed class ListType {
    class Banner(val banners: List<HhBannerView.BannerItemData>?) : ListType()

    class PlatformRules(val rules: List<String>?) : ListType()
}
