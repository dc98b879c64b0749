package com.didi.sdk.business.view.banner

import android.content.Context
import android.util.AttributeSet
import com.didi.nav.driving.glidewrapper.GlideWrapper
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder

/** The app's carousel: the picture of each item, turning by itself; a tap goes to the banner's listener. */
class HhBannerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    Banner<HhBannerView.BannerItemData, BannerImageAdapter<HhBannerView.BannerItemData>>(context, attrs) {

    interface BannerItemData {
        val imageUrl: String?
    }

    init {
        setAdapter(object : BannerImageAdapter<BannerItemData>(null) {
            override fun onBindView(holder: BannerImageHolder, data: BannerItemData, position: Int, size: Int) {
                GlideWrapper.with(holder.imageView).load(data.imageUrl).into(holder.imageView)
            }
        })
    }
}
