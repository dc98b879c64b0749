/*
 * Checks speech resource downloads driven by the Android_detect_res_download toggle. Its resList
 * JSON names each resource type, URL and mode. After init, mode-1 entries are fetched from the
 * test server without being asked. A mode-2 entry is fetched only when requested with the default
 * needDownload. Downloaded files land under filesDir/speech_res/<type>, and awaitMain waits for
 * them on the main looper.
 */
package com.didi.speech.res

import com.didi.speech.res.config.SpeechResConfig
import com.didi.speech.res.consts.SpeechResType
import com.didi.speech.res.download.DownloadModel
import com.didichuxing.apollo.sdk.Apollo
import com.peltelin.driver.app.DriverApp
import com.peltelin.driver.awaitMain
import com.peltelin.driver.startServer
import okhttp3.mockwebserver.MockResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SpeechResTest {
    private val app = DriverApp.getInstance()

    @Test fun listedResourcesDownloadAtStartAndLazyOnesWhenAsked() {
        val server = startServer()
        server.enqueue(MockResponse().setBody("wake"))
        server.enqueue(MockResponse().setBody("hts"))
        // The URLs point at the mock server, which answers in queue order: "wake" first, then
        // "hts".
        val list = """[{"type":"assistant_wakeup","url":"${server.url("/w")}","mode":1},
            {"type":"tts_hts","url":"${server.url("/h")}","mode":2}]"""
        Apollo.putToggle("Android_detect_res_download", true, mapOf("resList" to list))
        SpeechResManager.instance.init(app)
        // With needDownload = false this only returns the target path. The file comes from the
        // download that init started.
        val wake = SpeechResManager.instance.getAssistantRes(SpeechResType.RES_ASSISTANT_WAKEUP, needDownload = false)
        assertEquals(File(app.filesDir, "speech_res/assistant_wakeup").path, wake.path)
        awaitMain { File(wake.path).exists() }
        assertEquals("wake", File(wake.path).readText())
        // The first request the server saw was for the mode-1 entry.
        assertEquals("/w", server.takeRequest().path)

        val hts = SpeechResManager.instance.getTTSRes(SpeechResType.RES_TTS_MODEL_HTS, needDownload = false)
        // 200 ms is long enough for a fetch to have shown up, so the missing file shows that init
        // and a needDownload = false call did not fetch the mode-2 entry.
        Thread.sleep(200)
        assertFalse(File(hts.path).exists())
        // The default needDownload starts the lazy download into the same path.
        SpeechResManager.instance.getTTSRes(SpeechResType.RES_TTS_MODEL_HTS)
        awaitMain { File(hts.path).exists() }
        assertEquals("hts", File(hts.path).readText())
        // With no resEnableTrack parameter, tracking reads as enabled.
        assertTrue(SpeechResConfig.enableTrack())
    }

    @Test fun theConfigGivesItsListOrNothing() {
        // With no toggle set, allow() is false and the list is empty.
        assertFalse(SpeechResConfig.allow())
        assertEquals(emptyList<DownloadModel>(), SpeechResConfig.getDownloadResList())
        Apollo.putToggle("Android_detect_res_download", true, mapOf("resList" to "{bad", "resEnableTrack" to 0))
        assertTrue(SpeechResConfig.allow())
        // A malformed resList gives an empty list rather than an error.
        assertEquals(emptyList<DownloadModel>(), SpeechResConfig.getDownloadResList())
        // resEnableTrack 0 turns tracking off.
        assertFalse(SpeechResConfig.enableTrack())
        assertTrue(SpeechResType.isTTSRes(SpeechResType.RES_TTS_MODEL_NEW) && SpeechResType.isAssistantRes("assistant_word"))
        assertFalse(SpeechResType.isTTSRes("assistant_tts"))
    }
}
