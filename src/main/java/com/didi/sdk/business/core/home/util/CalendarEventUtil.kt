package com.didi.sdk.business.core.home.util

import com.didi.sdk.business.core.home.api.model.CalendarNoticeInfo

object CalendarEventUtil {
    /** A calendar event: its title and its start and end in milliseconds. */
    class CalendarEvent(val title: String, val begin: Long, val end: Long)

    /** The notice's event, its times in seconds; null without a title or a range that ends after it starts. */
    @JvmStatic
    fun createEvent(info: CalendarNoticeInfo?): CalendarEvent? {
        val title = info?.title?.takeIf { it.isNotEmpty() } ?: return null
        val begin = info.startTime?.toLongOrNull() ?: return null
        val end = info.endTime?.toLongOrNull()?.takeIf { it > begin } ?: return null
        return CalendarEvent(title, begin * 1000, end * 1000)
    }
}
