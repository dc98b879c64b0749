/*
 * Wraps a platform RenderProcessGoneDetail, which may be null, behind IRenderProcessGoneDetail; a
 * null detail reads as no crash with priority -1.
 */
package com.didi.onehybrid.android.webwrapper

import android.webkit.RenderProcessGoneDetail
import com.didi.onehybrid.api.wrapper.IRenderProcessGoneDetail

class RenderProcessGoneDetailImpl(private val origin: RenderProcessGoneDetail?) : IRenderProcessGoneDetail {
    override fun getOriginEntity(): Any? {
        return origin
    }

    fun getOrigin() = origin

    override fun didCrash(): Boolean {
        // A missing detail is reported as false, so it never counts as a crash.
        return origin?.didCrash() ?: false
    }

    override fun getRendererPriorityAtExit(): Int {
        return origin?.rendererPriorityAtExit() ?: -1
    }


}
