/*
 * Implements the audio-record service as a provider registered under AudioRecordServiceProvider,
 * wiring a recorder, a mic-permission checker and a listener dispatcher to the business managers
 * held by the current service config. Every delegate and lazy component reaches those managers
 * through lambdas that read curServiceConfig at call time, so after a later init they use the new
 * config without being rebuilt. init must run first: until it sets initFlag, the query methods
 * return false and every other call returns without effect. After that, each call passes straight
 * to the recorder, the permission checker or the dispatcher.
 */
package com.didi.sdk.foundation.core.audiorecorder

import androidx.fragment.app.FragmentActivity
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordConfig
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordDurationListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordErrorListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceProvider
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordStateListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordUploadListener
import com.didi.sdk.foundation.core.audiorecorder.api.MicPermissionCheckCallback
import com.didi.sdk.foundation.core.audiorecorder.api.SceneType
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizAudioUploaderDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizEventTrackerDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizLoggerDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizOnlineStateManagerDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizOrderServingManagerDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizPassportManagerDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizTtsServiceDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizViewServiceDelegate
import com.didi.sdk.foundation.core.audiorecorder.mic_permission.MicPermissionChecker
import com.didi.sdk.foundation.core.audiorecorder.recorder.AudioRecorderController
import com.didichuxing.foundation.spi.annotation.ServiceProvider
import java.util.concurrent.atomic.AtomicBoolean

@ServiceProvider(AudioRecordServiceProvider::class)
class AudioRecordServiceProviderImpl : AudioRecordServiceProvider {

    /**
     * Null until the first init; after that it is replaced only when init receives a config that
     * is not equal to this one.
     */
    private var curServiceConfig: AudioRecordServiceConfig? = null
    /**
     * Lazy, and first touched by the deInit call inside init, since every other use sits behind
     * the initialization check; its lambdas resolve managers from whichever config is current when
     * they run.
     */
    private val listenerDispatcher by lazy {
        AudioRecordListenerDispatcher(
            { curServiceConfig?.bizManagers?.getPassportManager() },
            { curServiceConfig?.bizManagers?.getOnlineStateManager() },
            { curServiceConfig?.bizManagers?.getOrderServingManager() },
            { curServiceConfig?.bizManagers?.getTtsService() }
        )
    }

    private val eventTracker = BizEventTrackerDelegate { curServiceConfig?.bizManagers?.getEventTracker() }
    private val logger = BizLoggerDelegate { curServiceConfig?.bizManagers?.getLogger() }

    /**
     * These single delegate instances are shared by the permission checker, the recorder and
     * AudioRecordManager, so all three resolve managers through the same current config.
     */
    private val passportManager = BizPassportManagerDelegate { curServiceConfig?.bizManagers?.getPassportManager() }
    private val onlineStateManager = BizOnlineStateManagerDelegate { curServiceConfig?.bizManagers?.getOnlineStateManager() }
    private val orderServingManager = BizOrderServingManagerDelegate { curServiceConfig?.bizManagers?.getOrderServingManager() }
    private val bizViewService = BizViewServiceDelegate { curServiceConfig?.bizManagers?.getBizViewService() }
    private val ttsService = BizTtsServiceDelegate { curServiceConfig?.bizManagers?.getTtsService() }
    private val uploadService = BizAudioUploaderDelegate { curServiceConfig?.bizManagers?.getAudioUploader() }

    /**
     * First built during the first init, when recorder.reset() creates the recorder that needs it;
     * the activity is read from the current config on each use.
     */
    private val permissionChecker by lazy {
        MicPermissionChecker(
            { curServiceConfig?.activity },
            passportManager,
            onlineStateManager,
            orderServingManager,
            bizViewService)
    }

    /**
     * Created once, during the first init, and kept; each later init with a new config resets and
     * prepares this same instance.
     */
    private val recorder by lazy {
        AudioRecorderController(
            permissionChecker,
            passportManager,
            onlineStateManager,
            orderServingManager,
            ttsService
        )
    }

    /**
     * Atomic so isInitialized can be read without taking the lock that init holds; it is set only
     * after all setup steps have finished, and nothing here clears it.
     */
    private val initFlag = AtomicBoolean(false)

    /**
     * Synchronized so two init calls cannot interleave the config swap with the setup steps. A
     * second call with an equal serviceConfig does nothing, and the recordConfig passed with it is
     * not applied.
     */
    @Synchronized
    override fun init(
        recordConfig: AudioRecordConfig,
        serviceConfig: AudioRecordServiceConfig
    ) {
        if (curServiceConfig != serviceConfig) {
            // Unregisters from the managers of the config that registered, before it is replaced.
            listenerDispatcher.deInit()
            curServiceConfig = serviceConfig
            logger.log("录音服务初始化：配置刷新开始：$recordConfig")
            // Context and service flag are read through lambdas over this call's serviceConfig
            // parameter, not over curServiceConfig, so AudioRecordManager keeps the values of this
            // call.
            AudioRecordManager.init(
                { serviceConfig.context },
                { serviceConfig.serviceFlag },
                logger,
                eventTracker,
                listenerDispatcher,
                recordConfig,
                passportManager,
                orderServingManager,
                uploadService
            )
            eventTracker.setContext(serviceConfig.context)
            eventTracker.init(serviceConfig.context)
            // Registers with the new config's managers; this pairs with the deInit above, which
            // ran while the old config was still current.
            listenerDispatcher.doInit()
            // Reset runs before prepare so that any state left from the previous config is dropped
            // before the recorder prepares again.
            recorder.reset()
            recorder.prepare()
            eventTracker.setRecordConfig(recordConfig)
            logger.log("录音服务初始化：配置刷新结束")
            // Set last, so callers see the service as initialized only after every step above has
            // completed; if a step throws during the first init, the flag stays false.
            initFlag.set(true)
        }
    }

