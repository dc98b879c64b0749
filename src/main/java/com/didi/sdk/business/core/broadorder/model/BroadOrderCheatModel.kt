package com.didi.sdk.business.core.broadorder.model

/**
 * Anti-cheat data a grab may carry (the serial card grabs with none).
 */
class BroadOrderCheatModel
