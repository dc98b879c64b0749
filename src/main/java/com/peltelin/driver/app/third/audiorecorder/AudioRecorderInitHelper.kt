/*
 * Connects the app to the recording service. init asks the server at PATH_RECORD_CONFIG for the
 * record config, using the stored user token. A response with errno 0 and both an app id and a
 * token becomes a BizAudioRecordConfig handed to LoadRecordConfigCallbackImpl. Any other answer,
 * or a network error, falls back to the config AudioRecorderConfigStore saved.
 * BizAudioRecordBizManagers wraps the app's login, TTS, tracking, logging, dialog and network
 * services in the recording service's interfaces. Its uploader sends each file to
 * PATH_UPLOAD_RECORD along with that config.
 */
package com.peltelin.driver.app.third.audiorecorder

import android.app.AlertDialog
import android.app.Application
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.DriverInfoHolder
import com.didi.sdk.business.api.EventTracker
import com.didi.sdk.business.api.Logger2
import com.didi.sdk.business.api.LoginService
import com.didi.sdk.business.api.TTService
import com.didi.sdk.business.api.UserStore
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordConfig
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetManager
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.permission.R
import com.google.gson.annotations.SerializedName
import java.io.File

/**
 * Starts the recording service: loads the record config (the recorder's app id and token) from
 * the server, or takes the one saved last when the server does not give one, and hands it to
 * LoadRecordConfigCallbackImpl.
 */
object AudioRecorderInitHelper {
    const val PATH_RECORD_CONFIG = "dGetRecordConfig"
    const val PATH_UPLOAD_RECORD = "dUploadRecord"

    /**
     * This only starts the asynchronous load. The config arrives later through the callback, not
     * by the time this returns.
     */
    fun init(app: Application) {
        loadRecordConfig(LoadRecordConfigCallbackImpl(app))
    }

    fun loadRecordConfig(callback: LoadRecordConfigCallback) {
        val request = NetRequest.Builder().path(PATH_RECORD_CONFIG).setToken(UserStore.getInstance().token).build()
        NetManager.getInstance().send(request, object : NetRequestCallback<RecordConfigResponse> {
            override fun onReceiveResponse(id: String?, response: RecordConfigResponse) {
                val appId = response.data?.appId
                val token = response.data?.token
                // Both fields must be non-null even when errno is 0. A partial config is handled
                // exactly like an error.
                if (response.errno == 0 && appId != null && token != null) {
                    callback.onSucceed(BizAudioRecordConfig(appId, token))
                } else {
                    // Reusing the error path means a bad answer and a failed request both try the
                    // saved config.
                    onReceiveError(id, response)
                }
            }

            // Logs errno and errmsg, which are null when no response object came, then calls
            // onSucceed with the saved config. When nothing was ever saved, the callback is not
            // called at all.
            override fun onReceiveError(id: String?, error: BaseNetResponse?) {
                Logger2.getInstance().log("录音配置加载失败：${error?.errno} ${error?.errmsg}")
                AudioRecorderConfigStore.getConfig()?.let(callback::onSucceed)
            }
        })
    }

    /**
     * Only success is reported. A failure with no saved config produces no call.
     */
    interface LoadRecordConfigCallback {
        fun onSucceed(recordConfig: BizAudioRecordConfig)
    }

    /** The recorder's app id and token; its files go to AudioDirFactory's folder. */
    data class BizAudioRecordConfig(val appId: String, val token: String) : AudioRecordConfig {
        /**
         * Returns a new AudioDirFactory on each call.
         */
        override fun getAudioDir() = AudioDirFactory()
    }

    /**
     * NetManager fills this from the server's answer. The app_id key maps onto appId.
     */
    class RecordConfigResponse : BaseNetResponse() {
        var data: Data? = null

        class Data {
            @SerializedName("app_id")
            var appId: String? = null
            var token: String? = null
        }
    }

    /**
     * The app's side of the recording service: login changes, TTS, tracking, logging, the tips
     * card and dialog, and the upload of each file to the server with the record config. The app
     * has no online-state or serving-order manager to give.
     */
    class BizAudioRecordBizManagers(private val recordConfig: BizAudioRecordConfig) : AudioRecordBizManagers {
        /**
         * Login state is read from LoginService, while the listeners are kept by DriverInfoHolder.
         */
        private val passportManager = object : AudioRecordBizManagers.BizPassportManager {
            override fun isLogin() = LoginService.getInstance().isLoggedIn()

            override fun registerLoginStateChangedListener(listener: AudioRecordBizManagers.BizPassportManager.LoginStateChangedListener) =
                DriverInfoHolder.getInstance().addListener(listener)

            override fun unregisterLoginStateChangedListener(listener: AudioRecordBizManagers.BizPassportManager.LoginStateChangedListener) =
                DriverInfoHolder.getInstance().removeListener(listener)
        }

