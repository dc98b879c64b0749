package com.didi.sdk.business.core.safety.net

/** A server answer, its data of type T: errno 0 is success. */
class ApiResult<T>(val errno: Int, val errmsg: String?)
