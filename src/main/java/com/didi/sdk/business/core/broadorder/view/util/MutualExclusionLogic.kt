package com.didi.sdk.business.core.broadorder.view.util

/**
 * Lets one of several keys (a card's buttons) act until reset: once one is locked, the others are.
 */
class MutualExclusionLogic {
    private var lockedKey: Int? = null

    fun isLocked(key: Int) = lockedKey.let { it != null && it != key }

    fun lock(key: Int) {
        if (lockedKey == null) lockedKey = key
    }

    fun reset() {
        lockedKey = null
    }
}
