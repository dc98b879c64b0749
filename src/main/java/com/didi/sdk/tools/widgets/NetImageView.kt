package com.didi.sdk.tools.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import com.didi.nav.driving.glidewrapper.GlideWrapper

/**
 * An image view that shows the picture at a URL, loaded through the app's Glide.
 */
open class NetImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ImageView(context, attrs) {
    fun loadImage(url: String?) {
        GlideWrapper.with(this).load(url).into(this)
    }

    fun load(url: String) = loadImage(url)

    fun setImageUrl(url: String?) = loadImage(url)
}
