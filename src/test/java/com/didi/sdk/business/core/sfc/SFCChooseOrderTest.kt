/*
 * Covers the choose-order page. SfcChooseOrderPageLambda and PreCancelTravelInfoLambda run as
 * suspend calls inside runBlocking and write their results into one SFCChooseOrderViewModel.
 * SFCChooseOrderBiz.cancelTravel reports through a NetRequestCallback instead. The page request
 * carries the travel id plus the city and coordinates held by LocationInfo. A nonzero errno and a
 * request with no valid reply are handled differently. The page is cleared in both cases.
 * Pre-cancel info survives an errno and is cleared only when the request itself fails.
 */
package com.didi.sdk.business.core.sfc

import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.DialogManager
import com.didi.sdk.business.api.LocationInfo
import com.didi.sdk.business.core.sfc.chooseorder.api.SFCChooseOrderBiz
import com.didi.sdk.business.core.sfc.chooseorder.model.SFCCancelTravelResponse
import com.didi.sdk.business.core.sfc.chooseorder.model.SFCChooseOrderResponse
import com.didi.sdk.business.core.sfc.chooseorder.viewmodel.PreCancelTravelInfoLambda
import com.didi.sdk.business.core.sfc.chooseorder.viewmodel.SFCChooseOrderViewModel
import com.didi.sdk.business.core.sfc.chooseorder.viewmodel.SfcChooseOrderPageLambda
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.peltelin.driver.awaitMain
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SFCChooseOrderTest {
    /**
     * Each test instance gets a fresh view model, so LiveData values start unset except where a
     * test sets them.
     */
    private val vm = SFCChooseOrderViewModel()

    init {
        Robolectric.buildActivity(FragmentActivity::class.java).setup()
        // City 5 at 30.5, 104.25 is what the page request must send as city_id, lat and lng.
        LocationInfo.getInstance().update(5, 30.5, 104.25)
    }

    /**
     * runBlocking gives the suspend call a scope and waits for it; the LiveData results are still
     * awaited afterwards with awaitMain.
     */
    private fun page() = runBlocking { SfcChooseOrderPageLambda("t1", vm).invokeSuspendWithScope(this) }

    private fun preCancel() = runBlocking { PreCancelTravelInfoLambda("t1", vm).invokeSuspendWithScope(this) }

    private fun toast() = ShadowToast.getTextOfLatestToast()

    @Test fun pageFillsTheViewModelAndClosesTheLoadingDialog() {
        val server = serve("dGetSfcChooseOrderPage" to """{"errno":0,"data":{}}""")
        DialogManager.getInstance().showLoading()
        page()
        awaitMain { vm.chooseOrderPage.value != null }
        val form = server.requestTo("dGetSfcChooseOrderPage").form
        assertEquals(listOf("t1", "5", "30.5", "104.25"), listOf("travel_id", "city_id", "lat", "lng").map { form[it] })
        assertNotNull(form["device_id"])
        // A successful page turns loading off and dismisses the loading dialog shown before the
        // call.
        assertEquals(false, vm.loading.value)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test fun pageErrorsClearThePageAndStopLoading() {
        serve("dGetSfcChooseOrderPage" to """{"errno":3,"errmsg":"no travel"}""")
        // A page is set first so that the later wait proves the errno reply clears it.
        vm.chooseOrderPage.value = SFCChooseOrderResponse.Data()
        page()
        awaitMain { vm.chooseOrderPage.value == null }
        awaitMain { toast() == "no travel" }
        // serve() with no routes leaves the request without a valid reply. loading is set true
        // first, so the wait shows that this failure also turns it off, while the page stays null.
        serve()
        vm.loading.value = true
        page()
        awaitMain { vm.loading.value == false }
        assertNull(vm.chooseOrderPage.value)
    }

    @Test fun preCancelInfoIsKeptOnErrnoAndClearedOnTransportError() {
        serve("dGetPreCancelTravelInfo" to """{"errno":0,"data":{}}""")
        preCancel()
        awaitMain { vm.preCancelTravelInfo.value != null }
        serve("dGetPreCancelTravelInfo" to """{"errno":7,"errmsg":"too late"}""")
        preCancel()
        awaitMain { toast() == "too late" }
        // errno 7 toasts its errmsg but keeps the info from the earlier successful call.
        assertNotNull(vm.preCancelTravelInfo.value)
        serve()
        // With nothing served, the same call clears the info.
        preCancel()
        awaitMain { vm.preCancelTravelInfo.value == null }
    }

    @Test fun cancelTravelSendsTheTravel() {
        val server = serve("dCancelTravel" to """{"errno":0,"errmsg":"cancelled"}""")
        val answers = mutableListOf<String?>()
        // An errno 0 reply goes to onReceiveResponse, whose errmsg is collected; the form must
        // carry travel_id t9.
        runBlocking {
            SFCChooseOrderBiz.cancelTravel("t9", object : NetRequestCallback<SFCCancelTravelResponse> {
                override fun onReceiveResponse(id: String?, response: SFCCancelTravelResponse?) { answers += response?.errmsg }
                override fun onReceiveError(id: String?, error: BaseNetResponse?) {}
            })
        }
        awaitMain { answers == listOf("cancelled") }
        assertEquals("t9", server.requestTo("dCancelTravel").form["travel_id"])
    }
}
