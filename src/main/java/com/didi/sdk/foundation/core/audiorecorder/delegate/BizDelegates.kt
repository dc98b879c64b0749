/*
 * Adapts each nullable business manager into a non-null object that MicPermissionChecker and
 * AudioRecorderController can keep for their whole life. Nothing is cached: every method calls its
 * acquire lambda again, so a manager swapped in later is used from the next call on. Queries with
 * a Boolean answer get a fallback, and queries with an object answer pass null on. Commands are
 * dropped, except an upload, which fails.
 */
package com.didi.sdk.foundation.core.audiorecorder.delegate

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordConfig
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizAudioUploader
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizEventTracker
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizLogger
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizOnlineStateManager
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizOrderServingManager
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizPassportManager
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizViewService
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.TtsService

/*
 * Each delegate is the business manager that its provider returns at the time of each call (that
 * of the current config), and does nothing when there is none. With no passport or online-state
 * manager, the driver counts as signed in and online.
 */

class BizEventTrackerDelegate(private val acquire: () -> BizEventTracker?) : BizEventTracker {
    /**
     * A tracker that keeps the interface's do-nothing defaults turns these three forwards into
     * no-ops as well.
     */
    override fun setContext(context: Context) {
        acquire()?.setContext(context)
    }

    override fun init(context: Context) {
        acquire()?.init(context)
    }

    override fun setRecordConfig(recordConfig: AudioRecordConfig) {
        acquire()?.setRecordConfig(recordConfig)
    }

    /**
     * The map is passed on as it was built, null values included.
     */
    override fun trackEvent(eventId: String, attrs: Map<String, Any?>) {
        acquire()?.trackEvent(eventId, attrs)
    }
}

class BizLoggerDelegate(private val acquire: () -> BizLogger?) : BizLogger {
    /**
     * With no logger, messages such as the controller's start failures are lost, and nothing is
     * kept to replay later.
     */
    override fun log(msg: String) {
        acquire()?.log(msg)
    }
}

class BizPassportManagerDelegate(private val acquire: () -> BizPassportManager?) : BizPassportManager {
    /**
     * Because of the fallback, a missing passport manager never stops
     * AudioRecorderController.startRecord at its login check; it goes on to the online check.
     */
    override fun isLogin() = acquire()?.isLogin() ?: true

    /**
     * Register and unregister each look the manager up anew, so an unregister reaches whatever
     * manager is current at that moment, and that must be the one the listener was added to.
     */
    override fun registerLoginStateChangedListener(listener: BizPassportManager.LoginStateChangedListener) {
        acquire()?.registerLoginStateChangedListener(listener)
    }

    override fun unregisterLoginStateChangedListener(listener: BizPassportManager.LoginStateChangedListener) {
        acquire()?.unregisterLoginStateChangedListener(listener)
    }
}

class BizOnlineStateManagerDelegate(private val acquire: () -> BizOnlineStateManager?) : BizOnlineStateManager {
    /**
     * The same fallback applies: with no online-state manager, startRecord goes on to resume or
     * start the recorder.
     */
    override fun isOnline() = acquire()?.isOnline() ?: true

    override fun registerOnlineStateChangedListener(listener: BizOnlineStateManager.OnlineStateChangedListener) {
        acquire()?.registerOnlineStateChangedListener(listener)
    }

    override fun unregisterOnlineStateChangedListener(listener: BizOnlineStateManager.OnlineStateChangedListener) {
        acquire()?.unregisterOnlineStateChangedListener(listener)
    }
}

class BizOrderServingManagerDelegate(private val acquire: () -> BizOrderServingManager?) : BizOrderServingManager {
    /**
     * Null both when there is no manager and when the manager serves no order; either way the
     * controller starts recording with a null order id.
     */
    override fun getServingOrder() = acquire()?.servingOrder

    override fun registerTravelServingStateChangedListener(listener: BizOrderServingManager.TravelServingStateChangedListener) {
        acquire()?.registerTravelServingStateChangedListener(listener)
    }

    override fun unregisterTravelServingStateChangedListener(listener: BizOrderServingManager.TravelServingStateChangedListener) {
        acquire()?.unregisterTravelServingStateChangedListener(listener)
    }

    override fun registerOrderOrStateChangeListener(listener: BizOrderServingManager.OrderOrStateChangedListener) {
        acquire()?.registerOrderOrStateChangeListener(listener)
    }

    override fun unregisterOrderOrStateChangeListener(listener: BizOrderServingManager.OrderOrStateChangedListener) {
        acquire()?.unregisterOrderOrStateChangeListener(listener)
    }
}

class BizViewServiceDelegate(private val acquire: () -> BizViewService?) : BizViewService {
    /**
     * Null when there is no view service; MicPermissionChecker then keeps a null card and shows
     * nothing while Android asks.
     */
    override fun createPermissionFloatCardView(activity: FragmentActivity) = acquire()?.createPermissionFloatCardView(activity)

    /**
     * Returns null with no view service, so neither button ever runs and the checker's dialog
     * field becomes null.
     */
    override fun showPermissionDialog(activity: FragmentActivity, title: String, content: String, onNotOpen: Runnable,
                                      onGoOpen: Runnable) =
        acquire()?.showPermissionDialog(activity, title, content, onNotOpen, onGoOpen)
}

class BizTtsServiceDelegate(private val acquire: () -> TtsService?) : TtsService {
    /**
     * A TTS listener added while no service exists is not kept, so it is not attached when a
     * service appears later.
     */
    override fun registerTtsListener(listener: TtsService.TtsListener) {
        acquire()?.registerTtsListener(listener)
    }

    override fun unregisterTtsListener(listener: TtsService.TtsListener) {
        acquire()?.unregisterTtsListener(listener)
    }
}

/** With no uploader, an upload fails at once. */
class BizAudioUploaderDelegate(private val acquire: () -> BizAudioUploader?) : BizAudioUploader {
    override fun upload(filePath: String, orderId: String?, startTime: Long, endTime: Long,
                        callback: BizAudioUploader.UploadCallback?) {
        // The manager's upload returns Unit, which is never null, so the elvis runs only when
        // there is no uploader; the callback's onError then answers at once, and with a null
        // callback no one hears of the upload.
        acquire()?.upload(filePath, orderId, startTime, endTime, callback) ?: callback?.onError()
    }
}
