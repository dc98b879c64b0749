package com.didi.sdk.foundation.permission

import androidx.annotation.StringRes
import com.didi.sdk.foundation.tools.DisplayUtils

/** The app's string of that id; the permission models look it up under each of these names. */
fun getPermissionString(@StringRes id: Int): String = DisplayUtils.getString(id)

fun getResString(@StringRes id: Int): String = DisplayUtils.getString(id)

object PermissionResources {
    @JvmStatic
    fun getString(@StringRes id: Int): String = DisplayUtils.getString(id)
}

object ResourceHelper {
    @JvmStatic
    fun getString(@StringRes id: Int): String = DisplayUtils.getString(id)
}

/** What the calendar and camera requests say, before asking and once denied. */
object PermissionDescriptions {
    @JvmStatic
    fun getCalendarTitle(): String = getPermissionString(R.string.hh_calendar_permission_title)

    @JvmStatic
    fun getCalendarDesc(): String = getPermissionString(R.string.hh_calendar_permission_desc)

    val cameraRequestTitle: String
        get() = KFPermissionConstants.getCameraWindowTitle()

    val cameraRequestMessage: String
        get() = KFPermissionConstants.getCameraWindowContent()

    val cameraDeniedTitle: String
        get() = KFPermissionConstants.getCameraDialogTitle()

    val cameraDeniedMessage: String
        get() = KFPermissionConstants.getCameraDialogContent()
}

/** What the storage request says, before asking and once denied. */
object PermissionTexts {
    @JvmStatic
    fun sdCardDescTitle() = KFPermissionConstants.getStorageWindowTitle()

    @JvmStatic
    fun sdCardDescContent() = KFPermissionConstants.getStorageWindowContent()

    @JvmStatic
    fun sdCardDeniedTitle() = KFPermissionConstants.getStorageDialogTitle()

    @JvmStatic
    fun sdCardDeniedContent() = KFPermissionConstants.getStorageDialogContent()
}
