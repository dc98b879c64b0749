/*
 * Shows a StateDetectBean.StrongInfo as a row in a multitype RecyclerView list. onCreateViewHolder
 * inflates the generated binding once per holder, and onBindViewHolder fills the title, subtitle
 * and an optional button each time a row is bound. Each bind also reports an exposure to
 * StateDetectTracker, so rebinding a recycled row reports again.
 */
package com.didi.sdk.business.core.statedetection.viewbinder.strongblock.account

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.api.SchemeRouter
import com.didi.sdk.business.core.statedetection.R
import com.didi.sdk.business.core.statedetection.data.StateDetectBean
import com.didi.sdk.business.core.statedetection.databinding.HhStateDetectionItemStrongButtonStateDetectLayoutBinding
import com.didi.sdk.business.core.statedetection.tracker.StateDetectTracker
import me.drakeet.multitype.ItemViewBinder

class DriverAccountStatusUnregisterViewBinder(private val mContext: Context) :
    ItemViewBinder<StateDetectBean.StrongInfo, DriverAccountStatusUnregisterViewBinder.ViewHolder>() {

    override fun onBindViewHolder(
        holder: ViewHolder,
        item: StateDetectBean.StrongInfo
    ) {
        StateDetectTracker.trackExpose(1, item.type)
        with(holder.binding) {
            tvTitle.text = item.title
            tvSubTitle.text = item.subTitle
            // TextUtils.isEmpty is true for null or "", so a null buttonInfo, a null text or an
            // empty text all hide the button.
            if (!TextUtils.isEmpty(item.buttonInfo?.text)) {
                btnStrong.visibility = View.VISIBLE
                btnStrong.setTextColor(btnStrong.resources.getColor(R.color.white))
                btnStrong.text = item.buttonInfo?.text
                btnStrong.setBackgroundResource(R.drawable.hh_state_detection_bg_item_strong_solid_button)
                // The listener is replaced on every bind, so a recycled holder never keeps the
                // previous item's click action.
                btnStrong.setOnClickListener {
                    // A null scheme skips navigation, but the click is still tracked.
                    item.buttonInfo?.scheme?.let {
                        SchemeRouter.getInstance().open(mContext, it)
                    }

                    StateDetectTracker.trackClick(
                        1,
                        item.type,
                        item.buttonInfo?.text ?: ""
                    )
                }
            } else {
                // Reset explicitly because a recycled holder may still have the button VISIBLE
                // from an earlier item.
                btnStrong.visibility = View.GONE
            }
        }
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ViewHolder {
        // attachToRoot is false because RecyclerView attaches the item view itself; parent only
        // supplies layout params.
        return ViewHolder(
            HhStateDetectionItemStrongButtonStateDetectLayoutBinding.inflate(
                inflater,
                parent,
                false
            )
        )
    }

    class ViewHolder(val binding: HhStateDetectionItemStrongButtonStateDetectLayoutBinding) :
        RecyclerView.ViewHolder(binding.root)
}
