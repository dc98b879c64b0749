package com.didi.sdk.foundation.net.core

/**
 * How a request is sent: POST (the default) or GET.
 */
enum class NetRequestType {
    POST, GET
}
