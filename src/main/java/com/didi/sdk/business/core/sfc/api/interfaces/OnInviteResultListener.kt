/*
 * Callback for invitation results whose two methods default to doing nothing.
 */
package com.didi.sdk.business.core.sfc.api.interfaces

interface OnInviteResultListener {
    /**
     * 邀约操作成功
     */
    fun onInviteFinish() {}

    /**
     * 邀约操作失败
     */
    fun onInviteError() {}

}
