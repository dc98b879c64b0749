/*
 * Covers the message centre's config, tracking and speech. HHCardFactory turns each view type into
 * its holder, and the item report drops missing data. TTSInterceptor decides muting from the call
 * audio mode, online status, process importance and serving order.
 */
package com.peltelin.driver.message

import android.app.ActivityManager
import android.content.Context
import android.media.AudioManager
import android.widget.FrameLayout
import com.didi.sdk.business.api.serving.OrderServingService
import com.didi.sdk.business.core.carstatus.api.CarStatusService
import com.didi.sdk.business.core.msg.api.config.CardViewType
import com.didi.sdk.business.core.msg.api.config.ICardFactory
import com.didi.sdk.business.core.msg.api.config.MsgCenterConfig
import com.didi.sdk.business.core.msg.api.config.MsgTracker
import com.didi.sdk.business.core.msg.omega.OmegaReporter
import com.didi.sdk.business.core.msg.api.model.UnReadMsgCountChangedMsg
import com.didichuxing.omega.sdk.init.OmegaSDK
import com.peltelin.driver.app.DriverApp
import com.peltelin.driver.message.holder.ImageHolder
import com.peltelin.driver.message.holder.ServiceNoticeHolder
import com.peltelin.driver.message.holder.SpeakerHolder
import com.peltelin.driver.message.holder.TextHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MessageCentreTest {
    private val app = DriverApp.getInstance()

    @Test fun configMakesTheCardOfEachViewType() {
        val tracker = object : MsgTracker.ITrackerDelegate {}
        // The factory and tracker set in the build block come back from the built config.
        val config = MsgCenterConfig.build { cardFactory(HHCardFactory()).tracker(tracker) }
        assertSame(tracker, config.tracker)
        val callBack = object : ICardFactory.ViewHolderCallBack {
            override fun updateMsgCount(msgCount: UnReadMsgCountChangedMsg) {}
        }
        val cards = listOf(CardViewType.HOLDER_TYPE_TEXT, CardViewType.HOLDER_TYPE_BROADCAST, CardViewType.HOLDER_TYPE_SERVICE_NOTICE,
            CardViewType.HOLDER_TYPE_PIC, 9).map { config.cardFactory!!.createCard(FrameLayout(app), it, callBack)?.javaClass }
        assertEquals(listOf(TextHolder::class.java, SpeakerHolder::class.java, ServiceNoticeHolder::class.java, ImageHolder::class.java, null), cards)
    }

    @Test fun messageItemTrackingLeavesOutWhatIsMissing() {
        // With a null item, only the page is reported.
        OmegaReporter.reportMsgItem("msg_list", null)
        val event = OmegaSDK.getEvents().last()
        assertEquals("hh_msg_item_sw" to mapOf("page" to "msg_list"), event.eventId to event.attrs)
    }

    @Test fun ttsIsMutedInACallWhileServingAndWhenOfflineInTheBackground() {
        val interceptor = TTSInterceptor()
        val audio = app.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // This app's process entry, so its importance can be lowered to act as background.
        val process = (app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).runningAppProcesses.single { it.processName == app.packageName }
        CarStatusService.getInstance().setOnline(true)
        // Online, in normal audio mode and with no order, isIntercepted(false) is false.
        assertEquals(false, interceptor.isIntercepted(false))
        audio.mode = AudioManager.MODE_IN_CALL
        // In a call while online, isIntercepted(true) returns true.
        assertEquals(true, interceptor.isIntercepted(true))
        audio.mode = AudioManager.MODE_NORMAL

        CarStatusService.getInstance().setOnline(false)
        // Offline but in the foreground, isIntercepted(false) returns false.
        assertEquals(false, interceptor.isIntercepted(false))
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED
        // Makes ActivityManager report the process as cached.
        shadowOf(app.getSystemService(ActivityManager::class.java)).setProcesses(listOf(process))
        assertEquals(true, interceptor.isIntercepted(true))

        CarStatusService.getInstance().setOnline(true)
        OrderServingService.getInstance().getOrderStore().putOrder("o1", "order")
        // With an order in serving, isIntercepted(false) returns true and isIntercepted(true)
        // returns false.
        assertEquals(listOf(true, false), listOf(false, true).map { interceptor.isIntercepted(it) })
    }
}
