package com.draberio.bundle.manager.init

/** The bundle manager's download model is the download pipeline's. */
typealias DownloadModel = com.didi.drn.download.pkg.model.DownloadModel
