/*
 * Binds a StrongInfo into a blocking card with a title, a subtitle and an optional button. Each
 * bind reports an exposure to StateDetectTracker with the value 1 and the item type. A button
 * click routes the item's scheme through SchemeRouter with the Context given to the constructor,
 * then reports a click with the button text.
 */
package com.didi.sdk.business.core.statedetection.viewbinder.strongblock.account

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.api.HotMapConfigHolder
import com.didi.sdk.business.api.SchemeRouter
import com.didi.sdk.business.core.statedetection.R
import com.didi.sdk.business.core.statedetection.data.StateDetectBean.StrongInfo
import com.didi.sdk.business.core.statedetection.databinding.HhStateDetectionItemStrongButtonStateDetectLayoutBinding
import com.didi.sdk.business.core.statedetection.tracker.StateDetectTracker
import com.didi.sdk.tools.utils.StringUtils
import me.drakeet.multitype.ItemViewBinder

/**
 * 司机账户被锁定的强拦截模块
 */
class DriverAccountStatusForbiddenViewBinder(private val mContext: Context) :
    ItemViewBinder<StrongInfo, DriverAccountStatusForbiddenViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = HhStateDetectionItemStrongButtonStateDetectLayoutBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: StrongInfo) {
        // Runs on every bind, so a row that is rebound or recycled reports another exposure.
        StateDetectTracker.trackExpose(1, item.type)
        with(holder.binding) {
            tvTitle.text = item.title
            // subTitle is the pattern for StringUtils.format, with the configured currency symbol
            // as its argument.
            tvSubTitle.text = StringUtils.format(item.subTitle, HotMapConfigHolder.instance.currencySymbol)

            // The button appears only when its text is neither null nor empty. The else branch
            // matters because holders are reused, and a button left visible by an earlier item
            // would otherwise stay on screen.
            if (!TextUtils.isEmpty(item.buttonInfo?.text)) {
                btnStrong.visibility = View.VISIBLE
                btnStrong.setTextColor(btnStrong.resources.getColor(R.color.color_333333))
                btnStrong.text = item.buttonInfo?.text
                btnStrong.setBackgroundResource(R.drawable.hh_state_detection_bg_item_strong_stroke_button)
                // Each bind sets a new listener holding the current item, so clicks act on the
                // item last bound.
                btnStrong.setOnClickListener {
                    onButtonClick(item, it)
                }
            } else {
                btnStrong.visibility = View.GONE
            }
        }
    }

    private fun onButtonClick(item: StrongInfo, view: View) {
        // Routing is skipped for a null or empty scheme, but the click is still tracked. The
        // tracked text is empty when buttonInfo or its text is null.
        if (!TextUtils.isEmpty(item.buttonInfo?.scheme)) {
            item.buttonInfo?.scheme?.let {
                SchemeRouter.getInstance().route(mContext, it)
            }
        }
        StateDetectTracker.trackClick(1, item.type, item.buttonInfo?.text.orEmpty())
    }

    class ViewHolder(val binding: HhStateDetectionItemStrongButtonStateDetectLayoutBinding) : RecyclerView.ViewHolder(binding.root)
}
