/*
 * Wraps a platform PermissionRequest, which may be null, behind IPermissionRequest; getters return
 * null and grant or deny do nothing when no request is wrapped.
 */
package com.didi.onehybrid.android.webwrapper

import android.net.Uri
import android.webkit.PermissionRequest
import com.didi.onehybrid.api.wrapper.IPermissionRequest

class PermissionRequestImpl(private val origin: PermissionRequest?) : IPermissionRequest {

    fun getOrigin() = origin
    /**
     * The platform origin here is the requesting page's Uri, not the wrapped object, which
     * getOrigin returns.
     */
    override fun getOriginUri(): Uri? {
        return origin?.origin
    }

    override fun getResources(): Array<String>? {
        return origin?.resources
    }

    override fun grant(resources: Array<String>) {
        origin?.grant(resources)
    }


    override fun deny() {
        origin?.deny()
    }

    override fun getOriginEntity(): Any? {
        return origin
    }
}
