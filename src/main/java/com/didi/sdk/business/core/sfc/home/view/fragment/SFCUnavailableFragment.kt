/*
 * Shows a fixed empty-state screen whose message comes from the home container's SFCInfo LiveData.
 * The view binding supplies the root view. Once the view exists, the fragment registers with
 * HomeContainerManager for title bar height changes and starts observing the info. It unregisters
 * when the view is destroyed.
 */
package com.didi.sdk.business.core.sfc.home.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.didi.sdk.business.core.home.api.HomeContainerManager
import com.didi.sdk.business.core.home.api.interfaces.IHomeContainerListener
import com.didi.sdk.business.core.home.api.model.SFCInfo
import com.didi.sdk.business.core.sfc.R
import com.didi.sdk.business.core.sfc.databinding.HhSfcFragmentUnavailableBinding

class SFCUnavailableFragment : Fragment(), IHomeContainerListener {

    /**
     * Inflated without a parent on first access, which onCreateView triggers; every later access
     * returns the same views.
     */
    private val binding by lazy {
        HhSfcFragmentUnavailableBinding.inflate(layoutInflater)
    }

    companion object {
        fun newInstance(): Fragment {
            return SFCUnavailableFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Registration here pairs with the unregister in onDestroyView, so height callbacks arrive
        // only while the view exists.
        initListener()
        initData()
    }

    override fun onDestroyView() {
        HomeContainerManager.getInstance().unregister(this)
        super.onDestroyView()
    }

    private fun initListener() {
        HomeContainerManager.getInstance().register(this)
    }

    private fun initData() {
        // Tied to viewLifecycleOwner, so updates stop with the view; a null info or tip clears the
        // message text.
        HomeContainerManager.getInstance().sfcInfoLiveData().observe(viewLifecycleOwner) {
            showUnavailableInfo(this, it)
        }
    }

    private fun showUnavailableInfo(fragment: SFCUnavailableFragment, info: SFCInfo?) {
        fragment.binding.layoutEmpty.ivEmpty.setImageResource(R.drawable.hh_sfc_icon_empty)
        fragment.binding.layoutEmpty.tvEmpty.text = info?.tip?.text
        // The extra view under the message is hidden on every update.
        fragment.binding.layoutEmpty.vEmptyExtra.visibility = View.GONE
    }

    // Pushes the content below the title bar; the params are reassigned even when they are not margin params.
    override fun onTitleBarHeightChanged(height: Int) {
        binding.contentContainer.layoutParams =
            (binding.contentContainer.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                topMargin = height
            }
    }
}
