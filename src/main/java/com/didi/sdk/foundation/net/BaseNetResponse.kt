package com.didi.sdk.foundation.net

/**
 * The fields every API answer has: errno 0 means success, errmsg says what went wrong.
 */
open class BaseNetResponse @JvmOverloads constructor(var errno: Int = 0, var errmsg: String? = null)
