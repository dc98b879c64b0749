/*
 * Hosts the home layout and keeps its tab container in step with the shared carpool info. It asks
 * for fresh SFC info on creation and on home command 4, observes HomeContainerManager's live data
 * for the view's lifetime, and swaps in the matching tab. It also reports the title bar's height
 * to HomeContainerManager whenever that height changes. Event bus commands are received only
 * between onStart and onStop.
 */
package com.didi.sdk.business.core.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.didi.sdk.business.api.LocationInfo
import com.didi.sdk.business.core.home.api.HomeContainerManager
import com.didi.sdk.business.core.home.api.model.SFCInfo
import com.didi.sdk.business.core.home.model.event.HomeCommandEvent
import com.didi.sdk.business.core.sfc.home.view.fragment.SFCUnSignedFragment
import com.didi.sdk.business.core.sfc.home.view.fragment.SFCUnavailableFragment
import com.didi.sdk.business.core.sfc.home.view.fragment.order.MatchOrderListFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * The home screen: a title bar drawn over the tab area, whose carpool tab follows the SFC info of
 * the driver's city (no carpool: the tip; not signed: the recruit page; else the order lists).
 */
class HHHomeFragment : Fragment() {
    private lateinit var titleBar: View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        HomeContainerManager.refreshSfcInfo()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.hh_home_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        titleBar = view.findViewById(R.id.home_title_bar)
        // Compares the new and old heights, so moves or relayouts that keep the same height send
        // nothing.
        titleBar.addOnLayoutChangeListener { v, _, top, _, bottom, _, oldTop, _, oldBottom ->
            if (bottom - top != oldBottom - oldTop) HomeContainerManager.notifyTitleBarHeightChanged(v.height)
        }
        // A null info is ignored, leaving the current tab in place.
        HomeContainerManager.sfcInfoLiveData().observe(viewLifecycleOwner) { showCarpoolTab(it ?: return@observe) }
    }

    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    @Subscribe
    fun onHomeCommand(event: HomeCommandEvent) {
        if (event.command == 4) HomeContainerManager.refreshSfcInfo()
    }

    private fun showCarpoolTab(info: SFCInfo) {
        // A tip wins over an agreement when both are set; with neither, the order list opens for
        // the current city.
        val tab = when {
            info.tip != null -> SFCUnavailableFragment.newInstance()
            info.signAgreementInfo != null -> SFCUnSignedFragment.newInstance()
            else -> MatchOrderListFragment.newInstance(0, LocationInfo.instance.getCityId())
        }
        // The same tab class already showing is kept, so repeated identical updates don't recreate
        // it.
        if (childFragmentManager.findFragmentById(R.id.home_tab_container)?.javaClass == tab.javaClass) return
        childFragmentManager.beginTransaction().replace(R.id.home_tab_container, tab).commitNow()
        // A tab that comes after the title bar's layout is told its height at once.
        if (titleBar.isLaidOut) HomeContainerManager.notifyTitleBarHeightChanged(titleBar.height)
    }
}
