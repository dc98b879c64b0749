package com.didi.drn.container

import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import com.didi.drn.container.DRNMessenger
import com.didi.drn.business.delegate.DRNBusinessDelegate
import com.didi.drn.datamodel.DRNInstanceInfo
import com.didi.drn.datamodel.DRNInstanceState
import com.didi.drn.util.DRNLog
import com.facebook.drn.api.RNContainer
import com.facebook.react.ReactHost
import com.facebook.react.bridge.WritableNativeMap
import com.facebook.react.interfaces.fabric.ReactSurface
import org.json.JSONException
import org.json.JSONObject

/**
 * Most members have default bodies, so an implementer must override only setDelegate, getDelegate,
 * getReactHost, attachReactNative, fetchArguments and the container state pair.
 */
interface DRNContainer : DRNMessenger, RNContainer {
    /**
     * Constants marked internal are visible only inside this module; the delegate tag and instance
     * config name are public.
     */
    companion object {
        /**
         * reload error
         */
        internal const val RN_CONTAINER_STATE_ERROR = -1

        /**
         * normal
         */
        internal const val RN_CONTAINER_STATE_NORMAL = 1

        /**
         * event name: app from background
         */
        internal const val APP_ACTIVE = "APP_ACTIVE"

        /**
         * event name: app to background
         */
        internal const val APP_BACKGROUND = "APP_BACKGROUND"

        /**
         * event name: drn container appear
         */
        internal const val RN_CONTAINER_APPEAR = "RN_CONTAINER_APPEAR"

        /**
         * event name: drn container disappear
         */
        internal const val RN_CONTAINER_DISAPPEAR = "RN_CONTAINER_DISAPPEAR"

        /**
         * drn containerDelegate tag
         */
        const val DRN_CONTAINER_DELEGATE = "DRN_CONTAINER_DELEGATE"

        /**
         * jsbundle configuration name
         */
        const val DRN_INSTANCE_CONFIG = "DRN_INSTANCE_CONFIG"

        /**
         * native call js method name
         */
        internal const val DRN_CALL_JS_EVENT = "DRN_CALL_JS_EVENT"
    }

    fun setDelegate(delegate: DRNBusinessDelegate)

    fun getDelegate(): DRNBusinessDelegate?

    fun getReactHost(): ReactHost?

    fun createSurface(context: Context, parent: ViewGroup, moduleName: String, initialProps: Bundle?, startTime: Long): ReactSurface? {
        return null
    }

    /**
     * create ReactSurface
     * @param context Context
     * @param parent ViewGroup
     * @param moduleName String
     * @param initialProps WritableNativeMap
     * @param startTime Long
     * @return ReactSurface?
     */
    fun createSurface(context: Context, parent: ViewGroup, moduleName: String, initialProps: WritableNativeMap?, startTime: Long): ReactSurface? {
        // Both overloads take a nullable initialProps, so a call passing a bare null literal is
        // ambiguous and needs a typed argument. This default also returns null.
        return null
    }
    /**
     * attach RN containerdata
     * @param reactHost ReactHost
     */
    fun attachReactNative(reactHost: ReactHost)

    /**
     * 拉取跳转时传递的参数
     */
    @Throws(JSONException::class)
    fun fetchArguments(drnInstanceInfo: DRNInstanceInfo, args: JSONObject?)

    /**
     * get container state
     * @return Int
     * code:
     * RN_CONTAINER_STATE_ERROR reload error
     * RN_CONTAINER_STATE_NORMAL normal
     */
    fun getContainerState(): Int

    /**
     * Expected values are RN_CONTAINER_STATE_ERROR (-1) or RN_CONTAINER_STATE_NORMAL (1); the Int
     * type does not reject others.
     */
    fun setContainerState(state: Int)

    fun getCurrentContext(): Context? {
        // Without an override no context is available, so callers must handle null.
        return null
    }

    fun onRenderSuccess() {
        DRNLog.log("onRenderSuccess default impl...")
    }

    /**
     * support performance callback after render container
     */
    fun onPerformanceItem(item: String, time: Long): Map<String, Long> {
        DRNLog.log("onPerformanceItem default impl...,with: item = $item, time = $time")
        // The default yields a new empty map on every call, so callers get no performance entries.
        return mutableMapOf()
    }

    /**
     * support engine state callback after getting it
     */
    fun onEngineState(state: DRNInstanceState) {
        DRNLog.log("onEngineState default impl...")
    }

    /**
     * get current engine state happened, if failed then return DRNInstanceState.UNKNOWN
     */
    fun getCurEngineState(): DRNInstanceState {
        DRNLog.log("getCurEngineState default impl...")
        return DRNInstanceState.UNKNOWN
    }

    /**
     * get reload state
     */
    fun getReloadState(): Boolean {
        DRNLog.log("getReloadState default impl...")
        // Without an override a reload is never reported.
        return false
    }
}
