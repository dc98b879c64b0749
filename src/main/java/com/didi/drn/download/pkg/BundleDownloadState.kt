package com.didi.drn.download.pkg

/**
 * How a bundle download ended; its code is what BundleDownloadResult.state holds.
 */
enum class BundleDownloadState(val code: Int) {
    Success(0),
    DownloadFailed(1),
    MissParams(2),
    MD5CheckFailed(3),
    DecryptFailed(4),
    UnzipFailed(5)
}
