/*
 * Internal defaults for the logger package: a log file name and a log tag.
 */
package com.didi.sdk.foundation.logger

internal const val DEFAULT_LOG_FILE = "default"

internal const val DEFAULT_LOG_TAG = "default_main"
