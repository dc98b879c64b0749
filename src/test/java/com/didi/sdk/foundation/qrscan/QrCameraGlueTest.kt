/*
 * Checks two camera pieces under Robolectric. CameraAppInterface carries camera id, zoom factor
 * and focus distance through a Bundle, and pushes open, torch and visibility state into its ui
 * object. PreviewFrameCallback hands a preview frame to a registered Handler exactly once. Frames
 * arrive as posted messages, so the second test idles the main looper before it asserts.
 */
package com.didi.sdk.foundation.qrscan

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.didi.sdk.foundation.qrscan.camera3.CameraAppInterface
import com.didi.sdk.foundation.qrscan.camera3.PreviewFrameCallback
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class QrCameraGlueTest {
    @Test fun keepsCameraSettingsAcrossSavedStateAndForwardsToItsUi() {
        val activity = Robolectric.buildActivity(CaptureExtendActivity::class.java).setup().get()
        val glue = CameraAppInterface(activity, null)
        glue.setCameraId(1)
        glue.setZoomFactor(3)
        glue.setFocusDistance(0.5f)
        // saveState writes into the Bundle the caller passes in. Passing that Bundle as the
        // constructor's second argument rebuilds id 1 and focus 0.5f.
        val saved = Bundle().also { glue.saveState(it) }
        assertEquals(3, saved.getInt("zoom_factor"))
        val restored = CameraAppInterface(activity, saved)
        assertEquals(1 to 0.5f, restored.cameraId to restored.focusDistance)

        // ui is read before the state calls, so the asserts below show that this same object
        // receives each change.
        val ui = restored.ui
        // With the arguments (true, false), both isCameraOpen and isTorchAvailable read true
        // afterwards.
        restored.onCameraReady(true, false)
        assertTrue(ui.isCameraOpen && ui.isTorchAvailable)
        restored.setUiVisible(false)
        restored.closeCamera()
        // After setUiVisible(false) and closeCamera, all three flags must read false.
        assertFalse(ui.isVisible || ui.isCameraOpen || ui.isTorchAvailable)
    }

    @Test fun handsOneFrameToItsHandler() {
        val frames = mutableListOf<Pair<Int, Any>>()
        val callback = PreviewFrameCallback()
        callback.setHandler(Handler(Looper.getMainLooper()) { frames += it.what to it.obj; true }, 7)
        // Only this first frame reaches the handler. The second frame finds no handler and only
        // logs the message checked below.
        callback.onPreviewFrame(byteArrayOf(1, 2), null)
        callback.onPreviewFrame(byteArrayOf(3), null)
        // Frames are delivered as messages, so the list stays empty until the main looper runs
        // them.
        shadowOf(Looper.getMainLooper()).idle()
        // The message's what carries the 7 given to setHandler, and its obj carries the frame
        // bytes.
        assertEquals(7, frames.single().first)
        assertArrayEquals(byteArrayOf(1, 2), frames.single().second as ByteArray)
        assertEquals("Got preview callback, but no handler for it", ShadowLog.getLogsForTag("otrddhnurefrhueepcpgqytw").single().msg)
    }
}
