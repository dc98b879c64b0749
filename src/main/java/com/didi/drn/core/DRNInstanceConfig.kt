package com.didi.drn.core

/** How a DRN page's JS is loaded: one module alone, or one of several in a shared instance. */
data class DRNInstanceConfig(val loadMode: DRNInstanceLoadMode) {
    enum class DRNInstanceLoadMode { SINGLE_MODULE, MULTI_MODULE }
}
