/*
 * Shows a ListType.PlatformRules list item by wrapping a HomePlatformRulesView built in code as
 * the holder's item view; each bind passes the item's rules straight to that view.
 */
package com.didi.sdk.business.core.sfc.home.view.holders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.core.sfc.home.model.uimodel.ListType
import com.didi.sdk.business.core.sfc.home.view.component.HomePlatformRulesView
import me.drakeet.multitype.ItemViewBinder

class HomePlatformRulesViewBinder :
    ItemViewBinder<ListType.PlatformRules, HomePlatformRulesViewBinder.PlatformRulesViewHolder>() {
    override fun onBindViewHolder(holder: PlatformRulesViewHolder, item: ListType.PlatformRules) {
        holder.bind(item)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): PlatformRulesViewHolder {
        // The view is built directly from the parent's context instead of from a layout resource.
        return PlatformRulesViewHolder(HomePlatformRulesView(parent.context))
    }

    class PlatformRulesViewHolder(private val view: HomePlatformRulesView) : RecyclerView.ViewHolder(view) {

        fun bind(data: ListType.PlatformRules) {
            // The holder keeps no copy of the rules, so every bind forwards them again, even when
            // unchanged.
            view.bind(data.rules)
        }
    }
}
