package com.didi.onehybrid.api.wrapper

/**
 * An error in loading a web resource.
 */
interface IWebResourceError {
    fun getErrorCode(): Int

    fun getDescription(): CharSequence?

    fun getOriginEntity(): Any?
}
