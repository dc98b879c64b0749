/*
 * Reloads the fragment's order list when an invite fails; no other invite outcome is handled.
 */
package com.didi.sdk.business.core.sfc.home.view.fragment.order

import com.didi.sdk.business.core.sfc.api.interfaces.OnInviteResultListener

class InviteResultListener(private val fragment: MatchOrderListFragment) : OnInviteResultListener {
    override fun onInviteError() {
        fragment.presenter().refreshList()
    }

}
