/*
 * Sends image requests to one GlideWrapperProvider, chosen when the object is first used. Each
 * with overload returns a new GlideWrapperBuilder bound to the given host. The internal into,
 * preload, pause and resume methods pass their builders to that provider without changing them.
 * The provider must be found before any of these calls.
 */
package com.didi.nav.driving.glidewrapper

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import com.didi.nav.driving.glidewrapper.spi.GlideWrapperProvider
import com.didi.nav.driving.glidewrapper.target.TargetWrapper
import com.didichuxing.foundation.otrddhnurefrhueepcpgqytw.otrddhnurefrhueedmrzx_2

object GlideWrapper {
    /**
     * Runs once, on first access to the object, so the provider stays fixed after that.
     */
    init {
        initProvider()
    }

    /**
     * Stays unset if the lookup finds no provider, and then any forwarding call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var sBaseProvider: GlideWrapperProvider

    // The last provider found by the service loader wins
    private fun initProvider() {
        // Assigns on every pass, so with providers A then B the field ends as B.
        for (provider in otrddhnurefrhueedmrzx_2.otrddhnurefrhueedmrzx(GlideWrapperProvider::class.java)) {
            sBaseProvider = provider
        }
    }

    @JvmStatic
    fun with(context: Context): GlideWrapperBuilder {
        return GlideWrapperBuilder().with(context)
    }

    @JvmStatic
    fun with(activity: Activity): GlideWrapperBuilder {
        return GlideWrapperBuilder().with(activity)
    }

    @JvmStatic
    fun with(activity: FragmentActivity): GlideWrapperBuilder {
        return GlideWrapperBuilder().with(activity)
    }

    @JvmStatic
    fun with(xFragment: androidx.fragment.app.Fragment): GlideWrapperBuilder {
        return GlideWrapperBuilder().with(xFragment)
    }

    @JvmStatic
    fun with(fragment: android.app.Fragment): GlideWrapperBuilder {
        return GlideWrapperBuilder().with(fragment)
    }

    @JvmStatic
    fun with(view: View): GlideWrapperBuilder {
        return GlideWrapperBuilder().with(view)
    }

    internal fun <R> into(
        builder: RequestWrapperBuilder<R>,
        imageView: ImageView) {
        sBaseProvider.into(builder, imageView)
    }

    internal fun <R> into(
        builder: RequestWrapperBuilder<R>,
        targetWrapper: TargetWrapper<R>) {
        sBaseProvider.into(builder, targetWrapper)
    }

    internal fun <R> preload(builder: RequestWrapperBuilder<R>) {
        sBaseProvider.preload(builder)
    }


    /**
     * Takes the outer GlideWrapperBuilder rather than a RequestWrapperBuilder, unlike into and
     * preload.
     */
    internal fun pauseRequests(builder: GlideWrapperBuilder) {
        sBaseProvider.pauseRequests(builder)
    }

    internal fun resumeRequests(builder: GlideWrapperBuilder) {
        sBaseProvider.resumeRequests(builder)
    }
}
