/*
 * Checks that the image wrapper passes a load, a transform and a listener through to Glide, and
 * that pause and resume reach the app's Glide request manager. A small in-memory bitmap is loaded
 * into an 8 by 8 view, and the test waits on the main thread until the drawable appears.
 */
package com.didi.nav.driving.glidewrapper

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.didi.nav.driving.glidewrapper.exception.GlideWrapperException
import com.didi.nav.driving.glidewrapper.transformation.CenterCropTransformation
import com.peltelin.driver.awaitMain
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class GlideWrapperTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test fun loadsIntoAViewThroughTheAppsGlideProvider() {
        // Fixed layout params give the request a target size, so the load can finish without a
        // layout pass.
        val image = ImageView(app).apply { layoutParams = ViewGroup.LayoutParams(8, 8) }
        var ready: Drawable? = null
        GlideWrapper.with(app).load(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888))
            .transform(CenterCropTransformation())
            .listener(object : RequestWrapperListener<Drawable> {
                override fun onResourceReady(resource: Drawable?, model: Any?, isFirstResource: Boolean): Boolean {
                    ready = resource
                    // Returning false lets loading go on and set the drawable on the view.
                    return false
                }

                override fun onLoadFailed(e: GlideWrapperException?, model: Any?, isFirstResource: Boolean) = false
            })
            .into(image)
        awaitMain { image.drawable != null }
        // The listener must get the very drawable that the view ends up showing.
        assertTrue(ready === image.drawable)

        GlideWrapper.with(app).pauseRequests()
        assertTrue(Glide.with(app).isPaused)
        GlideWrapper.with(app).resumeRequests()
        assertTrue(!Glide.with(app).isPaused)
    }
}
