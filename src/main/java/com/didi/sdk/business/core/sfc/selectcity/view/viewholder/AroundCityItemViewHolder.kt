/*
 * Binds an Address into a list row for a multitype adapter and sends it back to the caller when
 * tapped. The binder inflates the row binding, and the holder shows the address name. Its click
 * listener then puts the Address in a result intent and finishes the hosting Activity.
 */
package com.didi.sdk.business.core.sfc.selectcity.view.viewholder

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.core.sfc.databinding.HhSfcLayoutAroundCityItemViewBinding
import com.didi.sdk.business.core.sfc.home.model.Address
import me.drakeet.multitype.ItemViewBinder

class AroundCityItemViewHolder : ItemViewBinder<Address, AroundCityItemViewHolder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = HhSfcLayoutAroundCityItemViewBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: Address) {
        holder.bind(item)
    }

    class ViewHolder(private val binding: HhSfcLayoutAroundCityItemViewBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(data: Address) {
            binding.cityName.text = data.name
            // The listener captures this bind's data. When a recycled holder is bound again, the
            // listener is replaced, so a tap always returns the currently shown item.
            binding.root.setOnClickListener {
                finishWithResult(data, it, this)
            }
        }

        private fun finishWithResult(data: Address, v: View, holder: ViewHolder) {
            val context = holder.binding.root.context
            // If the root view's context is not an Activity, the tap does nothing.
            if (context is Activity) {
                val intent = Intent().apply {
                    putExtra("result_city_data", data)
                }
                context.setResult(Activity.RESULT_OK, intent)
                context.finish()
            }
        }
    }
}
