/*
 * Walks the permission request flow of the permission model classes on a Robolectric
 * FragmentActivity. While the system request is pending, a description view tagged
 * permission_request_desc is shown. The result goes to RequestCallback as granted or denied and is
 * tracked as an event whose type attribute depends on the permission and use requested. After a
 * denial, camera waits for a dialog choice before calling back. Storage and phone call back denied
 * first, and their dialog then asks again or opens app settings, after which the permission is
 * checked again.
 */
package com.didi.sdk.foundation.permission

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.pm.PackageManager.PERMISSION_DENIED
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.os.Looper
import android.provider.Settings
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.PermissionServiceProvider.Permission
import com.didi.sdk.business.api.PermissionServiceProvider.RequestCallback
import com.didi.sdk.business.api.PermissionTracker
import com.didi.sdk.foundation.permission.model.CalendarPermission
import com.didi.sdk.foundation.permission.model.CameraPermission
import com.didi.sdk.foundation.permission.model.PhoneInfoPermission
import com.didi.sdk.foundation.permission.model.SdCardPermission
import com.didichuxing.omega.sdk.init.OmegaSDK
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class PermissionFlowTest {
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private val answers = mutableListOf<String>()
    private val callback = object : RequestCallback {
        override fun onPermissionGranted(permission: Permission?) { answers += "granted" }
        override fun onPermissionDenied(permission: Permission?) { answers += "denied" }
    }

    /**
     * Reads the id and the type attribute of the latest tracked event.
     */
    private fun lastEvent() = OmegaSDK.getEvents().last().let { it.eventId to it.attrs["type"] }
    /**
     * Null once the description view has been removed from the content view.
     */
    private fun desc() = activity.findViewById<ViewGroup>(android.R.id.content).findViewWithTag<TextView>("permission_request_desc")?.text
    private fun dialog() = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
    private fun press(button: Int) {
        dialog().getButton(button).performClick()
        // Idles the main looper so work posted by the click runs before the test continues.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Answers the pending request as the system does, which then takes a new one. */
    private fun answerRequest(result: Int) {
        val request = shadowOf(activity).lastRequestedPermission
        // The flag is reset by reflection before the result is delivered.
        ReflectionHelpers.setField(activity, "mHasCurrentPermissionsRequest", false)
        // Every requested permission gets the same result.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size) { result })
    }

    @Test fun grantedAlreadyIsTrackedAndCalledBack() {
        shadowOf(activity.application).grantPermissions(Manifest.permission.WRITE_CALENDAR)
        CalendarPermission.get().requestPermission(activity, CalendarPermission.get().getDefault(), callback)
        // A permission that is already granted calls back synchronously and is tracked with type 5
        // for the default calendar use.
        assertEquals(listOf("granted"), answers)
        assertEquals(PermissionTracker.EVENT_GRANTED to 5, lastEvent())
        assertNull(shadowOf(activity).lastRequestedPermission)
    }

    @Test fun deniedCameraShowsTheDialogWhoseButtonsDenyOrOpenSettings() {
        val camera = CameraPermission.get()
        camera.requestPermission(activity, camera.getOnScanCode(), callback)
        // The description appears before the system answers and holds the camera title and
        // explanation.
        assertEquals("Camera access\nThe camera is used to take photos and scan codes.", desc().toString())
        answerRequest(PERMISSION_DENIED)
        // The denial removes the description, tracks type 1, and shows the tips dialog without
        // calling back yet.
        assertNull(desc())
        assertEquals(PermissionTracker.EVENT_DENIED to 1, lastEvent())
        assertEquals(activity.getString(R.string.kf_camera_permission_tips_dialog_title), shadowOf(dialog()).title)
        assertEquals(listOf<String>(), answers)
        // The negative button is what reports denied.
        press(DialogInterface.BUTTON_NEGATIVE)
        assertEquals(listOf("denied"), answers)

        camera.requestPermission(activity, camera.getOnFaceVerify(), callback)
        answerRequest(PERMISSION_DENIED)
        // The positive button starts this app's details screen in system settings for a result.
        press(DialogInterface.BUTTON_POSITIVE)
        val settings = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.intent.action)
        assertEquals("package:" + activity.packageName, settings.intent.dataString)
        // Returning with RESULT_CANCELED still reports granted, because the permission state is
        // checked again rather than the result code.
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
        shadowOf(activity).receiveResult(settings.intent, Activity.RESULT_CANCELED, null)
        assertEquals(listOf("denied", "granted"), answers)
    }

    @Test fun deniedStorageAndPhoneTellTheCallbackFirstThenOfferToAskAgainOrSettings() {
        val sdCard = SdCardPermission.get()
        sdCard.requestPermission(activity, sdCard.getOnScanQrCode(), callback)
        answerRequest(PERMISSION_DENIED)
        // Storage reports the denial at once, before any dialog choice, and is tracked with type
        // 4.
        assertEquals(listOf("denied"), answers)
        assertEquals(PermissionTracker.EVENT_DENIED to 4, lastEvent())
        val first = shadowOf(activity).lastRequestedPermission
        // The positive button issues a fresh system request, a different object from the first
        // one.
        press(DialogInterface.BUTTON_POSITIVE)
        assertNotSame(first, shadowOf(activity).lastRequestedPermission)
        // Granting that second request reports granted through the same callback.
        answerRequest(PERMISSION_GRANTED)
        assertEquals(listOf("denied", "granted"), answers)

        val phone = PhoneInfoPermission.get()
        phone.requestPermission(activity, phone.getOnH5Take(), callback)
        answerRequest(PERMISSION_DENIED)
        // Phone info also reports denied at once.
        assertEquals(listOf("denied", "granted", "denied"), answers)
        // Here the positive button opens settings instead of asking again.
        press(DialogInterface.BUTTON_POSITIVE)
        val settings = shadowOf(activity).nextStartedActivityForResult
        // Coming back from settings without the permission reports denied a second time.
        shadowOf(activity).receiveResult(settings.intent, Activity.RESULT_CANCELED, null)
        assertEquals(listOf("denied", "granted", "denied", "denied"), answers)
    }
}
