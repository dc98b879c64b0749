/*
 * Collects one image request's options through chained setters, each of which returns the same
 * builder. into or preload then hands the whole builder to GlideWrapper, which ends the chain.
 */
package com.didi.nav.driving.glidewrapper

import android.widget.ImageView
import com.didi.nav.driving.glidewrapper.target.TargetWrapper
import com.didi.nav.driving.glidewrapper.transformation.BitmapTransformationWrapper

/**
 * One image request: the model, the resource type it loads as, and its options.
 */
class RequestWrapperBuilder<R> internal constructor(
    val glideWrapperBuilder: GlideWrapperBuilder,
    val resourceClass: Class<R>,
    val model: Any?
) {
    var transformation: BitmapTransformationWrapper? = null
        private set

    /**
     * Stays AUTOMATIC unless diskCacheStrategy is called.
     */
    @DiskCacheStrategyWrapper
    var diskCacheStrategy = DiskCacheStrategyWrapper.AUTOMATIC
        private set

    var listener: RequestWrapperListener<R>? = null
        private set

    /**
     * A later call replaces the earlier transformation or listener, because the builder keeps only
     * one of each.
     */
    fun transform(transformation: BitmapTransformationWrapper) = apply { this.transformation = transformation }

    fun diskCacheStrategy(@DiskCacheStrategyWrapper strategy: Int) = apply { diskCacheStrategy = strategy }

    fun listener(listener: RequestWrapperListener<R>) = apply { this.listener = listener }

    /**
     * Both into overloads and preload pass this builder with all its options set so far.
     */
    fun into(imageView: ImageView) = GlideWrapper.into(this, imageView)

    fun into(target: TargetWrapper<R>) = GlideWrapper.into(this, target)

    fun preload() = GlideWrapper.preload(this)
}
