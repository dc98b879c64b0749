/*
 * Renders SFC list items through a MultiTypeAdapter in a RecyclerView set as the activity's
 * content, then taps them. The home cards are a banner carousel of activity items and a rules view
 * with one TextView per rule. Tapping a banner item opens an h5 link as an activity or starts an
 * applet through AppletLauncher, but only if enough time has passed since the last tap. City rows
 * hand the tapped Address back as the activity result and finish the activity. A row inflated
 * without an activity context still handles a click.
 */
package com.didi.sdk.business.core.sfc

import android.app.Activity
import android.view.LayoutInflater
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.api.AppletLauncher
import com.didi.sdk.business.core.sfc.databinding.HhSfcLayoutCityItemViewBinding
import com.didi.sdk.business.core.sfc.home.model.Address
import com.didi.sdk.business.core.sfc.home.model.SFCActResponse.ActItem
import com.didi.sdk.business.core.sfc.home.model.uimodel.ListType
import com.didi.sdk.business.core.sfc.home.view.component.HomePlatformRulesView
import com.didi.sdk.business.core.sfc.home.view.holders.BannerViewBinder
import com.didi.sdk.business.core.sfc.home.view.holders.HomePlatformRulesViewBinder
import com.didi.sdk.business.core.sfc.selectcity.model.bean.SelectCityItem
import com.didi.sdk.business.core.sfc.selectcity.view.viewholder.AroundCityItemViewHolder
import com.didi.sdk.business.core.sfc.selectcity.view.viewholder.CityItemViewHolder
import com.didi.sdk.business.view.banner.HhBannerView
import com.peltelin.driver.app.DriverApp
import me.drakeet.multitype.MultiTypeAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SFCListCardsTest {
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    /**
     * Items are set before the adapter is attached, then the main looper is idled so layout has
     * created the child rows before the test reads them.
     */
    private fun list(adapter: MultiTypeAdapter, vararg items: Any) = RecyclerView(activity).also {
        it.layoutManager = LinearLayoutManager(activity)
        adapter.items = items.toList()
        it.adapter = adapter
        activity.setContentView(it)
        shadowOf(activity.mainLooper).idle()
    }

    @Test fun homeCardsShowTheCarouselAndRulesAndOpenATappedActivity() {
        val adapter = MultiTypeAdapter().apply {
            register(ListType.Banner::class.java, BannerViewBinder())
            register(ListType.PlatformRules::class.java, HomePlatformRulesViewBinder())
        }
        val acts = listOf(ActItem("h5", "https://act.example/1", null), ActItem("applets", "applet://act/2", null))
        val rows = list(adapter, ListType.Banner(acts), ListType.PlatformRules(listOf("No smoking", "Be on time")))
        val banner = rows.getChildAt(0) as HhBannerView
        // realCount is the number of acts, 2, even though the pager's inner list puts act n at
        // position n + 1.
        assertEquals(2, banner.realCount)
        assertEquals(listOf("No smoking", "Be on time"), (rows.getChildAt(1) as HomePlatformRulesView).let { v ->
            (0 until v.childCount).map { (v.getChildAt(it) as TextView).text }
        })
        // Taps act n through the ViewPager2's inner RecyclerView, where it sits at adapter
        // position n + 1.
        fun tap(position: Int) = (banner.viewPager2.getChildAt(0) as RecyclerView)
            .findViewHolderForAdapterPosition(position + 1)!!.itemView.performClick()
        // Taps less than a second apart are ignored, as the second tap on act 1 shows, so the test
        // sleeps just over a second first.
        Thread.sleep(1001)
        tap(0)
        assertEquals("https://act.example/1", shadowOf(activity).nextStartedActivity.dataString)
        // Moving to item 2 and then rebinding the same holder with the same data must keep the
        // current page instead of resetting it.
        banner.currentItem = 2
        shadowOf(activity.mainLooper).idle()
        adapter.onBindViewHolder(rows.findViewHolderForAdapterPosition(0)!!, 0)
        assertEquals(2, banner.currentItem)
        tap(1)
        assertNull(AppletLauncher.getInstance().currentApplet)
        Thread.sleep(1001)
        tap(1)
        assertEquals("applet://act/2", AppletLauncher.getInstance().currentApplet)
    }

    @Test fun cityRowsHandTheirAddressBackAndFinish() {
        val adapter = MultiTypeAdapter().apply { register(Address::class.java, AroundCityItemViewHolder()) }
        // The around-city row is itself a TextView showing the Address name.
        val rows = list(adapter, Address("Deyang"))
        assertEquals("Deyang", (rows.getChildAt(0) as TextView).text)
        // A tap sets RESULT_OK with the Address under result_city_data and finishes the host
        // activity.
        rows.getChildAt(0).performClick()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("Deyang", (shadowOf(activity).resultIntent.getSerializableExtra("result_city_data") as Address).name)
        val picker = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Inflating from the picker's own inflater makes that activity the row's context, and the
        // click returns the result to it and finishes it.
        val row = CityItemViewHolder(HhSfcLayoutCityItemViewBinding.inflate(picker.layoutInflater, null, false))
        row.bind(SelectCityItem(Address("Mianyang")), 0)
        row.itemView.performClick()
        assertEquals("Mianyang", (shadowOf(picker).resultIntent.getSerializableExtra("result_city_data") as Address).name)
        assertTrue(picker.isFinishing)
        // Inflated from the application context, the row has no activity to return a result to;
        // the click must not throw, and the bound text stays.
        val detached = CityItemViewHolder(HhSfcLayoutCityItemViewBinding.inflate(LayoutInflater.from(DriverApp.getInstance()), null, false))
        detached.bind(SelectCityItem(Address("Leshan")), 0)
        detached.itemView.performClick()
        assertEquals("Leshan", (detached.itemView as TextView).text)
    }
}
