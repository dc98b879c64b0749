/*
 * Binds a privilege child item into a recyclable row for a multitype list. Inflation creates the
 * view binding once per holder. Each bind fills the title, icon, subtitle and tag flow, then
 * rebuilds one inflated label row per label. A click hands the item to the constructor's callback,
 * then opens the item's jumpUrl through the scheme router when it is not empty.
 */
package com.didi.sdk.business.core.home.orderboom.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.api.SchemeRouter
import com.didi.sdk.business.core.home.R
import com.didi.sdk.business.core.home.databinding.HhHomeLayoutPrivilegeChildBoomSpecialItemBinding
import com.didi.sdk.business.core.home.databinding.PrivilegeTagItemBinding
import com.didi.sdk.business.core.home.orderboom.model.PrivilegeListResponse
import com.didi.sdk.business.core.home.orderboom.model.PrivilegeListResponse.PrivilegeData.PrivilegeChildItem
import com.didi.sdk.foundation.tools.DisplayUtils
import com.didi.sdk.tools.utils.StringUtils
import me.drakeet.multitype.ItemViewBinder

class PrivilegeBoomSpecialChildViewHolder(
    private val clickCallback: (PrivilegeListResponse.PrivilegeData.PrivilegeChildItem) -> Unit
) : ItemViewBinder<PrivilegeChildItem, PrivilegeBoomSpecialChildViewHolder.ViewHolder>() {

    /**
     * Keeps the inflated binding so each bind reaches the child views directly.
     */
    class ViewHolder(val binding: HhHomeLayoutPrivilegeChildBoomSpecialItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = HhHomeLayoutPrivilegeChildBoomSpecialItemBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: PrivilegeChildItem) {
        holder.binding.tvTitle.text = item.title
        holder.binding.nivOrderCategoryIcon.setImageUrl(item.iconUrl)
        holder.binding.tvSubtitle.text = item.subtitle
        // 设置标签
        holder.binding.tagFlowLayout.setTags(item.tags)
        // 设置特权
        holder.binding.llContainer.removeAllViews()
        val labelCount = item.labels?.size ?: 0
        item.labels?.forEachIndexed { index, label ->
            val labelBinding = PrivilegeTagItemBinding.inflate(LayoutInflater.from(holder.itemView.context))
            labelBinding.tvTag.text = label
            // 设置间距 除了最后一条其他都设置底部间距是8dp，除了最后一条
            if (index < labelCount - 1) {
                labelBinding.root.layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    // 设置boo底部间距8dp
                    bottomMargin = DisplayUtils.getDimensionPixelSize(R.dimen._8_dp)
                }
            }
            holder.binding.llContainer.addView(labelBinding.root)
        }

        holder.binding.root.setOnClickListener {
            // The callback runs on every click, whether or not a jump follows.
            clickCallback(item)
            if (!StringUtils.isEmpty(item.jumpUrl)) {
                SchemeRouter.getInstance().open(holder.itemView.context, item.jumpUrl ?: "")
            }
        }
    }
}
