/*
 * Supplies the camera permission for three scenes (H5 photo taking, code scanning and face
 * verification), each as an anonymous Permission object sharing request code 3 and this class as
 * checker, and differing in scene number and in whether it is checked when a page starts. One
 * lazily created instance is reached through get(). The AbsPermission hooks show the camera
 * rationale before a request and record each grant or denial with PermissionRecorder, passing 1. A
 * denial then opens a dialog whose two buttons either report the denial to the listener or open
 * the settings screen.
 */
package com.didi.sdk.foundation.permission.model

import android.Manifest
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.PermissionRecorder
import com.didi.sdk.business.api.PermissionServiceProvider
import com.didi.sdk.foundation.permission.PermissionDescriptions
import com.didi.sdk.foundation.permission.PermissionResources
import com.didi.sdk.foundation.permission.R

class CameraPermission : AbsPermission(), PermissionServiceProvider.CameraPermission {

    companion object {
        const val SCENE_H5_TAKE_PIC = 0

        const val SCENE_FACE_VERITY = 1

        // 扫码权限
        const val SCENE_SCAN_CODE = 2

        /**
         * by lazy synchronizes its first initialization by default, so concurrent first calls to
         * get() still share a single instance.
         */
        private val instance: CameraPermission by lazy { CameraPermission() }

        @JvmStatic
        fun get(): CameraPermission {
            return instance
        }
    }

    /**
     * Each call builds a new anonymous object, so two results from this method are never the same
     * reference.
     */
    override fun getOnH5TakePic(): PermissionServiceProvider.Permission {
        return object : PermissionServiceProvider.Permission {
            override fun getString(): Array<String> {
                return arrayOf(Manifest.permission.CAMERA)
            }

            override fun getRequestCode(): Int {
                // All three scenes return 3, so a request result cannot tell the scenes apart by
                // code; getScene carries the difference.
                return 3
            }

            override fun isCompulsive(): Boolean {
                return false
            }

            override fun getCheckerClz(): java.lang.Class<CameraPermission> {
                return CameraPermission::class.java
            }

            override fun getScene(): Int {
                return SCENE_H5_TAKE_PIC
            }

            override fun getDesc(): String {
                return "相机"
            }

            /**
             * The H5 and scan-code scenes return true here, while face verification returns false.
             */
            override fun checkOnPageStarted(): Boolean {
                return true
            }

        }
    }

    override fun getOnScanCode(): PermissionServiceProvider.Permission {
        return object : PermissionServiceProvider.Permission {
            override fun getString(): Array<String> {
                return arrayOf(Manifest.permission.CAMERA)
            }

            override fun getRequestCode(): Int {
                return 3
            }

            override fun isCompulsive(): Boolean {
                return false
            }

            override fun getCheckerClz(): java.lang.Class<CameraPermission> {
                return CameraPermission::class.java
            }

            override fun getScene(): Int {
                return SCENE_SCAN_CODE
            }

            override fun getDesc(): String {
                return "相机"
            }

            override fun checkOnPageStarted(): Boolean {
                return true
            }

        }
    }

    override fun getOnFaceVerify(): PermissionServiceProvider.Permission {
        return object : PermissionServiceProvider.Permission {
            override fun getString(): Array<String> {
                return arrayOf(Manifest.permission.CAMERA)
            }

            override fun getRequestCode(): Int {
                return 3
            }

            override fun isCompulsive(): Boolean {
                return false
            }

            override fun getCheckerClz(): java.lang.Class<CameraPermission> {
                return CameraPermission::class.java
            }

            override fun getScene(): Int {
                return SCENE_FACE_VERITY
            }

            override fun getDesc(): String {
                return "相机"
            }

            override fun checkOnPageStarted(): Boolean {
                return false
            }

        }
    }

    /**
     * The permission argument is not read, so every scene gets the same camera title and message.
     */
    override fun performShowPermissionRequestDesc(act: FragmentActivity, permission: PermissionServiceProvider.Permission) {
        showRequestDesc(act, PermissionDescriptions.cameraRequestTitle, PermissionDescriptions.cameraRequestMessage)
    }

    override fun handlePermissionGranted(
            fragmentActivity: FragmentActivity,
            listener: PermissionServiceProvider.RequestCallback?,
            permission: PermissionServiceProvider.Permission
    ) {
        // The grant is recorded before the listener runs, and a null listener skips only the
        // callback.
        PermissionRecorder.getInstance().recordGranted(1, permission)
        listener?.onGranted(permission)
    }

    override fun handlePermissionDenied(
            fragmentActivity: FragmentActivity,
            listener: PermissionServiceProvider.RequestCallback?,
            permission: PermissionServiceProvider.Permission
    ) {
        // The denial is recorded before the dialog appears, so it stays recorded even if the user
        // later opens settings and grants access.
        PermissionRecorder.getInstance().recordDenied(1, permission)
        showRequestDescDialog(
                fragmentActivity,
                PermissionDescriptions.cameraDeniedTitle,
                PermissionDescriptions.cameraDeniedMessage,
                PermissionResources.getString(R.string.not_open),
                Runnable {
                    // The not_open button is the only path in this method that calls onDenied.
                    listener?.onDenied(permission)
                },
                PermissionResources.getString(R.string.go_open),
                Runnable {
                    // The go_open button passes the listener on to doJumpPermissionSetting, which
                    // decides what the listener hears after the settings screen.
                    doJumpPermissionSetting(fragmentActivity, permission, listener)
                }
        )
    }

}
