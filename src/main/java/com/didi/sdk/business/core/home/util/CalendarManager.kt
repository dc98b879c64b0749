/*
 * Inserts one event row into the calendar provider and returns the new row's URI, or null.
 */
package com.didi.sdk.business.core.home.util

import android.content.ContentValues
import android.net.Uri
import android.provider.CalendarContract
import com.didi.sdk.tools.utils.ktx.appContext
import java.util.TimeZone

/** Writes events into the phone's calendar (the first one it has, else the primary local one). */
object CalendarManager {
    @JvmStatic
    fun addEvent(event: CalendarEventUtil.CalendarEvent): Uri? {
        val resolver = appContext.contentResolver
        // A null cursor, an empty result or a failing query all fall back to calendar id 1.
        val calendarId = runCatching {
            resolver.query(CalendarContract.Calendars.CONTENT_URI, arrayOf(CalendarContract.Calendars._ID), null, null, null)
                ?.use { if (it.moveToFirst()) it.getLong(0) else null }
        }.getOrNull() ?: 1L
        val values = ContentValues().apply {
            put(CalendarContract.Events.CALENDAR_ID, calendarId)
            put(CalendarContract.Events.TITLE, event.title)
            put(CalendarContract.Events.DTSTART, event.begin)
            put(CalendarContract.Events.DTEND, event.end)
            // The event's times are epoch milliseconds, read in the device's default time zone.
            put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().id)
        }
        // Any exception from insert, such as missing calendar permission, becomes null.
        return runCatching { resolver.insert(CalendarContract.Events.CONTENT_URI, values) }.getOrNull()
    }
}
