/*
 * Checks the mode-settings models and the intercept dialog. The county tests round-trip a
 * CountyOrder parsed with Gson: an H5 page updates the selection, and the same object produces the
 * submit value and the callback JSON for the page. Because updateCountyInfoByH5 mutates the order
 * in place, later assertions see the earlier update, and closing the region clears the submit
 * value. The dialog test shows InterceptDialogWithCheckBox and reads its views after the init
 * callback fires.
 */
package com.didi.sdk.business.core.modesettings

import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.core.modesettings.api.model.ModeRefreshError
import com.didi.sdk.business.core.modesettings.dest.dialog.InterceptDialogWithCheckBox
import com.didi.sdk.business.core.modesettings.model.CountyOrder
import com.didi.sdk.business.view.buttons
import com.didi.sdk.business.view.dialogInfo
import com.didi.sdk.business.view.dialogs
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ModeSettingsTest {
    @Test fun refreshErrorsSayWhatFailed() {
        // Each known error code maps to its own message, and an unknown code such as 9 gets the
        // fallback message.
        assertEquals("未获取到定位信息", ModeRefreshError.convertToMsg(ModeRefreshError.NO_LOCATION))
        assertEquals("业务接口异常", ModeRefreshError.convertToMsg(ModeRefreshError.BIZ_ERROR))
        assertEquals("网络请求异常", ModeRefreshError.convertToMsg(ModeRefreshError.HTTP_ERROR))
        assertEquals("其他异常", ModeRefreshError.convertToMsg(9))
    }

    @Test fun countySelectionRoundTripsWithTheH5Page() {
        val order = Gson().fromJson("""{"setting_items":{"county_region":{"is_open":true,"county_info":{"choose_county_info":
            {"market_county_info":{"county_id":"1","county_desc":"Old town"}}}}}}""", CountyOrder::class.java)
        // Both the settings items and the county region must be present in this JSON, so the
        // non-null assertions hold.
        val region = order.settingItems!!.countyRegion!!
        // The open-button text embeds the market county's desc.
        assertEquals("Take orders in Old town", region.getOpenButtonDescResult())
        // Even with a market county present, the chosen-county text is empty until the H5 page
        // supplies a list.
        assertEquals("", region.countyInfo!!.getChooseCountyDescResult())

        order.updateCountyInfoByH5("""{"county_order_info":{"county_region_list":[{"county_id":"2","county_desc":"East"},
            {"county_id":"3","county_desc":""},{"county_id":"4","county_desc":"West"}]}}""")
        // JSON without county_order_info leaves the earlier selection unchanged, as the next
        // assertion shows.
        order.updateCountyInfoByH5("""{"other":1}""")
        // The county with an empty desc is left out, and the remaining descs are joined with "、".
        assertEquals("Selected counties: East、West", region.countyInfo!!.getChooseCountyDescResult())
        val selection = """{"county_region_list":[{"county_id":"2","county_desc":"East"},{"county_id":"3","county_desc":""},{"county_id":"4","county_desc":"West"}]}"""
        // The submit value keeps all three counties, including the one whose desc is empty.
        assertEquals(selection, order.getSubmitSelectCountyValues())
        // The callback JSON wraps the same selection under county_order_info.
        assertEquals("""{"county_order_info":$selection}""", order.getH5CallbackCountyInfoJson())
        region.isOpen = false
        // Once the region is closed, the submit value is empty.
        assertEquals("", order.getSubmitSelectCountyValues())
    }

    @Test fun interceptDialogHidesItsMessageAndHandsItselfOn() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = InterceptDialogWithCheckBox(dialogInfo("Leave the mode?", "Leave" to 1).apply { content = "Orders stop" })
        val created = mutableListOf<InterceptDialogWithCheckBox>()
        dialog.setOnInterceptPageInitCallBack(object : InterceptDialogWithCheckBox.OnInterceptPageInitCallBack {
            override fun onViewInit(dialog: InterceptDialogWithCheckBox) {
                created += dialog
            }
        })
        // Showing the dialog fires the init callback once, passing the dialog itself.
        dialog.show(activity.supportFragmentManager, null)
        assertSame(dialog, activity.dialogs().single())
        assertEquals(listOf(dialog), created)
        // The message view is hidden even though content is set, and the button group then has no
        // top margin.
        assertEquals(View.GONE, dialog.msgTextView()!!.visibility)
        assertEquals(0, (dialog.buttonGroup()!!.layoutParams as LinearLayout.LayoutParams).topMargin)
        assertEquals("Leave", dialog.buttons().single().text.toString())
    }
}
