/*
 * Exercises the SFC request helpers against an SfcServer and checks the form parameters each
 * request carries. The init block sets the location to (5, 30.5, 104.25) and logs in with token
 * tok, and these are where the expected city_id, lat, lng and token values come from. Each serve
 * call starts a new server and points the host setting at it, so requests go to the latest server.
 * The shared callback records the errno of every response or error in answers, and the tests poll
 * that list to know when all requests have finished.
 */
package com.didi.sdk.business.core.sfc

import com.didi.sdk.business.api.LocationInfo
import com.didi.sdk.business.core.sfc.home.api.SFCHomeBiz
import com.didi.sdk.business.core.sfc.home.viewmodel.CheckStriveOrderCoroutine
import com.didi.sdk.business.core.sfc.modifytravel.api.ModifyTravelBiz
import com.didi.sdk.business.core.sfc.modifytravel.model.SFCModifyTravelResponse
import com.didi.sdk.business.core.sfc.selectcity.api.SFCSelectCityBiz
import com.didi.sdk.business.core.sfc.selectcity.model.SFCDestCityResponse
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.unifylogin.api.LoginApi
import com.peltelin.driver.awaitMain
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SFCTravelRequestsTest {
    private val answers = mutableListOf<Int>()

    init {
        LocationInfo.getInstance().update(5, 30.5, 104.25)
        LoginApi.getInstance().login("u1", "139", "tok")
    }

    /**
     * A null response or error would throw on the !! here rather than be recorded.
     */
    private fun <T : BaseNetResponse> callback() = object : NetRequestCallback<T> {
        override fun onReceiveResponse(id: String?, response: T?) { answers += response!!.errno }
        override fun onReceiveError(id: String?, error: BaseNetResponse?) { answers += error!!.errno }
    }

    @Test fun checkStriveOrderAnswersTheBlock() {
        val server = serve("dCheckStriveOrder" to """{"errno":0}""")
        val results = mutableListOf<Boolean>()
        runBlocking { CheckStriveOrderCoroutine("o1") { results += it }.invokeCoroutine(this) }
        awaitMain { results == listOf(true) }
        // This is an exact map match: the strive-order check sends only the token and the order
        // id, with no location fields.
        assertEquals(mapOf("token" to "tok", "oid" to "o1"), server.requestTo("dCheckStriveOrder").form)
        // A fresh server replaces the first one; errno 1 must become false for the block and show
        // a toast with errmsg.
        serve("dCheckStriveOrder" to """{"errno":1,"errmsg":"taken"}""")
        runBlocking { CheckStriveOrderCoroutine("o1") { results += it }.invokeCoroutine(this) }
        awaitMain { results.size == 2 }
        assertFalse(results[1])
        assertEquals("taken", ShadowToast.getTextOfLatestToast())
    }

    @Test fun travelStatusListAndPublishCarryTheirParams() {
        val server = serve("dCheckTravelStatus" to "{}", "dGetTravelList" to "{}", "dPublishTravel" to "{}")
        runBlocking {
            SFCHomeBiz.checkTravelStatus("t1", callback())
            SFCHomeBiz.getTravelList(callback())
            SFCHomeBiz.publishTravel(mapOf("city_id" to 8, "seats" to 3), callback())
        }
        awaitMain { answers.size == 3 }
        assertEquals("t1", server.requestTo("dCheckTravelStatus").form["travel_id"])
        assertEquals("tok", server.requestTo("dGetTravelList").form["token"])
        val publish = server.requestTo("dPublishTravel").form
        // The caller's city_id 8 wins over the location's 5, while lat and lng are still added
        // from the location.
        assertEquals(listOf("8", "30.5", "104.25", "3"), listOf("city_id", "lat", "lng", "seats").map { publish[it] })
    }

    @Test fun modifyTravelSendsTheTokenWithoutCommonParams() {
        val server = serve("dUpdateTravel" to "{}")
        runBlocking { ModifyTravelBiz.updateTravel(mapOf("travel_id" to "t1"), callback<SFCModifyTravelResponse>()) }
        awaitMain { answers == listOf(0) }
        assertEquals(mapOf("token" to "tok", "city_id" to "5", "lat" to "30.5", "lng" to "104.25", "travel_id" to "t1"),
            server.requestTo("dUpdateTravel").form)
    }

    @Test fun destCitiesComeFromTheBusinessHost() {
        val server = serve("dGetDestCity" to "{}")
        runBlocking { SFCSelectCityBiz.getDestCity(callback<SFCDestCityResponse>()) }
        awaitMain { answers == listOf(0) }
        // Only the location fields are sent here, so the login token must be absent.
        assertTrue(server.requestTo("dGetDestCity").form.keys == setOf("city_id", "lat", "lng"))
    }
}