        private val ttsService = object : AudioRecordBizManagers.TtsService {
            override fun registerTtsListener(listener: AudioRecordBizManagers.TtsService.TtsListener) =
                TTService.getInstance().registerListener(listener)

            override fun unregisterTtsListener(listener: AudioRecordBizManagers.TtsService.TtsListener) =
                TTService.getInstance().unregisterListener(listener)
        }

        /**
         * Passes each event id and its attributes to the app's tracker unchanged.
         */
        private val eventTracker = AudioRecordBizManagers.BizEventTracker { eventId, attrs ->
            EventTracker.getInstance().trackEvent(eventId, attrs)
        }

        /**
         * Forwards each log line unchanged.
         */
        private val logger = AudioRecordBizManagers.BizLogger { Logger2.getInstance().log(it) }

        private val viewService = object : AudioRecordBizManagers.BizViewService {
            override fun createPermissionFloatCardView(activity: FragmentActivity) = PermissionTipsCardView(activity)

            // The dialog is not cancelable, so the user must press one of its two buttons to close
            // it.
            override fun showPermissionDialog(activity: FragmentActivity, title: String, content: String, onNotOpen: Runnable,
                                              onGoOpen: Runnable): AudioRecordBizManagers.BizViewService.BizDialog {
                val dialog = PermissionDialogFragment()
                dialog.title = title
                dialog.content = content
                dialog.onNotOpen = onNotOpen
                dialog.onGoOpen = onGoOpen
                dialog.isCancelable = false
                dialog.show(activity.supportFragmentManager, PermissionDialogFragment.TAG)
                // The service gets an adapter over the fragment, through which it can dismiss the
                // dialog later.
                return DialogDismissAdapter(dialog)
            }
        }

        private val uploader = object : AudioRecordBizManagers.BizAudioUploader {
            override fun upload(filePath: String, orderId: String?, startTime: Long, endTime: Long,
                                callback: AudioRecordBizManagers.BizAudioUploader.UploadCallback?) {
                // Each upload carries the user token plus the app id and token of the config this
                // object was built with. It also sends the order id, which may be null, the start
                // and end times, and the file under "audio".
                val request = NetRequest.Builder().path(PATH_UPLOAD_RECORD)
                    .setToken(UserStore.getInstance().token)
                    .addParam("app_id", recordConfig.appId)
                    .addParam("record_token", recordConfig.token)
                    .addParam("oid", orderId)
                    .addParam("start_time", startTime)
                    .addParam("end_time", endTime)
                    .addFile("audio", File(filePath))
                    .build()
                // UploadCallbackAdapter passes the network result on to the service's callback,
                // which may be null.
                NetManager.getInstance().send(request, UploadCallbackAdapter(callback))
            }
        }

        override fun getPassportManager() = passportManager

        override fun getOnlineStateManager(): AudioRecordBizManagers.BizOnlineStateManager? = null

        override fun getOrderServingManager(): AudioRecordBizManagers.BizOrderServingManager? = null

        override fun getTtsService() = ttsService

        override fun getEventTracker() = eventTracker

        override fun getLogger() = logger

        override fun getBizViewService() = viewService

        override fun getAudioUploader() = uploader
    }

    /** The microphone dialog: its buttons leave the permission off or go to open it. */
    class PermissionDialogFragment : DialogFragment() {
        /**
         * showPermissionDialog fills these four fields before the dialog is shown.
         */
        var title: String? = null
        var content: String? = null
        var onNotOpen: Runnable? = null
        var onGoOpen: Runnable? = null

        /**
         * Each button runs its runnable if one is set, and either button also closes the dialog.
         */
        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = AlertDialog.Builder(requireContext())
            .setTitle(title)
            .setMessage(content)
            .setNegativeButton(R.string.not_open) { _, _ -> onNotOpen?.run() }
            .setPositiveButton(R.string.go_open) { _, _ -> onGoOpen?.run() }
            .create()

        companion object {
            // The tag under which the dialog is added to the fragment manager.
            const val TAG = "mic_permission_dialog"
        }
    }
}
