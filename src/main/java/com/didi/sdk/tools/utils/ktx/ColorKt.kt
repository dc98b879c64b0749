/*
 * Converts a color int or a color resource ID into an #AARRGGBB hex string, and returns an empty
 * string whenever the conversion throws.
 */
package com.didi.sdk.tools.utils.ktx

import android.content.Context
import android.graphics.Color
import androidx.core.content.ContextCompat
import java.util.Locale

/**
 *
 * 将某色的int值转为Hex色值
 *
 * @return eg:#FFFEE0DC 或者 空串
 */
fun Int.colorIntToHexString(): String {
    return try {
        // Alpha comes first, so opaque red 0xFFFF0000 gives "#FFFF0000".
        String.format(
            "#%02X%02X%02X%02X",
            Color.alpha(this),
            Color.red(this),
            Color.green(this),
            Color.blue(this)
        ).uppercase(Locale.getDefault())

    } catch (e: Throwable) {
        ""
    }
}

/**
 * 将某色的color资源值转为Hex色值
 *
 * @return eg:#FFFEE0DC 或者 空串
 */
fun Int.colorResToHexString(context: Context): String {
    return try {
        // An unknown resource ID throws inside getColor and results in an empty string.
        ContextCompat.getColor(context, this).colorIntToHexString()
    } catch (e: Throwable) {
        ""
    }
}
