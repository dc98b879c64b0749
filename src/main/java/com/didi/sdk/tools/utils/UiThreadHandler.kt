/*
 * Lets code use the name UiThreadHandler for HandlerUtils; both are one type.
 */
package com.didi.sdk.tools.utils

typealias UiThreadHandler = HandlerUtils
