/*
 * Loads the SecurityReportApi implementation through ServiceLoader and checks that reportData with
 * false puts SecurityWrapper in UNCOM mode. The login happens after reportData, yet all three
 * reports carry uid d5, so the user id is read when each report is made. Each report pairs its
 * event name with the order id or the event text.
 */
package com.didi.sdk.business.securityreport

import com.didi.sdk.business.api.ReportData
import com.didi.sdk.business.api.SecurityReportApi
import com.didi.security.wireless.adapter.SecurityWrapper
import com.didi.unifylogin.api.LoginApi
import com.didichuxing.foundation.spi.ServiceLoader
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SecurityReportTest {
    @Test fun theLoadedAdapterStartsTheSdkForTheSignedInUserAndReportsOrders() {
        val api = ServiceLoader.load(SecurityReportApi::class.java).get()
        api.reportData(ReportData(RuntimeEnvironment.getApplication(), false))
        assertEquals(SecurityWrapper.uMode.UNCOM, SecurityWrapper.getMode())
        LoginApi.getInstance().login("d5", "137", "tk5")
        api.reportGrabOrder("o1")
        api.reportRefuseOrder("o2")
        api.listener.reportEvent("shake")
        assertEquals(listOf("event_grab_order o1 d5", "event_refuse_order o2 d5", "event shake d5"),
            SecurityWrapper.getReports().map { "${it.event} ${it.data} ${it.uid}" })
    }
}
