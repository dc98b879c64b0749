/*
 * Extension functions that drop privacy headers or params from a request map. The receiver comes
 * back unchanged when it is null, when privacy is off in NetManager, when there is no privacy
 * config, or when removal is off for the URL. Otherwise a new map is built from the entries the
 * config does not flag for that URL.
 */
package com.didi.sdk.foundation.net.apollo

import com.didi.sdk.foundation.net.NetManager

/**
 * try to remove unexpected header on special host
 */
internal fun MutableMap<String, Any?>?.removePrivacyHeader(url: String): Map<String, Any?>? {
    if (this == null) return this

    if (!NetManager.getInstance().isPrivacyEnabled) {
        return this
    }
    val config = NetManager.getInstance().netConfig?.privacyConfig
    if (config == null || !config.isRemoveHeaderEnabled(url)) {
        return this
    }

    // A fresh LinkedHashMap keeps the original key order and leaves the receiver untouched.
    val filtered = LinkedHashMap<String, Any?>()
    for (entry in this) {
        if (!config.isPrivacyHeader(entry.key, url)) {
            filtered[entry.key] = entry.value
        }
    }

    return filtered
}


/**
 * remove privacy params
 */
internal fun MutableMap<String, Any?>?.removePrivacyParam(url: String): Map<String, Any?>? {
    if (this == null) return this
    if (!NetManager.getInstance().isPrivacyEnabled) {
        return this
    }
    val config = NetManager.getInstance().netConfig?.privacyConfig
    if (config == null || !config.isRemoveParamEnabled(url)) {
        return this
    }

    val filtered = LinkedHashMap<String, Any?>()
    for (entry in this) {
        if (!config.isPrivacyParam(entry.key, url)) {
            filtered[entry.key] = entry.value
        }
    }


    return filtered
}
