package com.peltelin.driver.util

import android.content.Context
import com.didi.sdk.business.api.SchemeRouter
import com.peltelin.driver.app.ProtocolUrls

object CustomerServiceUtil {
    /** Opens the customer-service page on the app's host. */
    @JvmStatic
    fun contactCustomerService(context: Context) {
        SchemeRouter.getInstance().open(context, ProtocolUrls.getCustomerServiceUrl())
    }
}
