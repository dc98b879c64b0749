/*
 * Reports a bitmap's memory size, using allocationByteCount on KitKat and later and byteCount on
 * older releases.
 */
package com.didi.aoe.extensions.support.bitmap

import android.graphics.Bitmap
import android.os.Build

fun Bitmap.getCompatAllocationByteCount(): Int {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
        return allocationByteCount
    } else {
        return byteCount
    }
}
