/*
 * Tests the audio record service reached through RecorderManager. It covers loading the config at
 * startup, recording PCM fed to a fake microphone into files that are then uploaded, the
 * dispatcher the service registers with the host's managers, and the microphone permission flow.
 * The listen helper turns state, duration, error and upload callbacks into entries in events and
 * uploads, which each test compares with the order it expects. config wraps a set of managers and
 * an optional top activity into an AudioRecordServiceConfig, and Managers is a fake host that
 * records what registers with it. Each test calls service.init before recording, and a later init
 * moves the registrations onto the new managers.
 */
package com.didi.sdk.foundation.core.audiorecorder

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.pm.PackageManager.PERMISSION_DENIED
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.audiorecorder.model.RecordResult
import com.didi.sdk.business.api.DriverInfoHolder
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordConfig
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordDurationListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordErrorListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizOnlineStateManager
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizOrderServingManager
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizPassportManager
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.TtsService
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordStateListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordUploadListener
import com.didi.sdk.foundation.core.audiorecorder.api.MicPermissionCheckCallback
import com.didi.sdk.foundation.core.audiorecorder.api.RecorderManager
import com.didi.sdk.foundation.permission.R
import com.didi.unifylogin.api.LoginApi
import com.didichuxing.omega.sdk.init.OmegaSDK
import com.peltelin.driver.app.DriverApp
import com.peltelin.driver.app.third.audiorecorder.AudioRecorderConfigStore
import com.peltelin.driver.app.third.audiorecorder.AudioRecorderInitHelper
import com.peltelin.driver.app.third.audiorecorder.AudioRecorderInitHelper.BizAudioRecordConfig
import com.peltelin.driver.awaitMain
import com.peltelin.driver.startServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import java.io.File
import com.didi.sdk.audiorecorder.AudioRecordManager as Microphone

@RunWith(RobolectricTestRunner::class)
class AudioRecordServiceTest {
    private val app = DriverApp.getInstance()
    private val service = RecorderManager.getInstance().service
    private val events = mutableListOf<String>()
    /**
     * Both succeeded and failed uploads land here; failures also add an upload failed entry to
     * events.
     */
    private val uploads = mutableListOf<AudioRecordUploadListener.SimpleRecord>()

    private fun listen() {
        service.registerRecordStateListener(object : AudioRecordStateListener {
            override fun onAudioRecordStart() { events += "start" }
            override fun onAudioRecordResume() { events += "resume" }
            override fun onAudioRecordPause() { events += "pause" }
            override fun onAudioRecordStop() { events += "stop" }
        })
        service.registerRecordDurationListener(object : AudioRecordDurationListener {
            override fun onTimeTick(duration: Int) { events += "${duration}s" }
        })
        service.registerRecordErrorListener(object : AudioRecordErrorListener {
            override fun onError(errCode: Int) { events += "error $errCode" }
        })
        service.registerRecordUploadListener(object : AudioRecordUploadListener {
            override fun onSuccess(record: AudioRecordUploadListener.SimpleRecord) { uploads += record }
            override fun onFail(record: AudioRecordUploadListener.SimpleRecord, errNo: Int, throwable: Throwable?) {
                uploads += record
                events += "upload failed $errNo"
            }
        })
    }

    private fun config(managers: AudioRecordBizManagers, top: FragmentActivity? = null) = object : AudioRecordServiceConfig {
        override fun getAppContext(): Context = app
        override fun isDebuggable() = false
        override fun getTopActivity() = top
        override fun getBizManagers() = managers
    }

    /**
     * The app's own managers, built from the same a1/t1 config the tests pass to init.
     */
    private fun appManagers() = AudioRecorderInitHelper.BizAudioRecordBizManagers(BizAudioRecordConfig("a1", "t1"))

