/*
 * Binds four kinds of hot-map panel rows through RecommendListAdapter inside a real RecyclerView
 * and checks each bound row. Missing or null data falls back to default texts, an empty reward
 * title hides its row, and the reward card fills its tag views and passes its navigation data to
 * the listener. Tracking is checked from the Omega events, filtered by the "hh_hotmap" prefix.
 */
package com.didi.sdk.business.core.hotmap

import android.graphics.drawable.GradientDrawable
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.api.MapServiceProvider
import com.didi.sdk.business.core.hotmap.adapter.RecommendListAdapter
import com.didi.sdk.business.core.hotmap.mode.BannerInfo
import com.didi.sdk.business.core.hotmap.mode.KFPanelInfo
import com.didi.sdk.business.core.hotmap.mode.RewardRecommend
import com.didichuxing.omega.sdk.init.OmegaSDK
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RecommendListTest {
    @Test fun rowsBindTheirDataFallBackToDefaultsAndTrack() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val navigated = mutableListOf<String>()
        val adapter = RecommendListAdapter(object : RecommendListAdapter.OnRecommendListListener {
            override fun onNaviClick(destination: MapServiceProvider.Destination, recommendId: String?) {
                // Records latitude, longitude, name and recommend id, so a single string captures
                // everything the click passed.
                navigated += "${destination.lat},${destination.lng} ${destination.name} $recommendId"
            }
        })
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity); this.adapter = adapter }
        activity.setContentView(list)
        // The items cover a broadcast with two colours and no text, a null recommend title, an
        // empty reward title and a full reward card.
        adapter.setItems(listOf(
            KFPanelInfo.Item(RecommendListAdapter.TYPE_BROADCAST, BannerInfo(listOf("#FF0000", "#00FF00"), null, null)),
            KFPanelInfo.Item(RecommendListAdapter.TYPE_RECOMMEND_TITLE, null),
            KFPanelInfo.Item(RecommendListAdapter.TYPE_REWARD_TITLE, ""),
            KFPanelInfo.Item(RecommendListAdapter.TYPE_REWARD_CARD,
                RewardRecommend("Airport", "1.2 km", 31.1, 121.3, "r1", listOf("hot", "bonus"), listOf("x2 reward"), null))))
        // Layout runs on the main looper, so it is idled before the children are read; all four
        // rows must fit on screen.
        shadowOf(Looper.getMainLooper()).idle()
        val rows = (0 until 4).map { list.getChildAt(it) }
        // With no text given, the broadcast row shows its default text.
        assertEquals("Hot areas near you", rows[0].findViewById<TextView>(R.id.tv_news_broadcast).text)
        // The two colour strings become a two-stop gradient background.
        assertEquals(2, (rows[0].background as GradientDrawable).colors!!.size)
        assertEquals("Nearby hot spots", (rows[1] as TextView).text)
        // An empty reward title hides that row instead of showing a default.
        assertEquals(View.GONE, rows[2].visibility)
        assertEquals("Airport" to 2, rows[3].findViewById<TextView>(R.id.reward_recommend_title_tv).text to
            rows[3].findViewById<LinearLayout>(R.id.reward_recommend_tags_ll).childCount)
        assertEquals(View.GONE, rows[3].findViewById<View>(R.id.reward_recommend_labels_ll).visibility)
        rows[3].findViewById<View>(R.id.reward_recommend_navi_tv).performClick()
        assertEquals(listOf("31.1,121.3 Airport r1"), navigated)
        val events = OmegaSDK.getEvents().map { it.eventId }
        // Exactly the recommend-title show and the navigation click are tracked with this prefix,
        // in that order.
        assertEquals(listOf("hh_hotmap_recommend_title_sw", "hh_hotmap_recommend_navi_ck"), events.filter { it.startsWith("hh_hotmap") })
        // The last event carries the card's tags joined with commas.
        assertEquals("hot,bonus", OmegaSDK.getEvents().last().attrs["tags"])
    }
}
