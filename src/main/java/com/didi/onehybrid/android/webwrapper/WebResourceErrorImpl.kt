/*
 * Wraps a platform WebResourceError, which may be null, behind IWebResourceError, returning -1 and
 * null when none is wrapped.
 */
package com.didi.onehybrid.android.webwrapper

import android.os.Build
import android.webkit.WebResourceError
import androidx.annotation.RequiresApi
import com.didi.onehybrid.api.wrapper.IWebResourceError

/**
 * Restricted to API 23 and up, where the platform error code and description getters exist.
 */
@RequiresApi(Build.VERSION_CODES.M)
class WebResourceErrorImpl(private val origin : WebResourceError?) : IWebResourceError
{
    override fun getErrorCode(): Int {
        return origin?.errorCode ?: -1
    }

    override fun getDescription(): CharSequence? {
        return origin?.description
    }

    override fun getOriginEntity(): Any? {
        return origin
    }
}
