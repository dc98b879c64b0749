/*
 * Acts as a hub between the recording engine, the business-side managers and external subscribers.
 * doInit subscribes this object to the login, online-state, order-serving and TTS managers, and
 * deInit undoes those subscriptions. The recorder and uploader also call this object directly
 * through the callback interfaces it implements. For most events it first updates the shared
 * recorderManager and reporter from AudioRecordContext, then passes the event to every listener
 * registered for that kind. Each listener kind has its own thread-tolerant set, and every dispatch
 * walks a snapshot of that set.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.audiorecorder.helper.AudioUploader
import com.didi.sdk.audiorecorder.helper.recorder.AudioRecorder.DurationChangedListener
import com.didi.sdk.audiorecorder.helper.recorder.AudioRecorder.OnErrorListener
import com.didi.sdk.audiorecorder.helper.recorder.AudioRecorder.RecordListener
import com.didi.sdk.audiorecorder.model.RecordResult
import com.didi.sdk.foundation.core.audiorecorder.AudioRecordContext.logger
import com.didi.sdk.foundation.core.audiorecorder.AudioRecordContext.recorderManager
import com.didi.sdk.foundation.core.audiorecorder.AudioRecordContext.reporter
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordDurationListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordErrorListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizOnlineStateManager
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizOnlineStateManager.OnlineStateChangedListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizOrderServingManager
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizOrderServingManager.BizOrder
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizOrderServingManager.OrderOrStateChangedListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizOrderServingManager.TravelServingStateChangedListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizPassportManager
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizPassportManager.LoginStateChangedListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.TtsService
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.TtsService.TtsListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordStateListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordUploadListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordUploadListener.SimpleRecord
import com.didi.sdk.foundation.core.audiorecorder.api.MicPermissionCheckCallback
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

/**
 * Each constructor argument is a function, not a manager instance, so a manager is looked up only
 * when doInit or deInit calls the function. A function that returns null makes that registration
 * or unregistration a silent no-op.
 */
