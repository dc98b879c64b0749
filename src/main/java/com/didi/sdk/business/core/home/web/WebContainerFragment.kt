/*
 * Hosts a hybrid web page inside a home-screen container. newInstance packs the URL and fullscreen
 * flag into arguments, and onCreateView reads them: it adds the web fragment to fl_container once,
 * hides the title bar when fullscreen, then registers for container callbacks.
 * onTitleBarHeightChanged restyles and resizes the title bar unless fullscreen. onDestroyView
 * unregisters and empties the view lookup cache, so registration and cached views follow each
 * view's lifetime.
 */
package com.didi.sdk.business.core.home.web

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.didi.sdk.business.api.HotMapConfigHolder
import com.didi.sdk.business.core.home.R
import com.didi.sdk.business.core.home.api.HomeContainerManager
import com.didi.sdk.business.core.home.api.interfaces.IHomeContainerListener
import com.didi.sdk.business.core.home.databinding.WebBinding
import com.didi.sdk.foundation.hybrid.HybridWebFactory

class WebContainerFragment : Fragment(), IHomeContainerListener {

    /**
     * Holds views found by id; entries belong to the current view hierarchy, so they are dropped
     * when that view is destroyed.
     */
    val viewCache = mutableMapOf<Int, View?>()

    companion object {
        private const val PARAM_IS_FULLSCREEN = "param_is_fullscreen"
        private const val PARAM_URL = "param_url"

        fun newInstance(url: String?, isFullScreen: Boolean): Fragment {
            return WebContainerFragment().apply {
                arguments = Bundle().apply {
                    putString(PARAM_URL, url)
                    putBoolean(PARAM_IS_FULLSCREEN, isFullScreen)
                }
            }
        }
    }

    private val bindingLazy = lazy { WebBinding.inflate(layoutInflater) }

    private val binding by bindingLazy

    private var isFullscreen: Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        initView()

        HomeContainerManager.getInstance().addListener(this)

        return binding.root
    }

    override fun onDestroyView() {
        HomeContainerManager.getInstance().removeListener(this)

        super.onDestroyView()

        clearViewCache()
    }

    private fun initView() {
        val url = arguments?.getString(PARAM_URL)

        // A web page kept in the back stack or restored with the child fragments is not added again.
        if (childFragmentManager.findFragmentById(R.id.fl_container) == null) {
            val webFragment = HybridWebFactory.getWebFragment(url)
            setFragment(webFragment)
        }

        // Missing arguments give false, so the title bar is shown.
        isFullscreen = arguments?.getBoolean(PARAM_IS_FULLSCREEN) ?: false

        binding.titleBar.visibility = if (isFullscreen) View.GONE else View.VISIBLE
    }

    private fun setFragment(fragment: Fragment) {
        childFragmentManager.beginTransaction().apply {
            add(R.id.fl_container, fragment, fragment.javaClass.canonicalName)

            commit()
        }
    }

    override fun onTitleBarHeightChanged(height: Int) {
        // The title bar is hidden in fullscreen, so its style and height are left alone.
        if (isFullscreen) {
            return
        }

        if (HotMapConfigHolder.getInstance().isFunOrderStyle()) {
            binding.titleBar.setBackgroundResource(R.drawable.hh_home_fun_order_bg_header)
        } else {
            binding.titleBar.setBackgroundResource(R.drawable.hh_home_bg_header)
        }

        // When the title bar has no layout params, null is assigned back and the new height is
        // dropped.
        binding.titleBar.layoutParams = binding.titleBar.layoutParams?.apply {
            this.height = height
        }
    }

    /**
     * On a miss the current view is searched; a null result is not stored, so a missing id is
     * searched again on every call.
     */
    fun findCachedViewById(id: Int): View? =
        viewCache[id] ?: kotlin.run {
            val v = view?.findViewById<View>(id)

            v?.let { viewCache[id] = it }

            v
        }

    /**
     * Runs after super.onDestroyView, so the next view starts with an empty cache.
     */
    fun clearViewCache() {
        viewCache.clear()
    }
}
