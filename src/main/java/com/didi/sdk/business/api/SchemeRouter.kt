package com.didi.sdk.business.api

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Opens a link (a web page, a phone number, an app scheme) in the app that handles it.
 */
class SchemeRouter private constructor() {
    /** False when no app on the device handles the link. */
    fun open(context: Context, url: String?): Boolean {
        if (url.isNullOrEmpty()) return false
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return try {
            context.startActivity(intent)
            true
        } catch (e: ActivityNotFoundException) {
            Logger2.getInstance().e(TAG, "no app opens $url", e)
            false
        }
    }

    fun openScheme(context: Context, url: String?) = open(context, url)

    fun route(context: Context, url: String?) = open(context, url)

    companion object {
        private const val TAG = "SchemeRouter"
        private val INSTANCE = SchemeRouter()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
