package com.didi.sdk.business.core.sfc.home.widget

import android.app.AlertDialog
import com.didi.sdk.business.api.ActivityStack
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Lets the driver pick a departure time from a list (Unix seconds), over the top activity: the
 * times before the start limit are left out.
 */
object SFCTimePicker {
    class Config(
        val title: String?,
        val timePickerKey: String?,
        val timePickerRouteKey: String?,
        val timeList: List<Long?>?,
        val startLimitTime: Long?
    )

    interface OnSelectTimeChangedListener {
        fun onChanged(startTime: Long, displayName: String)
    }

    /** Shows the picker with selectedTime checked (null: none); false when there is no activity. */
    fun show(config: Config, selectedTime: Long?, listener: OnSelectTimeChangedListener): Boolean {
        val activity = ActivityStack.getInstance().topActivity ?: return false
        val times = config.timeList.orEmpty().filterNotNull().filter { it >= (config.startLimitTime ?: 0) }
        val format = SimpleDateFormat("MM-dd HH:mm", Locale.getDefault())
        val names = times.map { format.format(Date(it * 1000)) }
        AlertDialog.Builder(activity)
            .setTitle(config.title)
            .setSingleChoiceItems(names.toTypedArray(), times.indexOf(selectedTime)) { dialog, which ->
                dialog.dismiss()
                listener.onChanged(times[which], names[which])
            }
            .show()
        return true
    }
}