class AudioRecordListenerDispatcher(
    _acquirePassportManager: () -> BizPassportManager?,
    _acquireOnlineStateManager: () -> BizOnlineStateManager?,
    _acquireOrderServingManager: () -> BizOrderServingManager?,
    _acquireTtsService: () -> TtsService?
) : AudioUploader.UploadListener, RecordListener, OnErrorListener, DurationChangedListener,
    LoginStateChangedListener, OnlineStateChangedListener, TravelServingStateChangedListener,
    OrderOrStateChangedListener, TtsListener {
    /**
     * The providers are kept unevaluated, so deInit asks them again. Its unregister calls go to
     * whatever instance each provider returns at that moment.
     */
    private val passportManagerProvider = _acquirePassportManager
    private val onlineStateManagerProvider = _acquireOnlineStateManager
    private val orderServingManagerProvider = _acquireOrderServingManager
    private val ttsServiceProvider = _acquireTtsService

    /**
     * Each listener set is created on first use and backed by a ConcurrentHashMap. Set semantics
     * mean a listener that is equal to one already present is stored once. Adding or removing from
     * another thread while a dispatch runs does not throw ConcurrentModificationException.
     */
    private val recordStateListeners by lazy { Collections.newSetFromMap(ConcurrentHashMap<AudioRecordStateListener, Boolean>()) }
    private val recordErrorListeners by lazy { Collections.newSetFromMap(ConcurrentHashMap<AudioRecordErrorListener, Boolean>()) }
    private val recordDurationListeners by lazy { Collections.newSetFromMap(ConcurrentHashMap<AudioRecordDurationListener, Boolean>()) }
    private val micPermissionListeners by lazy { Collections.newSetFromMap(ConcurrentHashMap<MicPermissionCheckCallback, Boolean>()) }
    private val audioUploadListeners by lazy { Collections.newSetFromMap(ConcurrentHashMap<AudioRecordUploadListener, Boolean>()) }
    private val loginStateListeners by lazy { Collections.newSetFromMap(ConcurrentHashMap<LoginStateChangedListener, Boolean>()) }
    private val onlineStateListeners by lazy { Collections.newSetFromMap(ConcurrentHashMap<OnlineStateChangedListener, Boolean>()) }
    private val travelServingListeners by lazy { Collections.newSetFromMap(ConcurrentHashMap<TravelServingStateChangedListener, Boolean>()) }
    private val orderOrStateListeners by lazy { Collections.newSetFromMap(ConcurrentHashMap<OrderOrStateChangedListener, Boolean>()) }
    private val ttsListeners by lazy { Collections.newSetFromMap(ConcurrentHashMap<TtsListener, Boolean>()) }

    /**
     * The order-serving provider is invoked twice, once for each of its two listener interfaces.
     * The managers call back into the overrides below only after this has run.
     */
    fun doInit() {
        passportManagerProvider()?.registerLoginStateChangedListener(this)
        onlineStateManagerProvider()?.registerOnlineStateChangedListener(this)
        orderServingManagerProvider()?.registerTravelServingStateChangedListener(this)
        orderServingManagerProvider()?.registerOrderOrStateChangeListener(this)
        ttsServiceProvider()?.registerTtsListener(this)
    }

    /**
     * Mirrors doInit call for call. After this returns, business events reach this object only if
     * a provider returned a different or null manager here.
     */
    fun deInit() {
        passportManagerProvider()?.unregisterLoginStateChangedListener(this)
        onlineStateManagerProvider()?.unregisterOnlineStateChangedListener(this)
        orderServingManagerProvider()?.unregisterTravelServingStateChangedListener(this)
        orderServingManagerProvider()?.unregisterOrderOrStateChangeListener(this)
        ttsServiceProvider()?.unregisterTtsListener(this)
    }

    // #region 录音状态变化监听

    /**
     * 注册录音状态监听器
     */
    fun registerRecordStateListener(listener: AudioRecordStateListener) {
        logger.log("AudioRecordListenerDispatcher -> 注册录音状态监听：$listener")
        // If the listener is already registered, add does nothing, so it still receives each event
        // once.
        recordStateListeners.add(listener)
    }

    /**
     * 反注册录音状态监听器
     */
    fun unregisterRecordStateListener(listener: AudioRecordStateListener) {
        logger.log("AudioRecordListenerDispatcher -> 反注册录音状态监听：$listener")
        recordStateListeners.remove(listener)
    }

    /**
     * 分发录音状态变化事件：录音已开始
     */
    override fun onStart() {
        logger.log("AudioRecordListenerDispatcher -> 分发录音状态变化事件：已开始录音")
        // The manager is told first, so when a listener's onAudioRecordStart runs, recorderManager
        // has already been asked to start.
        recorderManager.startRecord()
        // toList takes a snapshot, so a listener that registers or unregisters during its callback
        // does not change who is called in this round. An exception thrown by one listener stops
        // the listeners after it.
        recordStateListeners.toList().forEach { it.onAudioRecordStart() }
    }

    /**
     * 分发录音状态变化事件：录音已继续开始
     */
    override fun onResume() {
        logger.log("AudioRecordListenerDispatcher -> 分发录音状态变化事件：已继续开始录音")
        // A resume is handled the same as a start as far as recorderManager is concerned. Only the
        // listener callback differs.
        recorderManager.startRecord()
        recordStateListeners.toList().forEach { it.onAudioRecordResume() }
    }

    /**
     * 分发录音状态变化事件：录音已暂停
     */
    override fun onPause() {
        logger.log("AudioRecordListenerDispatcher -> 分发录音状态变化事件：已暂停录音")
        // Pause and stop both call stopRecord. recorderManager cannot tell them apart; only the
        // listener callbacks differ.
        recorderManager.stopRecord()
        recordStateListeners.toList().forEach { it.onAudioRecordPause() }
    }

    /**
     * 分发录音状态变化事件：录音已停止
     */
    override fun onStop() {
        logger.log("AudioRecordListenerDispatcher -> 分发录音状态变化事件：已停止录音")
        recorderManager.stopRecord()
        recordStateListeners.toList().forEach { it.onAudioRecordStop() }
    }

    // #endregion

    // #region 录音启动报错监听（由底层引擎被动触发）

    /**
     * 注册录音启动报错监听器
     */
    fun registerRecordErrorListener(listener: AudioRecordErrorListener) {
        logger.log("AudioRecordListenerDispatcher -> 注册录音启动报错监听：$listener")
        recordErrorListeners.add(listener)
    }

    /**
     * 反注册录音启动报错监听器
     */
    fun unregisterRecordErrorListener(listener: AudioRecordErrorListener) {
        logger.log("AudioRecordListenerDispatcher -> 反注册录音启动报错监听：$listener")
        recordErrorListeners.remove(listener)
    }

    /**
     * 分发录音启动报错事件
     */
    override fun onError(errCode: Int) {
        logger.log("AudioRecordListenerDispatcher -> 分发录音启动报错事件：$errCode")
        // An engine error also stops recording in the manager before the error code is passed
        // unchanged to the listeners.
        recorderManager.stopRecord()
        recordErrorListeners.toList().forEach { it.onError(errCode) }
    }

    // #endregion

    // #region 录音时长更新监听（由底层引擎被动触发）

    /**
     * 注册录音时长监听器
     */
    fun registerRecordDurationListener(listener: AudioRecordDurationListener) {
        logger.log("AudioRecordListenerDispatcher -> 注册录音时长监听：$listener")
        recordDurationListeners.add(listener)
    }

    /**
     * 反注册录音时长监听器
     */
    fun unregisterRecordDurationListener(listener: AudioRecordDurationListener) {
        logger.log("AudioRecordListenerDispatcher -> 反注册录音时长监听：$listener")
        recordDurationListeners.remove(listener)
    }

    /**
     * 分发录音时长更新事件
     */
    override fun onTimeTick(duration: Int) {
        // Unlike the other events, a duration tick is neither logged nor sent to recorderManager.
        // The duration value is forwarded exactly as received.
        recordDurationListeners.toList().forEach { it.onTimeTick(duration) }
    }

    // #endregion

    // #region 麦克风授权状态变化监听

    /**
     * 注册麦克风授权状态变化监听器
     */
    fun registerMicPermissionGrantListener(listener: MicPermissionCheckCallback) {
        logger.log("AudioRecordListenerDispatcher -> 注册麦克风授权状态变化监听：$listener")
        micPermissionListeners.add(listener)
    }

    /**
     * 反注册麦克风授权状态变化监听器
     */
    fun unregisterMicPermissionGrantListener(listener: MicPermissionCheckCallback) {
        logger.log("AudioRecordListenerDispatcher -> 反注册麦克风授权状态变化监听：$listener")
        micPermissionListeners.remove(listener)
    }

    /**
     * 分发麦克风权限已授予事件
     */
    fun notifyMicPermissionGranted() {
        logger.log("AudioRecordListenerDispatcher -> 分发麦克风权限已授予事件")
        // Granting permission sends the same onRecordConditionMet signal that going online sends
        // in onOnlineStateChanged. Both inputs therefore drive one shared pair of condition calls
        // in recorderManager.
        recorderManager.onRecordConditionMet()
        reporter.onPermissionState(true)
        micPermissionListeners.toList().forEach { it.onPermissionGranted() }
    }

    /**
     * 分发麦克风权限已禁止事件
     */
    fun notifyMicPermissionDenied() {
        logger.log("AudioRecordListenerDispatcher -> 分发麦克风权限已禁止事件")
        // The mirror of the grant path: onRecordConditionLost, the same call made when going
        // offline, then a false permission report.
        recorderManager.onRecordConditionLost()
        reporter.onPermissionState(false)
        micPermissionListeners.toList().forEach { it.onPermissionDenied()  }
    }

    // #endregion

    // #region 录音上传结果监听

    /**
     * 注册录音上传结果监听器
     */
    fun registerAudioUploadListener(listener: AudioRecordUploadListener) {
        logger.log("AudioRecordListenerDispatcher -> 注册录音上传结果监听：$listener")
        audioUploadListeners.add(listener)
    }

    /**
     * 反注册录音上传结果监听器
     */
    fun unregisterAudioUploadListener(listener: AudioRecordUploadListener) {
        logger.log("AudioRecordListenerDispatcher -> 反注册录音上传结果监听：$listener")
        audioUploadListeners.remove(listener)
    }

    /**
     * 分发录音上传成功事件
     */
    override fun onSuccess(recordResult: RecordResult) {
        logger.log("AudioRecordListenerDispatcher -> 录音上传成功：$recordResult")
        // The reporter receives the full RecordResult. Each listener instead receives its own
        // newly built SimpleRecord, because convert2Simple runs once per listener inside the loop.
        reporter.reportUploadSuccess(recordResult)
        audioUploadListeners.toList().forEach { it.onSuccess(recordResult.convert2Simple()) }
    }

    /**
     * 分发录音上传失败事件
     */
    override fun onFail(recordResult: RecordResult, errNo: Int, throwable: Throwable?) {
        logger.log("AudioRecordListenerDispatcher -> 录音上传失败：errNo = $errNo, $recordResult")
        reporter.reportUploadFailure(recordResult, errNo, throwable)
        // The error number and throwable are passed unchanged to both the reporter and every
        // listener. The throwable may be null.
        audioUploadListeners.toList().forEach { it.onFail(recordResult.convert2Simple(), errNo, throwable) }
    }

    /**
     * Copies seven fields of RecordResult into a SimpleRecord, so upload listeners never receive
     * the RecordResult object itself.
     */
    private fun RecordResult.convert2Simple() = SimpleRecord(filePath, duration, fileSize, startTime, endTime, orderId, uploadStatus)

    // #endregion

    // #region 用户登录或登出事件监听

    /**
     * 注册登录状态变化监听器
     */
    fun registerLoginStateChangedListener(listener: LoginStateChangedListener) {
        logger.log("AudioRecordListenerDispatcher -> 注册登录状态变化监听：$listener")
        loginStateListeners.add(listener)
    }

    /**
     * 反注册登录状态变化监听器
     */
    fun unregisterLoginStateChangedListener(listener: LoginStateChangedListener) {
        logger.log("AudioRecordListenerDispatcher -> 反注册登录状态变化监听：$listener")
        loginStateListeners.remove(listener)
    }

    /**
     * 录音管理器处理登录事件
     */
    override fun onLoginStateChanged(isLogin: Boolean) {
        logger.log("AudioRecordListenerDispatcher -> ${if (isLogin) "已登录" else "已登出"}")
        // let with an if chooses onLogin for true and onLogout for false. For example, isLogin =
        // false calls only onLogout.
        recorderManager.let { if (isLogin) it.onLogin() else it.onLogout() }
        reporter.reportLoginState(isLogin)
        loginStateListeners.toList().forEach { it.onLoginStateChanged(isLogin) }
    }

    // #endregion

    // #region 用户手动或自动强制上下线事件监听

    /**
     * 注册出收车状态变化监听器
     */
    fun registerOnlineStateChangedListener(listener: OnlineStateChangedListener) {
        logger.log("AudioRecordListenerDispatcher -> 注册出收车状态变化监听：$listener")
        onlineStateListeners.add(listener)
    }

    /**
     * 反注册出收车状态变化监听器
     */
    fun unregisterOnlineStateChangedListener(listener: OnlineStateChangedListener) {
        logger.log("AudioRecordListenerDispatcher -> 反注册出收车状态变化监听：$listener")
        onlineStateListeners.remove(listener)
    }

    /**
     * 录音管理器处理出收车事件
     */
    override fun onOnlineStateChanged(isOnline: Boolean, triggeredBySetOnline: Boolean) {
        // The log reads as manual when triggeredBySetOnline is true and passive otherwise,
        // combined with going online or offline.
        logger.log("AudioRecordListenerDispatcher -> ${if (triggeredBySetOnline) "手动" else "被动"}${if (isOnline) "出车" else "收车"}成功")
        // Only isOnline decides the manager call; triggeredBySetOnline reaches only the log, the
        // reporter and the listeners. For example, (false, true) calls onRecordConditionLost
        // whether the change was manual or not.
        recorderManager.let { if (isOnline) it.onRecordConditionMet() else it.onRecordConditionLost() }
        reporter.reportOnlineState(isOnline, triggeredBySetOnline)
        onlineStateListeners.toList().forEach { it.onOnlineStateChanged(isOnline, triggeredBySetOnline) }
    }

    // #endregion

    // #region 行程服务开始和结束事件监听

    /**
     * 注册订单状态变化监听器
     */
    fun registerTravelServingStateChangedListener(listener: TravelServingStateChangedListener) {
        logger.log("AudioRecordListenerDispatcher -> 注册订单状态变化监听：$listener")
        travelServingListeners.add(listener)
    }

    /**
     * 反注册订单状态变化监听器
     */
    fun unregisterTravelServingStateChangedListener(listener: TravelServingStateChangedListener) {
        logger.log("AudioRecordListenerDispatcher -> 反注册订单状态变化监听：$listener")
        travelServingListeners.remove(listener)
    }

    /**
     * 录音管理器处理订单状态变化：行程开始
     */
    override fun onTravelBegin() {
        logger.log("AudioRecordListenerDispatcher -> 行程开始服务")
        // recorderManager.onTravelBegin runs before the listeners. The reporter is not involved
        // for travel events.
        recorderManager.onTravelBegin()
        travelServingListeners.toList().forEach { it.onTravelBegin() }
    }

    /**
     * 录音管理器处理订单状态变化：行程结束
     */
    override fun onTravelEnd(order: BizOrder?) {
        logger.log("AudioRecordListenerDispatcher -> 行程停止服务")
        // The order, possibly null, is not given to recorderManager. It is forwarded only to the
        // listeners, as received.
        recorderManager.onTravelEnd()
        travelServingListeners.toList().forEach { it.onTravelEnd(order) }
    }

    // #endregion

    // #region 订单或其状态变化事件监听

    /**
     * 注册订单或其状态变化监听器
     */
    fun registerOrderOrStateChangeListener(listener: OrderOrStateChangedListener) {
        logger.log("AudioRecordListenerDispatcher -> 注册订单或其状态变化监听：$listener")
        orderOrStateListeners.add(listener)
    }

    /**
     * 反注册订单或其状态变化监听器
     */
    fun unregisterOrderOrStateChangeListener(listener: OrderOrStateChangedListener) {
        logger.log("AudioRecordListenerDispatcher -> 反注册订单或其状态变化监听：$listener")
        orderOrStateListeners.remove(listener)
    }

    /**
     * Order changes do not touch recorderManager or the reporter. The order's info is logged and
     * the order is forwarded to the subscribers.
     */
    override fun onOrderOrStateChanged(order: BizOrder) {
        logger.log("AudioRecordListenerDispatcher -> 订单或其状态已变化：${order.orderInfo}")
        orderOrStateListeners.toList().forEach { it.onOrderOrStateChanged(order) }
    }

    // #endregion

    // #region TTS播报事件监听

    /**
     * 注册TTS播报监听器
     */
    fun registerTtsListener(listener: TtsListener) {
        logger.log("AudioRecordListenerDispatcher -> 注册TTS播报监听：$listener")
        ttsListeners.add(listener)
    }

    /**
     * 反注册TTS播报监听器
     */
    fun unregisterTtsListener(listener: TtsListener) {
        logger.log("AudioRecordListenerDispatcher -> 反注册TTS播报监听：$listener")
        ttsListeners.remove(listener)
    }

    /**
     * TTS events are forwarded without logging or any manager call. Every listener receives the
     * same ttsData array reference and len, so a listener that changes the array changes what the
     * later listeners see.
     */
    override fun onTtsStart(taskId: Int, ttsData: ByteArray?, len: Int) {
        ttsListeners.toList().forEach { it.onTtsStart(taskId, ttsData, len) }
    }

    /**
     * Forwards the task id unchanged, with no further handling here.
     */
    override fun onTtsStop(taskId: Int) {
        ttsListeners.toList().forEach { it.onTtsStop(taskId) }
    }

    // #endregion
}
