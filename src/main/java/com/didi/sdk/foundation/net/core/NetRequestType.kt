package com.didi.sdk.foundation.net.core

/**
 * How a request is sent: POST (the default) or GET; SIMPLE_GET_DATA is a GET whose answer is
 * taken as bytes.
 */
enum class NetRequestType {
    POST, GET, SIMPLE_GET_DATA
}
