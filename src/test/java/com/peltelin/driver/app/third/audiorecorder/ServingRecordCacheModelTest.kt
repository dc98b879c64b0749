/*
 * Checks that ServingRecordCacheModel's update methods return whether the value they track
 * changed.
 */
package com.peltelin.driver.app.third.audiorecorder

import com.peltelin.driver.order_serving.serving.model.NOrderInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class ServingRecordCacheModelTest {
    private fun order(flag: Int?, status: Int, withInfo: Boolean = true) = NOrderInfo().apply {
        mStatus = status
        if (withInfo) mRecordInfo = NOrderInfo.RecordInfo().also { it.flag = flag }
    }

    @Test fun updatesTellWhetherTheRecordingNeedChanged() {
        val model = ServingRecordCacheModel(order(0, 1), 0)
        // Flag 0 to 1 counts as a change, and the new order replaces the held one.
        assertTrue(model.updateRecordOrderInfo(order(1, 2)))
        assertEquals(listOf(1, 2), listOf(model.orderInfo.mRecordInfo?.flag, model.orderInfo.mStatus))
        // Only the status moves, from 2 to 3, so the result is false.
        assertFalse(model.updateRecordOrderInfo(order(1, 3)))

        val bare = ServingRecordCacheModel(order(null, 1, withInfo = false), 0)
        // Starting without record info, a flagged update reports a change, yet record info stays
        // null while the status becomes 4.
        assertTrue(bare.updateRecordOrderInfo(order(1, 4)))
        assertNull(bare.orderInfo.mRecordInfo)
        assertEquals(4, bare.orderInfo.mStatus)

        assertTrue(model.updateDuration(60))
        assertFalse(model.updateDuration(60))
    }
}
