package com.didi.nav.driving.glidewrapper

import com.didi.nav.driving.glidewrapper.exception.GlideWrapperException

/**
 * @description 对应 Glide 的 RequestListener 接口
 *
 */
interface RequestWrapperListener<R> {

    /**
     * 对应 Glide 的 RequestListener<R>.onResourceReady
     */
    fun onResourceReady(resource: R?, model: Any?, isFirstResource: Boolean): Boolean

    /**
     * 对应 Glide 的 RequestListener<R>.onLoadFailed
     */
    fun onLoadFailed(e: GlideWrapperException?, model: Any?, isFirstResource: Boolean): Boolean

}
