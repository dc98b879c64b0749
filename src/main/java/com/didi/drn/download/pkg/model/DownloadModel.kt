package com.didi.drn.download.pkg.model

/** A bundle to download: its name and version, where it is, its MD5, size and type. */
class DownloadModel {
    var name = ""
    var version = ""
    var url = ""
    var md5 = ""
    var size = 0L
    var type = 0
}
