package com.didi.drn.download.pkg.model

import android.content.Context

/**
 * What one run of a download chain works on; each link reads what the links before it set.
 */
class ChainRequest {
    var context: Context? = null
    lateinit var bundle: DownloadModel
    var assetBundle = false

    /** The folder of the zip the next link works on, and the zip's name. */
    var zipDir: String? = null
    var zipName: String? = null

    /** The bundles root the zip is unpacked under. */
    var rootDir: String? = null
    var suffixName: String? = null
}
