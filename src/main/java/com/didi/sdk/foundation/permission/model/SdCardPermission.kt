/*
 * Provides one shared storage-permission checker and two permission descriptors for the permission
 * service, and reacts to the result of a request. Both descriptors ask for the external-storage
 * write permission and name this class as their checker. They differ only in request code and
 * compulsiveness. A grant or denial goes to the shared notifier first, then to the caller's
 * callback. A denial also shows a dialog that can start the request again.
 */
package com.didi.sdk.foundation.permission.model

import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.PermissionResultNotifier
import com.didi.sdk.business.api.PermissionServiceProvider
import com.didi.sdk.foundation.permission.PermissionTexts
import com.didi.sdk.foundation.permission.R
import com.didi.sdk.foundation.permission.getResString

class SdCardPermission: AbsPermission(), PermissionServiceProvider.SdCardPermission {

    companion object {
        /**
         * These codes are returned by getRequestCode to tell the two descriptors apart; both
         * descriptors return the same getScene value.
         */
        const val SCENE_SAVE_IMAGE = 0
        const val SCENE_SCAN_QR_CODE = 1

        /**
         * Kotlin's default lazy is synchronized, so one instance is built on the first get() call
         * and reused after that.
         */
        private val instance: SdCardPermission by lazy { SdCardPermission() }

        @JvmStatic
        fun get(): SdCardPermission = instance
    }

    /**
     * Each call returns a new anonymous object; this one is not compulsive.
     */
    override fun getOnH5TakePic(): PermissionServiceProvider.Permission = object : PermissionServiceProvider.Permission {
        override fun getRequestCode(): Int = SCENE_SAVE_IMAGE

        override fun getString(): Array<String> = arrayOf("android.permission.WRITE_EXTERNAL_STORAGE")

        override fun getDesc(): String = "\u5b58\u50a8"

        override fun getCheckerClz(): Class<SdCardPermission> = SdCardPermission::class.java

        override fun checkOnPageStarted(): Boolean = false

        override fun isCompulsive(): Boolean = false

        override fun getScene(): Int = 5
    }

    /**
     * Same permission as getOnH5TakePic, but isCompulsive returns true.
     */
    override fun getOnScanQrCode(): PermissionServiceProvider.Permission = object : PermissionServiceProvider.Permission {
        override fun getRequestCode(): Int = SCENE_SCAN_QR_CODE

        override fun getString(): Array<String> = arrayOf("android.permission.WRITE_EXTERNAL_STORAGE")

        override fun getDesc(): String = "\u5b58\u50a8"

        override fun getCheckerClz(): Class<SdCardPermission> = SdCardPermission::class.java

        override fun checkOnPageStarted(): Boolean = false

        override fun isCompulsive(): Boolean = true

        override fun getScene(): Int = 5
    }

    override fun handlePermissionGranted(activity: FragmentActivity, callback: PermissionServiceProvider.RequestCallback?, permission: PermissionServiceProvider.Permission) {
        // The notifier is told before the callback, so it hears the result even when the callback
        // is null.
        PermissionResultNotifier.getInstance().notifyGranted(4, permission)
        callback?.onGranted(permission)
    }

    override fun performShowPermissionRequestDesc(activity: FragmentActivity, permission: PermissionServiceProvider.Permission) {
        // The same storage texts are shown for either descriptor.
        showRequestDesc(activity, PermissionTexts.sdCardDescTitle(), PermissionTexts.sdCardDescContent())
    }

    override fun handlePermissionDenied(activity: FragmentActivity, callback: PermissionServiceProvider.RequestCallback?, permission: PermissionServiceProvider.Permission) {
        PermissionResultNotifier.getInstance().notifyDenied(4, permission)
        // The callback hears about the denial before the dialog appears, and the same callback is
        // handed to a retry.
        callback?.onDenied(permission)

        val title = PermissionTexts.sdCardDeniedTitle()
        val subTitle = PermissionTexts.sdCardDeniedContent()
        val acceptName = getResString(R.string.not_open)
        val respondName = getResString(R.string.go_open)

        // "Go open" asks for the permission again
        showPermissionDialog(activity, title, subTitle, acceptName, respondName = respondName, respondListener = {
            requestPermission(activity, permission, callback)
        })
    }
}
