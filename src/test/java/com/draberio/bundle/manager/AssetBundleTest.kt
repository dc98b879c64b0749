/*
 * Checks DRN start-up. DRNInitHelper.init unpacks the preset asset bundles into the bundles path
 * even when the bundle manager toggle is off, and reports progress under the "DRN-Bundle" log tag.
 * Older versions of a bundle are then removed, so getBundle returns the newest version left.
 * awaitMain pumps the main looper until each expected effect shows up.
 */
package com.draberio.bundle.manager

import com.draberio.bundle.manager.model.DRNBundleResult
import com.didichuxing.apollo.sdk.Apollo
import com.peltelin.driver.app.DriverApp
import com.peltelin.driver.app.third.drn.DRNInitHelper
import com.peltelin.driver.awaitMain
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class AssetBundleTest {
    private val app = DriverApp.getInstance()
    private fun logs() = ShadowLog.getLogsForTag("DRN-Bundle").map { it.msg }

    @Test fun presetBundlesAreUnpackedAtDrnStartAndOnlyTheNewestVersionsStay() {
        // The toggle is off, which is logged, yet the assets are still unpacked.
        Apollo.putToggle("drn_bundle_manager_init", false, emptyMap<String, Any>())
        val root = File(DRNBundleManager.getBundlesPath(app))
        // Versions 1.9 and 1.10 only order correctly when compared numerically, because 10 > 9.
        listOf("home/1.9", "home/1.10").forEach { File(root, it).mkdirs() }
        DRNInitHelper.init(app)
        awaitMain { logs().any { it.startsWith("AssetBundle") } }
        assertTrue(logs().contains("bundle manager init is off"))
        assertTrue(logs().contains("AssetBundle包， unzipSuccess = false"))
        assertEquals("console.log(\"welcome 1.0\");\n", File(root, "welcome/1.0/index.bundle").readText())
        // Neither the broken asset nor any leftovers in temp remain after unpacking.
        assertFalse(File(root, "broken").exists())
        assertEquals(listOf<String>(), File(root, "temp").list()!!.toList())

        val results = mutableListOf<DRNBundleResult>()
        // getBundle is called only after the old 1.9 directory is gone, so 1.10 is the only
        // candidate.
        awaitMain { !File(root, "home/1.9").exists() }
        DRNBundleManager.getBundle("home") { results += it }
        awaitMain { results.isNotEmpty() }
        assertEquals(listOf(true, "1.10"), listOf(results[0].success, results[0].version))
    }
}