    override fun isInitialized(): Boolean {
        return initFlag.get()
    }

    override fun isRecording(): Boolean {
        if (!isInitialized()) {
            return false
        }
        return recorder.isRecording()
    }

    override fun startRecord() {
        // Passes a duration of 0; what 0 means is decided inside the recorder.
        startRecord(0)
    }

    override fun startRecord(durationInMillis: Long) {
        // This also covers the initialization check, because isMicPermissionGranted returns false
        // before init, so no recording can start without both init and permission.
        if(!isMicPermissionGranted()) {
            logger.log("触发开始录音失败（无麦克风权限）")
            return
        }
        recorder.startRecord(durationInMillis)
    }

    override fun pauseRecord() {
        if (!isInitialized()) {
            return
        }
        recorder.pauseRecord()
    }

    override fun stopRecord() {
        if (!isInitialized()) {
            return
        }
        recorder.stopRecord()
    }

    /**
     * Listener calls made before init are dropped, not queued, so callers must register their
     * listeners after init has run.
     */
    override fun registerRecordDurationListener(listener: AudioRecordDurationListener) {
        if (!isInitialized()) {
            return
        }
        listenerDispatcher.registerRecordDurationListener(listener)
    }

    override fun unregisterRecordDurationListener(listener: AudioRecordDurationListener) {
        if (!isInitialized()) {
            return
        }
        listenerDispatcher.unregisterRecordDurationListener(listener)
    }

    override fun registerRecordErrorListener(listener: AudioRecordErrorListener) {
        if (!isInitialized()) {
            return
        }
        listenerDispatcher.registerRecordErrorListener(listener)
    }

    override fun unregisterRecordErrorListener(listener: AudioRecordErrorListener) {
        if (!isInitialized()) {
            return
        }
        listenerDispatcher.unregisterRecordErrorListener(listener)
    }

    override fun registerRecordStateListener(listener: AudioRecordStateListener) {
        if (!isInitialized()) {
            return
        }
        listenerDispatcher.registerRecordStateListener(listener)
    }

    override fun unregisterRecordStateListener(listener: AudioRecordStateListener) {
        if (!isInitialized()) {
            return
        }
        listenerDispatcher.unregisterRecordStateListener(listener)
    }

    override fun registerRecordUploadListener(listener: AudioRecordUploadListener) {
        if (!isInitialized()) {
            return
        }
        listenerDispatcher.registerAudioUploadListener(listener)
    }

    override fun unregisterRecordUploadListener(listener: AudioRecordUploadListener) {
        if (!isInitialized()) {
            return
        }
        listenerDispatcher.unregisterAudioUploadListener(listener)
    }

    /**
     * Slicing and resuming uploads are left entirely to the recorder; before init both calls
     * return without effect.
     */
    override fun sliceAudioFile() {
        if (!isInitialized()) {
            return
        }
        recorder.sliceAudioFile()
    }

    override fun resumeUploadTasks() {
        if (!isInitialized()) {
            return
        }
        recorder.resumeUploadTasks()
    }

    /**
     * Returns false before init without asking the checker, so an uninitialized service reports
     * the permission as missing.
     */
    override fun isMicPermissionGranted(): Boolean {
        if (!isInitialized()) {
            return false
        }
        return permissionChecker.isGranted()
    }

    override fun requestMicPermission(
        curPage: FragmentActivity?,
        callback: MicPermissionCheckCallback?
    ) {
        // This overload uses scene 0 and runs the check flow, not the request flow that the
        // scene-taking requestMicPermission overload uses.
        checkMicPermission(0, curPage, callback)
    }

    override fun checkMicPermission(
        @SceneType scene: Int,
        curPage: FragmentActivity?,
        callback: MicPermissionCheckCallback?
    ) {
        // Before init the callback is never invoked, so a caller waiting on it gets no answer.
        if (!isInitialized()) {
            return
        }
        permissionChecker.check(scene, curPage, callback)
    }

    override fun requestMicPermission(
        @SceneType scene: Int,
        curPage: FragmentActivity?,
        callback: MicPermissionCheckCallback?
    ) {
        if (!isInitialized()) {
            return
        }
        // Unlike checkMicPermission above, this goes to the checker's request path with the
        // caller's scene.
        permissionChecker.request(scene, curPage, callback)
    }
}
