/*
 * Carries out the microphone permission flow on top of AbsPermission. check and request are the
 * entry points: request wraps the scene in a MicPermission and the caller's callback in an Answer,
 * then hands both to the inherited requestPermission. The overrides are the base class's hooks for
 * showing the request's description and for each answer, and they share the card and dialog
 * fields. Every answer these methods give is also reported to AudioRecordContext.dispatcher.
 */
package com.didi.sdk.foundation.core.audiorecorder.mic_permission

import android.Manifest
import android.content.pm.PackageManager
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.PermissionServiceProvider.Permission
import com.didi.sdk.business.api.PermissionServiceProvider.RequestCallback
import com.didi.sdk.foundation.core.audiorecorder.AudioRecordContext
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizViewService
import com.didi.sdk.foundation.core.audiorecorder.api.MicPermissionCheckCallback
import com.didi.sdk.foundation.core.audiorecorder.api.SceneType
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizOnlineStateManagerDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizOrderServingManagerDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizPassportManagerDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizViewServiceDelegate
import com.didi.sdk.foundation.permission.KFPermissionConstants
import com.didi.sdk.foundation.permission.model.AbsPermission

/**
 * The recording service's microphone permission. A check answers at once when it is granted and
 * asks otherwise. A request shows the tips card while Android asks and tells the dispatcher the
 * answer; a denial shows the dialog (its text by scene) whose buttons leave it off or open the
 * settings. With no page to ask on, the answer is a denial.
 */
@Suppress("UNUSED_PARAMETER")
class MicPermissionChecker(
    private val activity: () -> FragmentActivity?,
    passportManager: BizPassportManagerDelegate,
    onlineStateManager: BizOnlineStateManagerDelegate,
    orderServingManager: BizOrderServingManagerDelegate,
    private val viewService: BizViewServiceDelegate
) : AbsPermission() {
    /**
     * The tips card shown while Android asks; hideCard clears it on either answer, so a later
     * request builds a new card.
     */
    private var card: BizViewService.BizPermissionFloatCardView? = null
    /**
     * The last denial dialog, kept only so the next denial can dismiss it first.
     */
    private var dialog: BizViewService.BizDialog? = null

    /**
     * Reads AudioRecordContext.context, so AudioRecordManager.init must already have run; before
     * that, the lateinit property throws.
     */
    fun isGranted() = ContextCompat.checkSelfPermission(AudioRecordContext.context(), Manifest.permission.RECORD_AUDIO) ==
        PackageManager.PERMISSION_GRANTED

    fun check(@SceneType scene: Int, page: FragmentActivity?, callback: MicPermissionCheckCallback?) {
        // A granted check tells the dispatcher before the caller and shows no card or dialog.
        if (isGranted()) {
            AudioRecordContext.dispatcher.notifyMicPermissionGranted()
            callback?.onPermissionGranted()
        } else {
            request(scene, page, callback)
        }
    }

    fun request(@SceneType scene: Int, page: FragmentActivity?, callback: MicPermissionCheckCallback?) {
        // The given page wins over the provider's activity; only when both are null does the
        // request end as a denial without asking Android.
        val host = page ?: activity()
        if (host == null) {
            AudioRecordContext.dispatcher.notifyMicPermissionDenied()
            callback?.onPermissionDenied()
            return
        }
        // A null callback becomes a null RequestCallback, so the hooks below still tell the
        // dispatcher but reach no caller.
        requestPermission(host, MicPermission(scene), callback?.let(::Answer))
    }

    override fun performShowPermissionRequestDesc(activity: FragmentActivity, permission: Permission) {
        // With no view service the chain yields null and nothing is shown; the content is the
        // MicPermission's description.
        card = viewService.createPermissionFloatCardView(activity)
            ?.setTitle(KFPermissionConstants.getMicWindowTitle())
            ?.setContent(permission.getDesc())
        card?.getView()?.visibility = View.VISIBLE
    }

    override fun handlePermissionGranted(activity: FragmentActivity, callback: RequestCallback?, permission: Permission) {
        // The card goes away before anyone hears the answer.
        hideCard()
        AudioRecordContext.dispatcher.notifyMicPermissionGranted()
        callback?.onPermissionGranted(permission)
    }

    override fun handlePermissionDenied(activity: FragmentActivity, callback: RequestCallback?, permission: Permission) {
        hideCard()
        AudioRecordContext.dispatcher.notifyMicPermissionDenied()
        // The scene comes back from the MicPermission built in request; for example, TRIP_CHECK
        // (2) picks the trip text, and DEFAULT or any unknown scene falls through to the start-off
        // text.
        val content = when (permission.getScene()) {
            SceneType.AUTO_END_OFF -> KFPermissionConstants.getMicDialogContentForAutoEndOff()
            SceneType.TRIP_CHECK -> KFPermissionConstants.getMicDialogContentForTrip()
            else -> KFPermissionConstants.getMicDialogContentForStartOff()
        }
        // Dismissing the earlier dialog first keeps at most one denial dialog from this checker on
        // screen.
        dialog?.dismiss()
        // The caller hears a denial only from the not-open button; the go-open button passes the
        // callback on to the inherited goToPermissionSettings instead.
        dialog = viewService.showPermissionDialog(activity, KFPermissionConstants.getMicDialogTitle(), content,
            { callback?.onPermissionDenied(permission) },
            { goToPermissionSettings(activity, permission, callback) })
    }

    private fun hideCard() {
        card?.getView()?.visibility = View.GONE
        card = null
    }

    /**
     * Holds the scene so handlePermissionDenied can read it back through getScene; every scene
     * shares the same request code.
     */
    private class MicPermission(private val scene: Int) : Permission {
        override fun getString() = arrayOf(Manifest.permission.RECORD_AUDIO)

        override fun getDesc() = KFPermissionConstants.getMicWindowContent()

        override fun getRequestCode() = REQUEST_CODE

        override fun isCompulsive() = false

        override fun getCheckerClz() = MicPermissionChecker::class.java

        override fun getScene() = scene

        override fun checkOnPageStarted() = false
    }

    /**
     * Adapts the base class's callback to the caller's callback, dropping the permission argument.
     */
    private class Answer(private val callback: MicPermissionCheckCallback) : RequestCallback {
        override fun onPermissionGranted(permission: Permission?) = callback.onPermissionGranted()

        override fun onPermissionDenied(permission: Permission?) = callback.onPermissionDenied()
    }

    private companion object {
        const val REQUEST_CODE = 4
    }
}
