/*
 * Sends passport requests for ID card review status, login with a ticket and ID card number, and
 * switching to a sub company. Each method builds a NetRequest inside ThreadUtils.runInBackground
 * and passes it, with the caller's nullable callback, to the shared NetManager instance.
 */
package com.didi.sdk.foundation.passport.api

import com.didi.sdk.business.api.LocationInfo
import com.didi.sdk.business.api.UserStore
import com.didi.sdk.foundation.net.NetManager
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.passport.model.ChildCompanyResponse
import com.didi.sdk.foundation.passport.model.LoginResponse
import com.didi.sdk.foundation.passport.model.NCheckIdStatusResponse
import com.didi.sdk.tools.utils.ThreadUtils

class LoginRelativeBiz {

    /**
     * 查询身份证审核状态
     * @param token 用户token
     * @param callback 请求结果回调
     */
    fun doCheckIdCardStatus(token: String, callback: NetRequestCallback<NCheckIdStatusResponse>?) {
        ThreadUtils.runInBackground {
            // Signing is turned off, and the token goes as a plain parameter instead of through
            // setToken.
            val netParams = NetRequest.Builder()
                    .path("dCheckIdCardStatus/index")
                    .setNeedSign(false)
                    .addParam("token", token)
                    .build()
            NetManager.getInstance().send(netParams, callback)
        }
    }

    /**
     * 使用ticket和身份证号登录
     */
    fun doLoginByTicket(ticket: String?, idCardNo: String?, callback: NetRequestCallback<LoginResponse>?) {
        ThreadUtils.runInBackground {
            // A null ticket or ID card number is sent as an empty string instead of being left
            // out, and the city ID is read from LocationInfo when the background block runs.
            val netParams = NetRequest.Builder()
                    .path("dLogin/index")
                    .setNeedSign(false)
                    .addParam("token", ticket ?: "")
                    .addParam("id_card_no", idCardNo ?: "")
                    .addParam("city_id", LocationInfo.getInstance().getCityId())
                    .build()
            NetManager.getInstance().send(netParams, callback)
        }
    }


    /**
     * 公司切换 dChangeTicket
     * @param companyId 公司ID
     * @param callback 请求结果回调
     */
    fun dChangeTicket(companyId: String?, productType: Int ,callback: NetRequestCallback<ChildCompanyResponse>?) {
        ThreadUtils.runInBackground {
            // Unlike the other two requests, this one attaches the stored user token through
            // setToken, leaves signing at the builder's default and sends the current latitude and
            // longitude.
            val netParams = NetRequest.Builder().setToken(
                    UserStore.getInstance().token)
                    .path("dChangeTicket")
                    .addParam("sub_company_id", companyId ?: "")
                    .addParam("product_type",productType)
                    .addParam("lat", LocationInfo.getInstance().getLat())
                    .addParam("lng", LocationInfo.getInstance().getLng())
                    .build()
            NetManager.getInstance().send(netParams, callback)
        }
    }

    companion object{
        //h5 跳转错误码
        const val ERRNO_JUMP_WEB = 2172
    }
}
