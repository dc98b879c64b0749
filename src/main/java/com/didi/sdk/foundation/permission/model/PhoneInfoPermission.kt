/*
 * Describes the device-information permission (READ_PHONE_STATE) by building on AbsPermission. The
 * overridden hooks show a usage explanation, report each grant or denial, and pass the result to
 * the caller's callback. On denial they also show a dialog that leads to openPermission. One
 * shared instance is reached through get().
 */
package com.didi.sdk.foundation.permission.model

import android.Manifest
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.PermissionReporter
import com.didi.sdk.business.api.PermissionServiceProvider
import com.didi.sdk.foundation.permission.R
import com.didi.sdk.foundation.permission.ResourceHelper
import kotlin.jvm.JvmStatic

/**
 * 设备信息权限
 */
class PhoneInfoPermission : AbsPermission(), PermissionServiceProvider.PhoneInfoPermission {

    /**
     * Each call builds a new descriptor for the H5 scene. It is optional rather than compulsive,
     * is not checked when a page starts, and uses the fixed request code 6.
     */
    override fun getOnH5Take(): PermissionServiceProvider.Permission = object : PermissionServiceProvider.Permission {
        override fun getString(): Array<String> {
            return arrayOf(Manifest.permission.READ_PHONE_STATE)
        }

        override fun getDesc(): String {
            return "读取设备信息"
        }

        override fun isCompulsive(): Boolean {
            return false
        }

        override fun getScene(): Int {
            return H5_TAKE
        }

        override fun getCheckerClz(): Class<PhoneInfoPermission> {
            return PhoneInfoPermission::class.java
        }

        override fun checkOnPageStarted(): Boolean {
            return false
        }

        override fun getRequestCode(): Int {
            return 6
        }
    }

    /**
     * The title and text are fixed, so every scene sees the same explanation.
     */
    override fun performShowPermissionRequestDesc(activity: FragmentActivity, permission: PermissionServiceProvider.Permission) {
        permission.getScene()
        showPermissionRequestDesc(activity, "设备权限使用说明", "用于检测您的设备是否被盗，保障人车一致和账号安全")
    }

    /**
     * The result is reported and the explanation is dismissed before the callback runs. The
     * callback is optional and is skipped when null.
     */
    override fun handlePermissionGranted(activity: FragmentActivity, callback: PermissionServiceProvider.RequestCallback?, permission: PermissionServiceProvider.Permission) {
        PermissionReporter.getInstance().reportGranted(3, permission)
        dismissPermissionRequestDesc(activity)
        callback?.onPermissionGranted(permission)
    }

    /**
     * The callback hears about the denial before the dialog appears. The callback passed in here
     * is the one handed to openPermission, so it can be reached again.
     */
    override fun handlePermissionDenied(activity: FragmentActivity, callback: PermissionServiceProvider.RequestCallback?, permission: PermissionServiceProvider.Permission) {
        PermissionReporter.getInstance().reportDenied(3, permission)
        callback?.onPermissionDenied(permission)
        val prompt: String
        val content: String
        if (permission.getScene() == H5_TAKE) {
            prompt = ResourceHelper.getString(R.string.driver_sdk_permission_description_background_denied_state_phone_title)
            content = ResourceHelper.getString(R.string.driver_sdk_permission_description_background_denied_state_phone_default)
        } else {
            prompt = ResourceHelper.getString(R.string.driver_sdk_permission_description_background_denied_state_phone_title)
            content = ResourceHelper.getString(R.string.driver_sdk_permission_description_background_denied_state_phone_default)
        }
        showPermissionDialog(activity, prompt, content, ResourceHelper.getString(R.string.not_open),
            positiveText = ResourceHelper.getString(R.string.go_open), positiveAction = {
                openPermission(activity, permission, callback)
            })
    }

    companion object {
        const val H5_TAKE = 0

        /**
         * The instance is created lazily on first access through get(), and every later call
         * returns that same object.
         */
        private val instance: PhoneInfoPermission by lazy { PhoneInfoPermission() }

        @JvmStatic
        fun get(): PhoneInfoPermission = instance
    }
}
