package com.didi.onehybrid.api.wrapper

import android.net.Uri

/**
 * A web page's request for a device resource (camera, microphone, ...), to grant or deny.
 */
interface IPermissionRequest {
    fun getOriginUri(): Uri?

    fun getResources(): Array<String>?

    fun grant(resources: Array<String>)

    fun deny()

    fun getOriginEntity(): Any?
}
