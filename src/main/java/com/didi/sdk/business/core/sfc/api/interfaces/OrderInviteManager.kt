/*
 * Contract for inviting an order and opening its trip detail page, with an optional per-call
 * listener plus register and unregister methods for result listeners.
 */
package com.didi.sdk.business.core.sfc.api.interfaces

import com.didi.sdk.business.core.sfc.api.model.InviteParam

interface OrderInviteManager {

    /**
     * 邀约订单并跳转至行程详情页
     */
    fun inviteAndJumpTravelDetail(param: InviteParam, listener: OnInviteResultListener? = null)

    /**
     * 注册订单邀约结果的监听
     */
    fun registerInviteResultListener(listener: OnInviteResultListener)

    /**
     * 取消订单邀约结果的监听
     */
    fun unregisterInviteResultListener(listener: OnInviteResultListener)

}
