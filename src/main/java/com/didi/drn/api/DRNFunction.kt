package com.didi.drn.api

import org.json.JSONObject

/**
 * A native function a DRN page calls by name (LocalEventModule); it answers at once or later
 * through the callback.
 */
interface DRNFunction {
    fun invoke(params: JSONObject?, callback: DRNFunctionCallback): JSONObject?
}

/** Where a DRN function hands a later answer to the page. */
interface DRNFunctionCallback
