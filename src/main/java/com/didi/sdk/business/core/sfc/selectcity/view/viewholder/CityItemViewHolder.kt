/*
 * Shows one city row from a SelectCityItem. When tapped, it returns the row's address to the
 * caller as the result_city_data extra with RESULT_OK, then finishes the Activity.
 */
package com.didi.sdk.business.core.sfc.selectcity.view.viewholder

import android.app.Activity
import android.content.Intent
import android.view.View
import com.didi.sdk.business.core.sfc.databinding.HhSfcLayoutCityItemViewBinding
import com.didi.sdk.business.core.sfc.selectcity.model.bean.SelectCityItem

class CityItemViewHolder(private val binding: HhSfcLayoutCityItemViewBinding)
    : BaseViewHolder(binding.root) {

    override fun bind(itemData: ItemData?, position: Int) {
        // A null item, or a payload that is not a SelectCityItem, gives null here. The name is
        // then left empty and a tap sends a null address.
        val item = itemData?.getData() as? SelectCityItem
        binding.cityName.text = item?.address?.name
        binding.root.setOnClickListener {
            finishWithResult(item, it)
        }
    }

    private fun finishWithResult(data: SelectCityItem?, v: View) {
        val context = binding.root.context
        if (context is Activity) {
            val intent = Intent()
            intent.putExtra("result_city_data", data?.address)
            context.setResult(Activity.RESULT_OK, intent)
            context.finish()
        }
    }
}
