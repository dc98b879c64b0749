/*
 * Tests the passport module: LoginRelativeBiz requests, cached driver and IM preferences, the ID
 * card view binding, and logout tracking together with the sign-in screen's legal links. The
 * request test feeds canned JSON from a mock server and collects every callback result into
 * answers through Answer. It waits after each call, so requests and answers line up in order. The
 * login and location set up front supply the token, city and coordinates that the requests send.
 */
package com.didi.sdk.foundation.passport

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.didi.sdk.business.api.LocationInfo
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.passport.api.LoginRelativeBiz
import com.didi.sdk.foundation.passport.idcard.ValidateIdCardBinding
import com.didi.sdk.foundation.passport.model.ChildCompanyResponse
import com.didi.sdk.foundation.passport.model.LoginResponse
import com.didi.sdk.foundation.passport.model.NCheckIdStatusResponse
import com.didi.sdk.foundation.passport.prefs.DriverInfoPrefs
import com.didi.sdk.foundation.passport.prefs.ImPrefs
import com.didi.sdk.foundation.passport.prefs.PassportTrackUtil
import com.didi.unifylogin.api.LoginApi
import com.didi.unifylogin.api.LoginApiFacade
import com.didichuxing.omega.sdk.init.OmegaSDK
import com.peltelin.driver.app.DriverApp
import com.peltelin.driver.app.ProtocolUrls
import com.peltelin.driver.awaitMain
import com.peltelin.driver.other.privacy.PrivacyProtocolManager
import com.peltelin.driver.startServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PassportTest {
    private val app = DriverApp.getInstance()
    private val answers = mutableListOf<BaseNetResponse>()

    /**
     * Puts both success and error responses into one list, so a test can check their order and
     * parsed classes. Each call site delegates a typed callback interface to it.
     */
    private inner class Answer<T : BaseNetResponse> : NetRequestCallback<T> {
        override fun onReceiveResponse(id: String, response: T) { answers += response }
        override fun onReceiveError(id: String, error: BaseNetResponse) { answers += error }
    }

    @Test fun requestsSendTheirParamsAndParseTheAnswers() {
        // Three canned bodies are served in request order, and the last one carries errno 2172 for
        // the ticket change.
        val server = startServer("""{"errno":0}""", """{"errno":0,"errmsg":"in"}""", """{"errno":2172,"errmsg":"web"}""")
        // City 12 and these coordinates are what dLogin and dChangeTicket send as city_id, lat and
        // lng.
        LocationInfo.getInstance().update(12, 39.5, 116.25)
        // Token tk is what dChangeTicket sends. dLogin is passed null as its first argument and
        // sends an empty token.
        LoginApi.getInstance().login("u1", "130", "tk")
        val biz = LoginRelativeBiz()
        biz.doCheckIdCardStatus("t1", object : NetRequestCallback<NCheckIdStatusResponse> by Answer() {})
        awaitMain { answers.size == 1 }
        biz.doLoginByTicket(null, "11010519491231002X", object : NetRequestCallback<LoginResponse> by Answer() {})
        awaitMain { answers.size == 2 }
        biz.dChangeTicket("c2", 3, object : NetRequestCallback<ChildCompanyResponse> by Answer() {})
        awaitMain { answers.size == 3 }
        val sent = List(3) { server.takeRequest().let { it.path + " " + it.body.readUtf8() } }
        // dCheckIdCardStatus sends only the token passed to it, not the logged-in one.
        assertEquals(listOf("/dCheckIdCardStatus/index token=t1", "/dLogin/index token=&id_card_no=11010519491231002X&city_id=12",
            "/dChangeTicket token=tk&sub_company_id=c2&product_type=3&lat=39.5&lng=116.25"), sent)
        // Each answer is parsed into its callback's response class, the errno 2172 answer
        // included.
        assertEquals(listOf(NCheckIdStatusResponse::class, LoginResponse::class, ChildCompanyResponse::class), answers.map { it::class })
        assertEquals(LoginRelativeBiz.ERRNO_JUMP_WEB, answers[2].errno)
    }

    @Test fun prefsReadWhatIsStoredWithTheirDefaultsAndCaches() {
        val driverInfo = app.getSharedPreferences("driverInfo", Context.MODE_PRIVATE)
        // Values are written straight into the driverInfo file that DriverInfoPrefs reads.
        driverInfo.edit().putString(DriverInfoPrefs.KEY_CAR_TYPE, "suv").putInt(DriverInfoPrefs.KEY_DRIVER_ROLE, 1).commit()
        val prefs = DriverInfoPrefs.getInstance(app)
        assertEquals("suv" to 1, prefs.getCarType() to prefs.getDriverRole())
        // clearDriverInfo resets the role to DEFAULT_ROLE but keeps the car type.
        prefs.clearDriverInfo()
        assertEquals("suv" to DriverInfoPrefs.DEFAULT_ROLE, prefs.getCarType() to prefs.getDriverRole())

        val im = app.getSharedPreferences("imconfig", Context.MODE_PRIVATE)
        im.edit().putString("new_driver_id", "x9").putString("driver_phone", "13800000000").commit()
        val imPrefs = ImPrefs.getInstance(app)
        // A non-numeric new_driver_id gives uid 0.
        assertEquals(0L, imPrefs.getUid())
        im.edit().putString("new_driver_id", "42").commit()
        assertEquals(42L, imPrefs.getUid())
        // After a numeric id has been read, later writes are not seen: getDriverId still returns
        // 42 after 43 is stored.
        im.edit().putString("new_driver_id", "43").commit()
        assertEquals("42", imPrefs.getDriverId())
        assertEquals("13800000000", imPrefs.getDriverPhone())
        // getLoginUid follows the current LoginApi login rather than the imconfig file.
        LoginApi.getInstance().login("u7", "130", "tk")
        assertEquals("u7", imPrefs.getLoginUid())
    }

    @Test fun idCardBindingBindsItsLayoutOrNamesTheMissingView() {
        val binding = ValidateIdCardBinding.inflate(LayoutInflater.from(app))
        // getRootLayout and getRoot return the same view.
        assertEquals(binding.getRootLayout(), binding.getRoot())
        assertEquals("Next", binding.tvNext.text.toString())
        // A layout lacking et_id_num makes bind throw an NPE whose message names the full resource
        // ID.
        val error = assertThrows(NullPointerException::class.java) {
            ValidateIdCardBinding.bind(FrameLayout(app).apply { addView(TextView(app)) })
        }
        assertEquals("Missing required view with ID: com.peltelin.driver:id/et_id_num", error.message)
    }

    @Test fun logoutEventsAreTrackedAndLawsReachTheSignIn() {
        PassportTrackUtil.trackLogoutEvent(3)
        PassportTrackUtil.trackLogoutSucceedEvent()
        val events = OmegaSDK.getEvents().takeLast(2)
        assertEquals(listOf("tech_kickoff_report", "hh_driver_login_en"), events.map { it.eventId })
        // Scene 3 is recorded as the scene attribute of tech_kickoff_report, with a null params
        // attribute.
        assertEquals(mapOf("scene" to 3, "params" to null), events[0].attrs.filterKeys { it == "scene" || it == "params" })

        // initPassport gives the login config two laws in order: customer service first, then the
        // privacy policy.
        PrivacyProtocolManager.initPassport(app)
        assertEquals(listOf(ProtocolUrls.getCustomerServiceUrl(), ProtocolUrls.getPrivacyPolicyUrl()),
            LoginApiFacade.getConfigApi().laws.map { it.url })
    }
}
