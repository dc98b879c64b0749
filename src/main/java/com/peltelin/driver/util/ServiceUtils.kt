package com.peltelin.driver.util

import android.content.Context

object ServiceUtils {
    /** The system service of that name, or null when the context has none. */
    @JvmStatic
    fun getSystemService(context: Context, name: String): Any? = context.getSystemService(name)
}
