/*
 * Shows a ListType.Banner list item as a carousel. The binder inflates a layout binding for each
 * holder and passes each bind on to the holder. The holder copies the banner entries into its own
 * list and hands that list to the banner view. It also handles taps itself, choosing a target from
 * each entry's type.
 */
package com.didi.sdk.business.core.sfc.home.view.holders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.api.AppletLauncher
import com.didi.sdk.business.api.SchemeRouter
import com.didi.sdk.business.core.sfc.databinding.HhSfcLayoutBannerBinding
import com.didi.sdk.business.core.sfc.home.model.SFCActResponse
import com.didi.sdk.business.core.sfc.home.model.uimodel.ListType
import com.didi.sdk.business.view.banner.HhBannerView
import com.didi.sdk.tools.utils.DoubleClickUtil
import com.youth.banner.listener.OnBannerListener
import me.drakeet.multitype.ItemViewBinder

class BannerViewBinder : ItemViewBinder<ListType.Banner, BannerViewBinder.BannerViewHolder>() {

    override fun onBindViewHolder(holder: BannerViewHolder, item: ListType.Banner) {
        holder.bind(item)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): BannerViewHolder {
        return BannerViewHolder(HhSfcLayoutBannerBinding.inflate(inflater, parent, false))
    }


    class BannerViewHolder(private val binding: HhSfcLayoutBannerBinding) : RecyclerView.ViewHolder(binding.root),
        OnBannerListener<HhBannerView.BannerItemData> {

        /**
         * Holder-owned copy of the entries last given to the banner view; bind compares against it
         * to skip unchanged data.
         */
        private val bannerList = mutableListOf<HhBannerView.BannerItemData>()

        override fun OnBannerClick(data: HhBannerView.BannerItemData?, position: Int) {
            // Ignore rapid repeated taps
            if (DoubleClickUtil.isFastDoubleClick()) return
            // A null entry, or one that is not an ActItem, yields a null type and falls through to
            // the empty else branch.
            val actItem = data as? SFCActResponse.ActItem
            when (actItem?.type) {
                "h5" -> {
                    // A null url is routed as an empty string.
                    SchemeRouter.getInstance().route(itemView.context, actItem.url ?: "")
                }

                "applets" -> {
                    AppletLauncher.getInstance().launch(actItem.url)
                }

                else -> {}
            }
        }

        fun bind(data: ListType.Banner) {
            // Kotlin list equality compares contents element by element, so rebinding equal
            // entries returns before setDatas and leaves the carousel running as it is; a null
            // banners list never matches and clears the carousel.
            if (bannerList == data.banners) return
            bannerList.clear()
            data.banners?.let {
                bannerList.addAll(it)
            }
            binding.banner.setDatas(bannerList)
            binding.banner.setOnBannerListener(this@BannerViewHolder)
        }

    }
}
