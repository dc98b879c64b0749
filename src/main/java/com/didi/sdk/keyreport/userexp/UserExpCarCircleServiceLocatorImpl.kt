/*
 * Supplies the car-circle repository, backed by a new RpcServiceCarCircle built on each call.
 */
package com.didi.sdk.keyreport.userexp

import android.content.Context
import com.didi.sdk.keyreport.RpcServiceFactory
import com.didi.sdk.keyreport.tools.RpcServiceCarCircle
import com.didi.sdk.keyreport.userexp.repository.UserExpCarCircleRepository

class UserExpCarCircleServiceLocatorImpl : UserExpCarCircleServiceLocator() {

    /**
     * Only the path of this base URL is kept, since RpcServiceFactory replaces its host with the
     * host setting.
     */
    override fun getCarCircleServiceLocator(context: Context): UserExpCarCircleRepository =
        UserExpCarCircleRepository(RpcServiceFactory.create(context, RpcServiceCarCircle::class.java,
            "https://eco-map.example/"))
}
