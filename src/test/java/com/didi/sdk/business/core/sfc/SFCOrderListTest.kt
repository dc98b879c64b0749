/*
 * Calls SFCHomeBiz directly with the callback classes that feed OrderListViewModel, then checks
 * the requests and where the replies land. Business areas and destination counties each fill their
 * own LiveData. Order lists fill maps keyed by the index passed to the callback, with business and
 * sfc lists kept separate. A nonzero errno toasts its errmsg, and a request with no valid reply
 * toasts a message starting with Server Error. Neither failure changes what the view model already
 * holds. LocationInfo is set to city 5 at 30.5, 104.25 for the requests to read.
 */
package com.didi.sdk.business.core.sfc

import com.didi.sdk.business.api.LocationInfo
import com.didi.sdk.business.core.sfc.home.api.SFCHomeBiz
import com.didi.sdk.business.core.sfc.home.model.SFCIndexResponse
import com.didi.sdk.business.core.sfc.home.viewmodel.BusinessAreaCallback
import com.didi.sdk.business.core.sfc.home.viewmodel.BusinessOrderListCallback
import com.didi.sdk.business.core.sfc.home.viewmodel.DestCountyCallback
import com.didi.sdk.business.core.sfc.home.viewmodel.OrderListViewModel
import com.didi.sdk.business.core.sfc.home.viewmodel.SfcOrderListCallback
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetCallback
import com.peltelin.driver.awaitMain
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SFCOrderListTest {
    private val vm = OrderListViewModel()

    init {
        LocationInfo.getInstance().update(5, 30.5, 104.25)
    }

    private fun toast() = ShadowToast.getTextOfLatestToast()

    @Test fun filtersReachTheViewModel() {
        val server = serve(
            "dBusinessArea" to """{"errno":0,"data":{"info":[{"name":"Airport"}]}}""",
            "dGetDestCountyInfo" to """{"errno":0,"data":{"info":[{"name":"Pidu"},{"name":"Wenjiang"}]}}"""
        )
        runBlocking {
            // type 2 goes out as a form field next to the city_id the call adds by itself.
            SFCHomeBiz.getBusinessArea(mapOf("type" to 2), BusinessAreaCallback(vm))
            SFCHomeBiz.getDestCountyInfo(9, DestCountyCallback(vm))
        }
        awaitMain { vm.businessAreaLiveData.value != null && vm.destCountyLiveData.value != null }
        assertEquals(listOf("Airport"), vm.businessAreaLiveData.value!!.map { it.name })
        assertEquals(listOf("Pidu", "Wenjiang"), vm.destCountyLiveData.value!!.map { it.name })
        val area = server.requestTo("dBusinessArea")
        // The area call is tagged with businessLine sfc, while the order-list call below uses
        // sfc_order.
        assertEquals("sfc", area.getHeader("businessLine"))
        assertEquals(mapOf("city_id" to "5", "type" to "2"), area.form)
        // Unlike the area call, the county call adds lat and lng to the city ids.
        assertEquals(mapOf("target_city_id" to "9", "city_id" to "5", "lat" to "30.5", "lng" to "104.25"),
            server.requestTo("dGetDestCountyInfo").form)
    }

    @Test fun failedFiltersToastAndKeepTheirValues() {
        serve("dBusinessArea" to """{"errno":2,"errmsg":"no areas"}""")
        runBlocking { SFCHomeBiz.getBusinessArea(emptyMap(), BusinessAreaCallback(vm)) }
        awaitMain { toast() == "no areas" }
        // Only dBusinessArea is served now, so the county call gets no valid reply.
        runBlocking { SFCHomeBiz.getDestCountyInfo(9, DestCountyCallback(vm)) }
        awaitMain { toast().startsWith("Server Error") }
        // Neither failed call sets its LiveData.
        assertEquals(null to null, vm.businessAreaLiveData.value to vm.destCountyLiveData.value)
    }

    @Test fun orderListsGoToTheViewModelByTypeAndIndex() {
        val server = serve("dBusinessOrderList" to """{"errno":0}""")
        runBlocking {
            // Indexes 4 and 1 become the map keys; the failing calls below with indexes 2 and 6
            // add none.
            SFCHomeBiz.getBusinessOrderList(mapOf("page" to 1), BusinessOrderListCallback(vm, 4))
            SFCHomeBiz.getBusinessOrderList(mapOf("page" to 1), SfcOrderListCallback(vm, 1))
        }
        awaitMain { vm.businessOrderLists.value!!.keys == setOf(4) && vm.sfcOrderLists.value!!.keys == setOf(1) }
        assertEquals("sfc_order", server.requestTo("dBusinessOrderList").getHeader("businessLine"))
        serve("dBusinessOrderList" to """{"errno":5,"errmsg":"busy"}""")
        runBlocking { SFCHomeBiz.getBusinessOrderList(emptyMap(), SfcOrderListCallback(vm, 2)) }
        awaitMain { toast() == "busy" }
        serve()
        runBlocking { SFCHomeBiz.getBusinessOrderList(emptyMap(), BusinessOrderListCallback(vm, 6)) }
        awaitMain { toast().startsWith("Server Error") }
        assertEquals(setOf(4) to setOf(1), vm.businessOrderLists.value!!.keys to vm.sfcOrderLists.value!!.keys)
    }

    @Test fun sfcIndexIsAskedForTheCity() {
        val server = serve("dSfcIndex" to """{"errno":0}""")
        val answers = mutableListOf<Int>()
        runBlocking {
            SFCHomeBiz.getSfcIndex(object : NetCallback<SFCIndexResponse> {
                // errno comes from the reply body, 0 here.
                override fun onReceiveResponse(id: String?, response: SFCIndexResponse?) { answers += response!!.errno }
                override fun onReceiveError(id: String?, error: BaseNetResponse?) {}
            })
        }
        awaitMain { answers == listOf(0) }
        // The index request sends only city_id.
        assertEquals(mapOf("city_id" to "5"), server.requestTo("dSfcIndex").form)
    }
}
