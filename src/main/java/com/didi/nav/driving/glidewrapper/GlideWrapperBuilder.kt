package com.didi.nav.driving.glidewrapper

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import androidx.fragment.app.FragmentActivity

/**
 * The scope (context, activity, fragment or view) whose lifecycle image requests follow.
 */
class GlideWrapperBuilder {
    var scope: Any? = null
        private set

    fun with(context: Context) = bind(context)

    fun with(activity: Activity) = bind(activity)

    fun with(activity: FragmentActivity) = bind(activity)

    fun with(fragment: androidx.fragment.app.Fragment) = bind(fragment)

    fun with(fragment: android.app.Fragment) = bind(fragment)

    fun with(view: View) = bind(view)

    /**
     * A request for the model (url, uri, file, resource id, bitmap...) as a drawable.
     */
    fun load(model: Any?): RequestWrapperBuilder<Drawable> =
        RequestWrapperBuilder(this, Drawable::class.java, model)

    fun pauseRequests() = GlideWrapper.pauseRequests(this)

    fun resumeRequests() = GlideWrapper.resumeRequests(this)

    private fun bind(scope: Any): GlideWrapperBuilder {
        this.scope = scope
        return this
    }
}