    /** Managers of a host app that keep what registers with them and serve order o1. */
    private class Managers : AudioRecordBizManagers, BizPassportManager,
        BizOnlineStateManager, BizOrderServingManager, TtsService {
        // Holds the listeners currently registered through the five register methods; each
        // unregister removes one, so the size counts live registrations.
        val registered = mutableListOf<Any>()
        val order = object : BizOrderServingManager.BizOrder {
            override fun getOrderId() = "o1"
            override fun getOrderInfo() = "order o1"
        }
        override fun isLogin() = true
        override fun isOnline() = true
        override fun getServingOrder() = order
        override fun registerLoginStateChangedListener(l: BizPassportManager.LoginStateChangedListener) { registered += l }
        override fun unregisterLoginStateChangedListener(l: BizPassportManager.LoginStateChangedListener) { registered -= l }
        override fun registerOnlineStateChangedListener(l: BizOnlineStateManager.OnlineStateChangedListener) { registered += l }
        override fun unregisterOnlineStateChangedListener(l: BizOnlineStateManager.OnlineStateChangedListener) { registered -= l }
        override fun registerTravelServingStateChangedListener(l: BizOrderServingManager.TravelServingStateChangedListener) { registered += l }
        override fun unregisterTravelServingStateChangedListener(l: BizOrderServingManager.TravelServingStateChangedListener) { registered -= l }
        override fun registerOrderOrStateChangeListener(l: BizOrderServingManager.OrderOrStateChangedListener) { registered += l }
        override fun unregisterOrderOrStateChangeListener(l: BizOrderServingManager.OrderOrStateChangedListener) { registered -= l }
        override fun registerTtsListener(l: TtsService.TtsListener) { registered += l }
        override fun unregisterTtsListener(l: TtsService.TtsListener) { registered -= l }
        override fun getPassportManager() = this
        override fun getOnlineStateManager() = this
        override fun getOrderServingManager() = this
        override fun getTtsService() = this
        // This fake supplies no event tracker, logger, view service or audio uploader.
        override fun getEventTracker() = null
        override fun getLogger() = null
        override fun getBizViewService() = null
        override fun getAudioUploader() = null
    }

    @Test fun appStartLoadsTheRecordConfigOrTheSavedOneAndSetsTheServiceUp() {
        // The first answer holds the record config that init must fetch from dGetRecordConfig and
        // save; the second, with errno 500, is there for a later request.
        val server = startServer("""{"errno":0,"data":{"app_id":"a1","token":"t1"}}""", """{"errno":500}""")
        AudioRecorderInitHelper.init(app)
        awaitMain { AudioRecorderConfigStore.getConfig() != null }
        assertEquals("/dGetRecordConfig", server.takeRequest().path)
        assertEquals(BizAudioRecordConfig("a1", "t1"), AudioRecorderConfigStore.getConfig())
        assertTrue(service.isInitialized())
        // A login change is expected to be tracked as the Omega event tech_audio_record_login with
        // is_login false.
        DriverInfoHolder.getInstance().notifyLoginStateChanged(false)
        assertEquals("tech_audio_record_login" to false, OmegaSDK.getEvents().last().let { it.eventId to it.attrs["is_login"] })
        // Audio files for the app config go in the hh_audio_dir folder under the app's files
        // directory.
        assertEquals(File(app.filesDir, "hh_audio_dir"), BizAudioRecordConfig("a1", "t1").getAudioDir())

        val loaded = mutableListOf<BizAudioRecordConfig>()
        AudioRecorderInitHelper.loadRecordConfig(object : AudioRecorderInitHelper.LoadRecordConfigCallback {
            override fun onSucceed(recordConfig: BizAudioRecordConfig) { loaded += recordConfig }
        })
        awaitMain { loaded.isNotEmpty() }
        // The callback is expected to receive the same a1/t1 config that init saved.
        assertEquals(listOf(BizAudioRecordConfig("a1", "t1")), loaded)
    }

