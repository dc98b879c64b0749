package com.didi.sdk.tools.imageloader

import android.graphics.drawable.Drawable

/** Image loading's callback types. */
interface ImageLoader {
    /** Told how a load ended; true means the callback showed the image itself. */
    interface DisplayCallback {
        fun onLoadFail(): Boolean

        fun onLoadSucceed(drawable: Drawable?): Boolean
    }
}
