/*
 * Reports screen size, density and status bar height in pixels, either from the system-wide
 * Resources or from a given Context's resources. The system status bar height is looked up once
 * through the platform "status_bar_height" dimension and cached in a companion field; the Activity
 * overload instead reads the window's visible frame.
 */
package com.didi.sdk.tools.utils

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.Rect

class ScreenUtil private constructor() {

    companion object {

        /**
         * Zero means "not yet found", so if no such dimension exists every call repeats the
         * lookup.
         */
        private var statusBarHeight: Int = 0

        /**
         * Status bar height from the system dimension, cached after the first lookup
         */
        @JvmStatic
        fun getStatusBarHeight(): Int {
            if (statusBarHeight != 0) {
                return statusBarHeight
            }
            val resourceId = Resources.getSystem().getIdentifier("status_bar_height", "dimen", "android")
            // getIdentifier returns 0 when the resource is missing, leaving the height at 0.
            if (resourceId > 0) {
                statusBarHeight = Resources.getSystem().getDimensionPixelSize(resourceId)
            }
            return statusBarHeight
        }

        /**
         * Status bar height taken from the activity's visible display frame
         */
        @JvmStatic
        fun getStatusBarHeight(activity: Activity): Int {
            val frame = Rect()
            activity.window.decorView.getWindowVisibleDisplayFrame(frame)
            // The visible frame starts just below the status bar, so its top offset is used as the
            // bar's height.
            return frame.top
        }

        /**
         * 获取屏幕宽度
         */
        fun getWindowWidth(): Int {
            val dm = Resources.getSystem().displayMetrics
            return dm?.widthPixels ?: 0
        }

        fun getWindowWidth(context: Context): Int {
            val res = context.resources
            val dm = res.displayMetrics
            return dm.widthPixels
        }

        /**
         * 获取屏幕高度
         */
        fun getWindowHeight(): Int {
            val dm = Resources.getSystem().displayMetrics
            return dm?.heightPixels ?: 0
        }

        fun getWindowHeight(context: Context): Int {
            val res = context.resources
            val dm = res.displayMetrics
            return dm.heightPixels
        }

        /**
         * 获取屏幕密度
         */
        fun getScreenDensity(): Any {
            val dm = Resources.getSystem().displayMetrics
            // The return type is Any because the fallback 1 is an Int while density is a Float, so
            // callers may receive either type.
            return dm?.density ?: 1
        }

        /**
         * Multiply dp by this factor to get pixels, so 16dp at density 2.0 gives 32px.
         */
        fun getScreenDensity(context: Context): Float {
            val dm = context.resources.displayMetrics
            return dm.density
        }
    }

}
