/*
 * Wraps one fixed fragment as a no-argument function, so every call returns that same instance.
 */
package com.didi.sdk.business.core.sfc.home.view.fragment.order

import androidx.fragment.app.Fragment

class FragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return getFragment()
    }

    fun getFragment(): Fragment {
        return fragment
    }

}
