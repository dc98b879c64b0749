package com.didi.onehybrid.api.wrapper

/**
 * Why a web view's render process went away.
 */
interface IRenderProcessGoneDetail {
    fun getOriginEntity(): Any?

    fun didCrash(): Boolean

    fun getRendererPriorityAtExit(): Int
}
