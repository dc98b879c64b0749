/*
 * Lets GlideWrapper's callers load images through Glide. request turns a RequestWrapperBuilder
 * into a Glide RequestBuilder: manager picks the RequestManager from the builder's scope. Then the
 * resource class, model, disk cache strategy, transformation and listener are copied across.
 * preload and the two into methods differ only in where that request ends: warming the cache, an
 * ImageView, or a TargetWrapper. pauseRequests and resumeRequests act on the same scope's manager,
 * so they affect all requests tied to that lifecycle.
 */
package com.peltelin.driver.app.third.image

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.didi.nav.driving.glidewrapper.DiskCacheStrategyWrapper
import com.didi.nav.driving.glidewrapper.GlideWrapperBuilder
import com.didi.nav.driving.glidewrapper.RequestWrapperBuilder
import com.didi.nav.driving.glidewrapper.exception.GlideWrapperException
import com.didi.nav.driving.glidewrapper.spi.GlideWrapperProvider
import com.didi.nav.driving.glidewrapper.target.TargetWrapper
import com.didi.nav.driving.glidewrapper.transformation.CenterCropTransformation
import com.didi.nav.driving.glidewrapper.transformation.RoundRectTransformation

/**
 * The app's image loading for GlideWrapper, over Glide (listed in META-INF/services).
 */
class GlideWrapperProviderImpl : GlideWrapperProvider {

    override fun <R> preload(builder: RequestWrapperBuilder<R>) {
        request(builder).preload()
    }

    override fun <R> into(requestBuilder: RequestWrapperBuilder<R>, imageView: ImageView) {
        request(requestBuilder).into(imageView)
    }

    override fun <R> into(builder: RequestWrapperBuilder<R>, targetWrapper: TargetWrapper<R>) {
        // A CustomTarget built with no size loads the image at its original size, since there is
        // no view to measure.
        request(builder).into(object : CustomTarget<R>() {
            // Hands over the non-null resource only. The transition is dropped.
            override fun onResourceReady(resource: R & Any, transition: Transition<in R>?) =
                targetWrapper.onResourceReady(resource)

            override fun onLoadFailed(errorDrawable: Drawable?) = targetWrapper.onLoadFailed()

            // Nothing is released here, and the TargetWrapper is not told when Glide clears the
            // resource.
            override fun onLoadCleared(placeholder: Drawable?) {}
        })
    }

    override fun resumeRequests(builder: GlideWrapperBuilder) = manager(builder).resumeRequests()

    override fun pauseRequests(builder: GlideWrapperBuilder) = manager(builder).pauseRequests()

    /**
     * FragmentActivity is checked before Activity, and a support Fragment before a platform one,
     * so Glide ties the request to the most specific lifecycle. Any other scope is cast to Context
     * and throws ClassCastException if it is not one.
     */
    @Suppress("DEPRECATION")
    private fun manager(builder: GlideWrapperBuilder): RequestManager = when (val scope = builder.scope) {
        is FragmentActivity -> Glide.with(scope)
        is Activity -> Glide.with(scope)
        is Fragment -> Glide.with(scope)
        is android.app.Fragment -> Glide.with(scope)
        is View -> Glide.with(scope)
        else -> Glide.with(scope as Context)
    }

    private fun <R> request(builder: RequestWrapperBuilder<R>): RequestBuilder<R> {
        var request = manager(builder.glideWrapperBuilder).`as`(builder.resourceClass).load(builder.model)
            .diskCacheStrategy(diskCacheStrategy(builder.diskCacheStrategy))
        // Only the two known transformations are applied. Any other, or null, leaves the image as
        // loaded.
        when (val transformation = builder.transformation) {
            is CenterCropTransformation -> request = request.centerCrop()
            is RoundRectTransformation -> request = request.transform(RoundedCorners(transformation.radius))
        }
        // Without a listener, the request is returned as built.
        val listener = builder.listener ?: return request
        return request.listener(object : RequestListener<R> {
            // Glide's exception, possibly null, is wrapped before being passed on. The target is
            // dropped, and the listener's boolean goes back to Glide, where true means the failure
            // was handled and the target is left alone.
            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<R>?, isFirstResource: Boolean) =
                listener.onLoadFailed(GlideWrapperException(e?.message, e), model, isFirstResource)

            // The data source and target are dropped. The listener's return value is handed back
            // to Glide unchanged.
            override fun onResourceReady(resource: R, model: Any?, target: Target<R>?, dataSource: DataSource?,
                                         isFirstResource: Boolean) =
                listener.onResourceReady(resource, model, isFirstResource)
        })
    }

    /**
     * Maps the wrapper's int constants to Glide strategies. An unknown value gets AUTOMATIC,
     * Glide's own default.
     */
    private fun diskCacheStrategy(strategy: Int): DiskCacheStrategy = when (strategy) {
        DiskCacheStrategyWrapper.ALL -> DiskCacheStrategy.ALL
        DiskCacheStrategyWrapper.RESOURCE -> DiskCacheStrategy.RESOURCE
        DiskCacheStrategyWrapper.DATA -> DiskCacheStrategy.DATA
        DiskCacheStrategyWrapper.NONE -> DiskCacheStrategy.NONE
        else -> DiskCacheStrategy.AUTOMATIC
    }
}
