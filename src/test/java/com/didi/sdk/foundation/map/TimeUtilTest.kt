/*
 * Checks that TimeUtil.changeTimeToStr turns a count of seconds into a minutes-and-seconds string,
 * and pins the numeric values of two bubble types and their priorities.
 */
package com.didi.sdk.foundation.map

import com.didi.sdk.foundation.map.util.TimeUtil
import com.didi.sdk.foundation.map.widgets.bubble.model.BubblePriority
import com.didi.sdk.foundation.map.widgets.bubble.model.BubbleType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TimeUtilTest {
    @Test fun secondsBecomeMinutesAndSeconds() {
        // 3725 s gives 62 min 5 s, so minutes are never folded into hours. A negative count comes
        // out as zero.
        assertEquals(listOf("2 min 5 s", "62 min 5 s", "0 min 0 s"), listOf(125L, 3725L, -3L).map { TimeUtil.changeTimeToStr(it) })
        assertEquals(listOf(1, 2, 2, 3), listOf(BubbleType.BUBBLE_TYPE_WAIT_PASSENGER, BubblePriority.BUBBLE_PRIORITY_WAIT_PASSENGER,
            BubbleType.BUBBLE_TYPE_NO_STOP, BubblePriority.BUBBLE_PRIORITY_NO_STOP))
    }
}
