/*
 * Formats a duration in seconds as a minutes-and-seconds string, using a localized format string
 * read through the application context that ActivityStack supplies.
 */
package com.didi.sdk.foundation.map.util

import com.didi.sdk.business.api.ActivityStack
import com.didi.sdk.foundation.map.R
import java.util.concurrent.TimeUnit

object TimeUtil {
    /**
     * 将传入的时间（秒）转换成xx分xx秒的形式
     *
     * @param timeUnitSecond 为秒时间
     * @return 为string的时间
     */
    @JvmStatic
    fun changeTimeToStr(timeUnitSecond: Long): String {
        var timeUnitSecond = timeUnitSecond
        // Negative input is clamped to zero, so -5 seconds formats as 0 minutes and 0 seconds.
        timeUnitSecond = if (timeUnitSecond >= 0) timeUnitSecond else 0
        val second = timeUnitSecond % 60
        // Minutes are not wrapped at 60, so hours are shown as extra minutes rather than as a
        // separate unit.
        val minute = TimeUnit.SECONDS.toMinutes(timeUnitSecond)
        // For 3725 seconds, minute is 62 and second is 5.
        return String.format(
            ActivityStack.getInstance().getAppContext()
                .getString(R.string.common_txt_minute_second),
            minute,
            second
        )
    }
}