    @Test fun recordsTheMicrophoneIntoFilesAndUploadsEachFinishedOne() {
        // The three answers match the three uploads in this test: the sliced file succeeds, the
        // stopped file fails with errno 7, and its retry succeeds.
        val server = startServer("""{"errno":0}""", """{"errno":7}""", """{"errno":0}""")
        service.init(BizAudioRecordConfig("a1", "t1"), config(appManagers()))
        listen()
        service.startRecord()
        // Without the RECORD_AUDIO permission, startRecord does not start recording.
        assertFalse(service.isRecording())
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        service.startRecord()
        // The permission alone is not enough; recording starts only after the LoginApi login
        // below.
        assertFalse(service.isRecording())

        LoginApi.getInstance().login("u1", "130", "tk")
        service.startRecord()
        assertTrue(service.isRecording())
        // Each 32000-byte chunk counts as one second, which gives the 1s and 2s ticks and, across
        // the two chunks, a 64000-byte file.
        repeat(2) { Microphone.getInstance().feedPcm16k(ByteArray(32000)) }
        service.pauseRecord()
        assertFalse(service.isRecording())
        // Audio fed while paused is not written: the sliced file stays at 64000 bytes and no 3s
        // tick appears.
        Microphone.getInstance().feedPcm16k(ByteArray(32000))
        // Calling startRecord after pauseRecord resumes the recording, which is reported as resume
        // rather than start.
        service.startRecord()
        // Slicing finishes the current file and starts its upload.
        service.sliceAudioFile()
        awaitMain { uploads.size == 1 }
        assertEquals(listOf("start", "1s", "2s", "pause", "resume"), events)
        val first = uploads[0]
        // The copy blanks filePath, startTime and endTime, which change from run to run, so only
        // the fixed fields are compared, among them the 64000-byte size and UPLOAD_SUCCEEDED.
        assertEquals(AudioRecordUploadListener.SimpleRecord("", 2, 64000, 0, 0, null, RecordResult.UPLOAD_SUCCEEDED),
            first.copy(filePath = "", startTime = 0, endTime = 0))
        assertEquals(File(app.filesDir, "hh_audio_dir"), File(first.filePath).parentFile)
        val request = server.takeRequest()
        assertEquals("/dUploadRecord", request.path)
        val body = request.body.readUtf8()
        // The upload is multipart: it must hold a record_token part and an audio part whose
        // filename is the recorded file's name.
        assertTrue(body, body.contains("name=\"record_token\"") && body.contains("name=\"audio\"; filename=\"" + File(first.filePath).name))

        Microphone.getInstance().feedPcm16k(ByteArray(16000))
        service.stopRecord()
        awaitMain { uploads.size == 2 }
        // Stopping finishes the last file; its upload meets the errno 7 answer and is reported as
        // failed.
        assertEquals(listOf("stop", "upload failed 7"), events.takeLast(2))
        assertEquals(16000L, uploads[1].fileSize)
        // Retrying the failed task uploads the same file again, as the third request the server
        // receives.
        service.resumeUploadTasks()
        awaitMain { uploads.size == 3 }
        assertEquals(uploads[1].filePath, uploads[2].filePath)
        assertEquals(3, server.requestCount)
    }

    @Test fun eventsReachTheListenersAndOnlyTheCurrentConfigsManagersKeepTheDispatcher() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val old = Managers()
        val current = Managers()
        val unwritable = object : AudioRecordConfig {
            // Creates a plain file named taken and returns it, so the audio directory path is
            // already taken by a file.
            override fun getAudioDir() = File(app.filesDir, "taken").apply { writeText("") }
        }
        service.init(BizAudioRecordConfig("a1", "t1"), config(old))
        // Five registrations, one for each register method of the fake.
        assertEquals(5, old.registered.size)
        service.init(unwritable, config(current))
        // Initialising again with other managers unregisters all five from the old managers and
        // registers five with the new ones.
        assertEquals(0, old.registered.size)
        assertEquals(5, current.registered.size)
        listen()
        service.startRecord()
        // With the unwritable directory, startRecord reports error 1 and never reports start.
        assertEquals(listOf("error 1"), events)

