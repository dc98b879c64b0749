package com.didi.onehybrid.util

import android.webkit.MimeTypeMap

object MimeTypeUtil {
    /** The mime type of the url's file extension (query and fragment aside); null when unknown. */
    @JvmStatic
    fun getMimeType(url: String): String? =
        MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(url).lowercase())
}
