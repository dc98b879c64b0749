/*
 * Checks a few UI contracts. BottomBarAction and NavigationBarAction hand their JSON and click
 * callback to a UIComponent's update. The bitmap helper reports allocation size in bytes. A view
 * finds its saved-state registry owner only once it is attached to an activity's content.
 */
package com.didichuxing.ui

import android.graphics.Bitmap
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.savedstate.findViewTreeSavedStateRegistryOwner
import com.didi.aoe.extensions.support.bitmap.getCompatAllocationByteCount
import com.didichuxing.ui.core.UIComponent
import com.didichuxing.ui.core.actions.BottomBarAction
import com.didichuxing.ui.core.actions.NavigationBarAction
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UiContractTest {
    @Test fun actionsUpdateTheirComponentAndHelpersAnswer() {
        val json = JSONObject().put("title", "Go")
        val clicks = mutableListOf<String?>()
        val callback = object : UIComponent.UIClickCallback {
            override fun onClick(clickId: String?) { clicks += clickId }
        }
        val component = object : UIComponent {
            override fun update(json: JSONObject?, callback: UIComponent.UIClickCallback?) {
                // The stub turns update into a click carrying the JSON title, so clicks shows
                // which actions reached a component.
                callback?.onClick(json?.getString("title"))
            }
        }
        BottomBarAction(json).execute(component, callback)
        // With no component to update, nothing is clicked and clicks holds only "Go".
        NavigationBarAction(json).execute(null, callback)
        assertEquals(listOf<String?>("Go"), clicks)

        val bitmap = Bitmap.createBitmap(4, 2, Bitmap.Config.ARGB_8888)
        // 4 × 2 pixels at 4 bytes each for ARGB_8888 is 32 bytes.
        assertEquals(32, bitmap.getCompatAllocationByteCount())

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val view = View(activity)
        // A detached view has no owner in its view tree until setContentView attaches it.
        assertNull(view.findViewTreeSavedStateRegistryOwner())
        activity.setContentView(view)
        assertSame(activity, view.findViewTreeSavedStateRegistryOwner())
    }
}
