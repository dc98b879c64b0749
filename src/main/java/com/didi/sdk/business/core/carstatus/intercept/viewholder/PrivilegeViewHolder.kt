/*
 * Binds one privilege entry of a multitype list to a view inflated from its generated binding. The
 * title is set as plain text, the content goes through a highlight helper and the tags go to the
 * tag layout. The nested ViewHolder keeps the binding so that onBindViewHolder can reach its
 * views.
 */
package com.didi.sdk.business.core.carstatus.intercept.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.core.carstatus.R
import com.didi.sdk.business.core.carstatus.api.boom.model.HookInfoBoom
import com.didi.sdk.business.core.carstatus.databinding.HhCarstatusOrderBoomPrivilegeItemBinding
import com.didi.sdk.foundation.tools.DisplayUtils
import com.didi.sdk.tools.utils.StringUtils
import me.drakeet.multitype.ItemViewBinder

/**
 * 权益ViewHolder
 */
class PrivilegeViewHolder :
    ItemViewBinder<HookInfoBoom.PrivilegeInfo, PrivilegeViewHolder.ViewHolder>() {

    companion object {
        /**
         * The color is read once, when the companion is first used, and every bind shares it.
         */
        private val HIGHLIGHT_COLOR = DisplayUtils.getColor(R.color.color_FA6528)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        // The third argument is false, so the view is not attached to the parent here.
        val binding = HhCarstatusOrderBoomPrivilegeItemBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: HookInfoBoom.PrivilegeInfo) {
        holder.binding.tvTitle.text = item.title
        with(holder.binding.tvContent) {
            // Highlighted parts of the content use size 24, bold text and the shared highlight
            // color.
            DisplayUtils.setText(
                this,
                StringUtils.highlight(
                    item.content,
                    size = 24,
                    color = HIGHLIGHT_COLOR,
                    needBold = true
                )
            )
        }
        holder.binding.tagLayout.setTags(item.tags)
    }


    class ViewHolder(val binding: HhCarstatusOrderBoomPrivilegeItemBinding) :
        RecyclerView.ViewHolder(binding.root)
}
