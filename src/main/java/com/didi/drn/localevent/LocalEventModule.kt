/*
 * Keeps a per-root-view table of named DRNFunction handlers and dispatches JSON-described calls to
 * them. Callers register a map for a root view tag and later remove it. In between,
 * invokeLocalEvent parses a JSON string, looks up the tag and then the event name, and returns
 * either an errCode/errMsg object or the handler's own result.
 */
package com.didi.drn.localevent

import com.didi.drn.api.DRNFunction
import com.didi.drn.api.DRNFunctionCallback
import com.didi.drn.util.DRNLog

import org.json.JSONObject

internal object LocalEventModule {

    private const val TAG = "LocalEvent"
    // Registered local event functions, keyed by root view tag
    private val localEventMap: MutableMap<Int, Map<String, DRNFunction>> = mutableMapOf()

    /**
     * Replaces any map already held for the same tag; the two maps are not merged.
     */
    fun registerLocalEvent(rootViewTag: Int, functionMap: Map<String, DRNFunction>) {
        localEventMap[rootViewTag] = functionMap
    }

    fun unRegisterLocalEvent(rootViewTag: Int) {
        localEventMap.remove(rootViewTag)
    }

    fun invokeLocalEvent(params: String, callback: DRNFunctionCallback): JSONObject {
        DRNLog.log(TAG, "invokeLocalEvent() called with: param = $params")
        // Malformed JSON throws JSONException here rather than producing an error object.
        val jsonObject = JSONObject(params)
        val rootViewTag = jsonObject.optInt("rootViewTag", -1)
        val localEvent = jsonObject.optString("localEvent", "")
        val eventParam = jsonObject.optJSONObject("eventParam")
        var result = JSONObject()
        // A missing or non-integer rootViewTag reads as -1, so a real tag of -1 is rejected too.
        if (rootViewTag == -1 || localEvent.isEmpty()) {
            result.put("errCode", -1)
            result.put("errMsg", "rootViewTag or localEvent is illegal")
            return result
        }

        val functionMap = localEventMap[rootViewTag]
        if (functionMap == null) {
            DRNLog.log(TAG, "invokeLocalEvent can not find rootViewTag")
            result.put("errCode", -1)
            result.put("errMsg", "can not find rootViewTag")
            return result
        }
        val function = functionMap[localEvent]
        if (function == null) {
            DRNLog.log(TAG, "invokeLocalEvent can not find localEvent")
            result.put("errCode", -1)
            result.put("errMsg", "can not find localEvent")
            return result
        }

        // A null handler result becomes an empty object, which carries no errCode key.
        result = function.invoke(eventParam, callback) ?: JSONObject()

        return result
    }

}
