/*
 * Renders one privilege child entry in a multitype RecyclerView list. It inflates the item's
 * binding and fills in the title, price and description. On tap, it reports the item to the
 * caller's callback and then opens the item's scheme link when one is set.
 */
package com.didi.sdk.business.core.home.orderboom.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.api.SchemeRouter
import com.didi.sdk.business.core.home.R
import com.didi.sdk.business.core.home.databinding.HhHomeLayoutPrivilegeChildCommonItemBinding
import com.didi.sdk.business.core.home.orderboom.model.PrivilegeListResponse.PrivilegeData
import com.didi.sdk.foundation.tools.DisplayUtils
import com.didi.sdk.tools.utils.StringUtils
import me.drakeet.multitype.ItemViewBinder

class PrivilegeCommonChildViewHolder(
    private val clickCallback: (PrivilegeData.PrivilegeChildItem) -> Unit
)
    : ItemViewBinder<PrivilegeData.PrivilegeChildItem, PrivilegeCommonChildViewHolder.ViewHolder>() {

    companion object {
        /**
         * Resolved once when the companion loads and shared by every bound row as the color
         * argument to StringUtils.ellipsize.
         */
        private val HIGHLIGHT_COLOR: Int = DisplayUtils.getColor(R.color.color_FA6528)
    }

    class ViewHolder(val binding: HhHomeLayoutPrivilegeChildCommonItemBinding)
        : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = HhHomeLayoutPrivilegeChildCommonItemBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: PrivilegeData.PrivilegeChildItem) {
        with(holder.binding) {
            title.text = item.title
            // Price and desc both go through ellipsize with the same limit of 24 and the same
            // color, while title is shown unchanged.
            price.text = StringUtils.ellipsize(item.price, 24, HIGHLIGHT_COLOR, true)
            desc.text = StringUtils.ellipsize(item.desc, 24, HIGHLIGHT_COLOR, true)
            // The callback runs on every tap before any routing. The scheme opens only when
            // schemeUrl is not empty, and the `?: ""` there only satisfies the nullable type.
            root.setOnClickListener {
                clickCallback(item)
                if (!StringUtils.isEmpty(item.schemeUrl)) {
                    SchemeRouter.getInstance().openScheme(holder.itemView.context, item.schemeUrl ?: "")
                }
            }
        }
    }
}
