/*
 * Handles the write-calendar runtime permission through one lazily created shared instance. That
 * instance supplies the default permission descriptor, shows the calendar title and description
 * before a request, and reacts to the result. A grant is tracked and then forwarded to the
 * callback. A denial is tracked and then turned into a two-button dialog, so the caller hears
 * about it only through the dialog.
 */
package com.didi.sdk.foundation.permission.model

import android.Manifest
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.PermissionServiceProvider
import com.didi.sdk.business.api.PermissionTracker
import com.didi.sdk.foundation.permission.PermissionDescriptions
import com.didi.sdk.foundation.permission.R
import com.didi.sdk.foundation.permission.getPermissionString

class CalendarPermission : AbsPermission(), PermissionServiceProvider.CalendarPermission {

    companion object {

        const val SCENE_DEFAULT = 0

        /**
         * Kotlin's default lazy is synchronized, so concurrent first calls to get() still share
         * one instance.
         */
        private val instance: CalendarPermission by lazy {
            CalendarPermission()
        }

        @JvmStatic
        fun get(): CalendarPermission {
            return instance
        }

    }

    override fun getDefault(): PermissionServiceProvider.Permission {
        // Each call builds a new anonymous descriptor, so two results of getDefault() are never
        // the same object even though their values match.
        return object : PermissionServiceProvider.Permission {
            override fun getString(): Array<out String> {
                return arrayOf(Manifest.permission.WRITE_CALENDAR)
            }

            override fun getDesc(): String {
                return getPermissionString(R.string.hh_calendar_permission_name)
            }

            override fun getRequestCode(): Int {
                return SCENE_DEFAULT
            }

            override fun isCompulsive(): Boolean {
                return false
            }

            /**
             * Points back to this class as the checker for the descriptor.
             */
            override fun getCheckerClz(): Class<CalendarPermission> {
                return CalendarPermission::class.java
            }

            override fun getScene(): Int {
                return 7
            }

            override fun checkOnPageStarted(): Boolean {
                return true
            }
        }
    }


    override fun performShowPermissionRequestDesc(activity: FragmentActivity, permission: PermissionServiceProvider.Permission) {
        showRequestDesc(activity, PermissionDescriptions.getCalendarTitle(), PermissionDescriptions.getCalendarDesc())
    }

    override fun handlePermissionGranted(activity: FragmentActivity, callback: PermissionServiceProvider.RequestCallback?, permission: PermissionServiceProvider.Permission) {
        // Tracking runs before the callback, so it is recorded even if the callback throws.
        PermissionTracker.getInstance().trackGranted(5, permission)
        callback?.onPermissionGranted(permission)
    }

    override fun handlePermissionDenied(activity: FragmentActivity, callback: PermissionServiceProvider.RequestCallback?, permission: PermissionServiceProvider.Permission) {
        PermissionTracker.getInstance().trackDenied(5, permission)

        // The decline button reports the denial to the callback. The other button hands the
        // callback on to goToPermissionSettings instead.
        showPermissionDialog(activity, PermissionDescriptions.getCalendarTitle(), PermissionDescriptions.getCalendarDesc(), getPermissionString(R.string.not_open), {
            callback?.onPermissionDenied(permission)
        }, getPermissionString(R.string.go_open), {
            goToPermissionSettings(activity, permission, callback)
        })
    }

}
