package com.didi.sdk.foundation.tools

import androidx.core.app.NotificationManagerCompat
import com.didi.sdk.tools.utils.ktx.appContext

/** The app's switches in the phone's settings. */
object SwitchUtils {
    /** Whether the app may show notifications outside the app. */
    @JvmStatic
    val isAllowOutPush: Boolean
        get() = NotificationManagerCompat.from(appContext).areNotificationsEnabled()
}
