/*
 * Contract for a container naming its module and receiving load outcomes.
 */
package com.didi.sdk.foundation.drn.container

import com.didi.drn.business.delegate.LoadResult

interface IRNContainer {

    fun getModuleName(): String

    fun onLoadSuccess(result: LoadResult?)

    fun onLoadError(result: LoadResult?)
}
