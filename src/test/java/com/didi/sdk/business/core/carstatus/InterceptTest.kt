/*
 * Exercises the intercept handling of car-status models through two entry points:
 * ServingInterceptUtil.doIntercept, which acts on a model against a given activity, and
 * CarStatusApi.intercept, which wraps a model in an InterceptParam and reports whether it handled
 * it. The first test walks one activity through a notice dialog, a URL launch and face
 * verification with both outcomes. The second test first brings the recorder service up from a
 * mocked config, then checks the permission request and a set of inputs that must answer false.
 * The second test finishes the shared activity partway through, so any case placed after that step
 * sees a finishing activity.
 */
package com.didi.sdk.business.core.carstatus

import android.Manifest
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.FaceVerifyService
import com.didi.sdk.business.core.carstatus.api.CarStatusApi
import com.didi.sdk.business.core.carstatus.api.model.InterceptModel
import com.didi.sdk.business.core.carstatus.api.model.InterceptParam
import com.didi.sdk.business.view.dialog.hh.center_style.HHNoticeDialogFragment
import com.didi.sdk.business.view.dialogInfo
import com.didi.sdk.business.view.dialogs
import com.didi.sdk.foundation.core.audiorecorder.api.RecorderManager
import com.peltelin.driver.app.DriverApp
import com.peltelin.driver.app.third.audiorecorder.AudioRecorderInitHelper
import com.peltelin.driver.awaitMain
import com.peltelin.driver.order_serving.carpool.routeplan.ServingInterceptUtil
import com.peltelin.driver.order_serving.tripend.serve
import com.peltelin.driver.order_serving.serving.ordercache.OrderCache
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class InterceptTest {
    /**
     * JUnit builds a fresh test instance per test method, so each test gets its own resumed
     * activity; the second test finishes it on purpose.
     */
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    /**
     * Every model, null included, goes through InterceptParam.Builder, so this covers a param
     * whose model is null; the bare null param is tested separately.
     */
    private fun intercept(model: InterceptModel?) = CarStatusApi.getInstance().intercept(InterceptParam.Builder().build(model))

    /**
     * Only the URL and the biz value vary between cases; the third argument is fixed at "s1".
     */
    private fun other(url: String? = null, biz: Int = 0) = InterceptModel.OtherData(url, biz, "s1")

    @Test fun servingInterceptShowsOpensVerifiesOrAsks() {
        val info = dialogInfo("Stop", "OK" to 1)
        ServingInterceptUtil.doIntercept(activity, InterceptModel(2, info))
        assertTrue(activity.dialogs().single() is HHNoticeDialogFragment)
        // After the dialog shows, the test expects windowStyle to read 1 on the same info object,
        // so doIntercept writes into the passed model.
        assertEquals(1, info.windowStyle)

        // Type 4 with a URL starts an activity whose intent data is exactly that URL, read back
        // through the shadow's next started intent.
        ServingInterceptUtil.doIntercept(activity, InterceptModel(4, otherData = other("https://rules.example/a")))
        assertEquals("https://rules.example/a", shadowOf(activity).nextStartedActivity.dataString)

        // A strive order is saved first so that a successful verification can be seen clearing it
        // at the getOrderInfo check.
        OrderCache.getInstance().saveStriveOrder(null, "o1")
        ServingInterceptUtil.doIntercept(activity, InterceptModel(5, otherData = other()))
        // With biz left at 0, the pending verification carries 80000; with biz 7 below, it carries
        // 7, so a non-zero biz replaces the default.
        assertEquals(80000, FaceVerifyService.getInstance().pending!!.bizCode)
        FaceVerifyService.getInstance().finish(true)
        assertNull(OrderCache.getInstance().getOrderInfo())
        ServingInterceptUtil.doIntercept(activity, InterceptModel(5, otherData = other(biz = 7)))
        assertEquals(7, FaceVerifyService.getInstance().pending!!.bizCode)
        // A failed verification finishes the activity instead of clearing anything.
        FaceVerifyService.getInstance().finish(false)
        assertTrue(activity.isFinishing)
    }

    @Test fun recordPermissionIsAskedAndWhatCannotBeHandledAnswersFalse() {
        // The record-config endpoint must answer before the helper initialises, otherwise the wait
        // below never ends.
        serve("/dGetRecordConfig" to """{"errno":0,"data":{"app_id":"a1","token":"t1"}}""")
        AudioRecorderInitHelper.init(DriverApp.getInstance())
        // Polls on the main thread until the recorder service reports initialised, since type 7
        // depends on it.
        awaitMain { RecorderManager.getInstance().service.isInitialized() }
        assertTrue(intercept(InterceptModel(7)))
        // The request lands on the test activity and asks for exactly one permission,
        // RECORD_AUDIO.
        assertArrayEquals(arrayOf(Manifest.permission.RECORD_AUDIO), shadowOf(activity).lastRequestedPermission.requestedPermissions)

        // Each of the following calls must return false: a null param, a null model, type 1, type
        // 4 with an empty URL, type 5 with no other data and type 6 with a dialog.
        assertFalse(CarStatusApi.getInstance().intercept(null))
        assertFalse(intercept(null))
        assertFalse(intercept(InterceptModel(1)))
        assertFalse(intercept(InterceptModel(4, otherData = other(""))))
        assertFalse(intercept(InterceptModel(5)))
        assertFalse(intercept(InterceptModel(6, dialogInfo("x"))))
        // Finishing the activity before the type 3 case checks that a dialog is refused when the
        // activity is going away.
        activity.finish()
        assertFalse(intercept(InterceptModel(3, dialogInfo("x"))))
        // None of the false cases, including the two that carried dialog info, may leave a dialog
        // behind.
        assertTrue(activity.dialogs().isEmpty())
    }
}
