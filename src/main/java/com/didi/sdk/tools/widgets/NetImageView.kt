package com.didi.sdk.tools.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.graphics.drawable.Drawable
import com.didi.nav.driving.glidewrapper.GlideWrapper
import com.didi.nav.driving.glidewrapper.RequestWrapperListener
import com.didi.nav.driving.glidewrapper.exception.GlideWrapperException
import com.didi.sdk.tools.imageloader.ImageLoader

/**
 * An image view that shows the picture at a URL, loaded through the app's Glide.
 */
open class NetImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ImageView(context, attrs) {
    fun loadImage(url: String?) {
        GlideWrapper.with(this).load(url).into(this)
    }

    fun load(url: String?) = loadImage(url)

    fun setImageUrl(url: String?) = loadImage(url)

    /** Loads the picture and tells the callback how the load ended (its true answer: it showed the image itself). */
    fun load(url: String?, callback: ImageLoader.DisplayCallback?) {
        GlideWrapper.with(this).load(url).listener(object : RequestWrapperListener<Drawable> {
            override fun onResourceReady(resource: Drawable?, model: Any?, isFirstResource: Boolean) =
                callback?.onLoadSucceed(resource) ?: false

            override fun onLoadFailed(e: GlideWrapperException?, model: Any?, isFirstResource: Boolean) =
                callback?.onLoadFail() ?: false
        }).into(this)
    }
}
