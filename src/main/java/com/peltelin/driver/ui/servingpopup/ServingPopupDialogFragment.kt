/*
 * Shows RecommendPsgFragment inside a full-screen translucent dialog on the top activity.
 * startFragment stores the data in a shared companion field before showing the dialog, and
 * onCreateView reads that field when it builds the child fragment. The top activity's brightness
 * is forced to maximum while the view exists and handed back to the system in onDestroyView.
 */
package com.peltelin.driver.ui.servingpopup

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.didi.sdk.business.api.ActivityStack
import com.peltelin.driver.R
import com.peltelin.driver.order_serving.serving.component.recommendpsg.model.RecommendPsgResponse
import com.peltelin.driver.util.ToneUtil
import kotlin.jvm.JvmStatic

class ServingPopupDialogFragment : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Translucent_NoTitleBar)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.hh_serving_dialog_layout, container, false)
        // Matching both dimensions to the parent makes the dialog window cover the whole screen.
        dialog?.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        childFragmentManager.beginTransaction().replace(R.id.serving_dialog,
            RecommendPsgFragment(mData, object : RecommendPsgFragment.CloseCallback {
                override fun onClose() {
                    ToneUtil.stopTone()
                    dismissSelf()
                }
            })
        ).commit()
        setBrightnessMax(ActivityStack.getInstance().topActivity, true)
        return view
    }

    override fun onDestroyView() {
        setBrightnessMax(ActivityStack.getInstance().topActivity, false)
        super.onDestroyView()
    }

    // Full brightness while shown; -1 hands brightness back to the system setting.
    private fun setBrightnessMax(activity: Activity?, forceMax: Boolean) {
        val lp: WindowManager.LayoutParams? = activity?.window?.attributes
        lp?.screenBrightness = if (forceMax) 1f else -1f
        activity?.window?.attributes = lp
    }

    fun dismissSelf() {
        // Allowed even after the host's state is saved, where a plain dismiss would throw.
        dismissAllowingStateLoss()
    }

    companion object {
        /**
         * One slot shared by all instances: a later startFragment overwrites it, and reading it
         * before the first call throws.
         */
        private lateinit var mData: RecommendPsgResponse.Data

        @JvmStatic
        fun startFragment(data: RecommendPsgResponse.Data) {
            // With no activity on top, nothing is stored or shown.
            ActivityStack.getInstance().topActivity?.let {
                mData = data
                val df = ServingPopupDialogFragment()
                df.show(it.supportFragmentManager, null)
            }
        }
    }
}
