/*
 * Declares a service-provider contract for image requests built from the wrapper builders:
 * preloading them, loading them into a view or target, and pausing or resuming requests.
 */
package com.didi.nav.driving.glidewrapper.spi

import android.widget.ImageView

import com.didi.nav.driving.glidewrapper.GlideWrapperBuilder
import com.didi.nav.driving.glidewrapper.RequestWrapperBuilder
import com.didi.nav.driving.glidewrapper.target.TargetWrapper
import com.didichuxing.foundation.spi.annotation.ServiceProvider

/**
 * Glide代理接口
 */
@ServiceProvider
interface GlideWrapperProvider {

    fun <R> preload(builder: RequestWrapperBuilder<R>)

    fun <R> into(requestBuilder: RequestWrapperBuilder<R>, imageView: ImageView)

    /**
     * The target must share the request's type parameter R, so both deal in the same resource
     * type.
     */
    fun <R> into(builder: RequestWrapperBuilder<R>, targetWrapper: TargetWrapper<R>)

    fun resumeRequests(builder: GlideWrapperBuilder)

    fun pauseRequests(builder: GlideWrapperBuilder)
}
