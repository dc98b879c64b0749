package com.draberio.bundle.manager.repo

/** The bundle config server's answer: errno 0 and the data, or errno and errmsg. */
class DRNResponse<T> {
    var errno = 0
    var errmsg: String? = null
    var data: T? = null
}