        service.init(BizAudioRecordConfig("a1", "t1"), config(current))
        // The first item registered with the managers is the service's
        // AudioRecordListenerDispatcher; the test calls its on-methods directly in place of the
        // host firing events.
        val dispatcher = current.registered[0] as AudioRecordListenerDispatcher
        val heard = mutableListOf<Any?>()
        dispatcher.registerLoginStateChangedListener(object : BizPassportManager.LoginStateChangedListener {
            override fun onLoginStateChanged(isLogin: Boolean) { heard += "login $isLogin" }
        })
        dispatcher.registerOnlineStateChangedListener { isOnline, bySetOnline -> heard += "online $isOnline $bySetOnline" }
        dispatcher.registerTravelServingStateChangedListener(object : BizOrderServingManager.TravelServingStateChangedListener {
            override fun onTravelBegin() { heard += "begin" }
            override fun onTravelEnd(order: BizOrderServingManager.BizOrder?) { heard += "end ${order?.orderId}" }
        })
        dispatcher.registerOrderOrStateChangeListener { heard += it.orderInfo }
        dispatcher.registerTtsListener(object : TtsService.TtsListener {
            override fun onTtsStart(taskId: Int, ttsData: ByteArray?, len: Int) { heard += "tts $len" }
            override fun onTtsStop(taskId: Int) { heard += "tts stop" }
        })
        service.startRecord()
        dispatcher.onTravelBegin()
        dispatcher.onOnlineStateChanged(true, true)
        dispatcher.onOrderOrStateChanged(current.order)
        dispatcher.onTtsStart(1, ByteArray(3), 3)
        dispatcher.onTtsStop(1)
        dispatcher.onLoginStateChanged(false)
        dispatcher.onTravelEnd(current.order)
        // Each call on the dispatcher must reach the matching listener registered on it, in call
        // order, with its arguments passed through.
        assertEquals(listOf("begin", "online true true", "order o1", "tts 3", "tts stop", "login false", "end o1"), heard)
        // Between start and stop one upload fails with errNo -1. Its record carries order o1 from
        // the fake's serving order, and recording has ended by the last dispatcher call.
        assertEquals(listOf("start", "upload failed -1", "stop"), events.takeLast(3))
        assertEquals("o1", uploads.single().orderId)
        assertFalse(service.isRecording())
    }

    @Test fun theMicIsAskedForWithTheTipsCardAndADenialOffersTheSettings() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        service.init(BizAudioRecordConfig("a1", "t1"), config(appManagers(), activity))
        val answers = mutableListOf<String>()
        val callback = object : MicPermissionCheckCallback {
            override fun onPermissionGranted() { answers += "granted" }
            override fun onPermissionDenied() { answers += "denied" }
        }
        // With the activity on top, requesting the permission shows the tips card over it with the
        // tips-window text and asks the system for the permission.
        RecorderManager.getInstance().requestRecordPermission(null, callback)
        val card = activity.window.decorView.findViewById<View>(R.id.permissionTips)
        assertEquals(View.VISIBLE, card.visibility)
        assertEquals(activity.getString(R.string.kf_mic_permission_tips_window_content),
            card.findViewById<TextView>(R.id.permissionTipsContentView).text.toString())

        val request = shadowOf(activity).lastRequestedPermission
        // The framework clears this Activity flag when it dispatches a permission result. Calling
        // onRequestPermissionsResult directly skips that step, so the test clears the flag itself;
        // otherwise any later permission request on this activity would get an empty result.
        ReflectionHelpers.setField(activity, "mHasCurrentPermissionsRequest", false)
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PERMISSION_DENIED))
        shadowOf(Looper.getMainLooper()).idle()
        // A denial hides the tips card, tracks granted false, and opens mic_permission_dialog with
        // the start-off message.
        assertEquals(View.GONE, card.visibility)
        assertEquals("tech_audio_record_mic_permission" to false, OmegaSDK.getEvents().last().let { it.eventId to it.attrs["granted"] })
        val dialog = (activity.supportFragmentManager.findFragmentByTag("mic_permission_dialog") as DialogFragment).dialog as AlertDialog
        assertEquals(activity.getString(R.string.kf_mic_permission_tips_dialog_content_for_start_off),
            shadowOf(dialog).message.toString())
        // Dismissing through the negative button passes the denial to the callback.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("denied"), answers)

        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // Once the permission is granted, checkMicPermission answers at once, with no dialog or
        // looper run needed.
        service.checkMicPermission(0, activity, callback)
        assertEquals(listOf("denied", "granted"), answers)
        assertTrue(service.isMicPermissionGranted())
    }
}
