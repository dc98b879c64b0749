/*
 * Static helpers that read the clock, format timestamps with the pattern constants below, compare
 * calendar days and format countdowns. currentTimeSeconds and currentTimeMillis both read
 * System.currentTimeMillis and use TIME_THRESHOLD to decide whether to scale the value.
 * formatCurrentTime passes currentTimeMillis into formatTime, so every current-time string is
 * built from a millisecond value.
 */
package com.didi.sdk.tools.utils

import com.didichuxing.security.safecollector.SafeCollector
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class TimeUtil {
    companion object {
        const val YMD = "yyyy-MM-dd"
        const val YMD_HMS = "yyyy-MM-dd HH:mm:ss"
        const val HM = "HH:mm"
        const val MS = "mm分ss秒"
        const val MD = "MM月dd日"
        const val MD_HM = "MM-dd HH:mm"
        const val MD_OR_HM = "MM/dd HH:mm"
        const val MDHM = "MM月dd日 HH:mm"
        const val YMD_HMSS = "yyyy-MM-dd HH:mm:ss.SSS"
        const val MD_HMS = "MM-dd HH:mm:ss"
        const val YYMD = "yyyy年MM月dd日"


        @JvmStatic
        fun currentTimeSeconds(): Long {
            val time = System.currentTimeMillis()
            // Values above 1E11 are taken as milliseconds and divided by 1000, so
            // 1,700,000,000,000 becomes 1,700,000,000.
            return if (time > TIME_THRESHOLD) time / MILLISECOND_SPEC else time
        }

        @JvmStatic
        fun currentTimeMillis(): Long {
            val time = System.currentTimeMillis()
            // Values below 1E11 are taken as seconds and multiplied by 1000; larger values are
            // returned unchanged.
            return if (time < TIME_THRESHOLD) time * MILLISECOND_SPEC else time
        }

        @JvmStatic
        fun isSameDay(millisec1: Long, millisec2: Long): Boolean {
            val calendarNow = Calendar.getInstance()
            // Both calendars use a fixed GMT+08:00 offset rather than the device zone, so days
            // split at midnight in that offset.
            calendarNow.timeZone = TimeZone.getTimeZone("GMT+08:00")
            calendarNow.setTimeInMillis(millisec1)
            val calendarCommon = Calendar.getInstance()
            calendarCommon.timeZone = TimeZone.getTimeZone("GMT+08:00")
            calendarCommon.setTimeInMillis(millisec2)
            val comYear = calendarCommon[Calendar.YEAR]
            val nowYear = calendarNow[Calendar.YEAR]
            val comDayOfYear = calendarCommon[Calendar.DAY_OF_YEAR]
            val nowDayOfYear = calendarNow[Calendar.DAY_OF_YEAR]
            // The year check is needed because the same day of year recurs in every year; January
            // 1 of two different years both give day 1.
            return if (comYear == nowYear) {
                comDayOfYear == nowDayOfYear
            } else {
                false
            }
        }

        @JvmStatic
        fun formatTime(ms: Long, format: String?): String? {
            // When StringUtils.isEmpty reports the pattern empty, an empty string is returned and
            // no formatter is built.
            if (StringUtils.isEmpty(format)) {
                return ""
            }
            // A new formatter is built on each call and uses the default locale and time zone.
            val dateFormat = SimpleDateFormat(format)
            return dateFormat.format(Date(ms))
        }

        @JvmStatic
        fun formatCurrentTime(format: String?): String? {
            return formatTime(currentTimeMillis(), format)
        }

        @JvmStatic
        fun getDayHourMinFromTimeStamp(time: Long): IntArray? {
            val dayHourMin = IntArray(3)
            val calendar = Calendar.getInstance()
            // Unlike isSameDay, this uses the device's default time zone.
            calendar.timeInMillis = time
            val day = calendar[Calendar.DAY_OF_MONTH]
            val hour = calendar[Calendar.HOUR_OF_DAY]
            val minute = calendar[Calendar.MINUTE]
            // Fills index 0 with the day of month, index 1 with the hour (0–23) and index 2 with
            // the minute.
            dayHourMin[0] = day
            dayHourMin[1] = hour
            dayHourMin[2] = minute
            return dayHourMin
        }

        @JvmStatic
        fun getCurrentTimeZone(): String? {
            return SafeCollector.getTimeZone().toString()
        }

        /**
         * Formats a duration value represented in milliseconds into the
         * corresponding "00:00" format in minutes and seconds
         *
         * @param ms Duration in milliseconds
         *
         * @return  Duration formatted in minutes and seconds "00:00"
         */
        @JvmStatic
        fun getFormattedCountdown(ms: Long): String {
            // Whole hours are dropped: 3,725,000 ms gives 3725 s, so 62 % 60 = 2 minutes and 5
            // seconds, which prints as "02:05".
            val timeLeft = ms / MILLISECOND_SPEC
            val seconds = timeLeft % 60
            val minutes = timeLeft / 60 % 60
            return String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds)
        }

        /**
         * Splits second-based epoch values from millisecond-based ones.
         */
        private const val TIME_THRESHOLD = 1E11
        private const val MILLISECOND_SPEC = 1000
    }
}
