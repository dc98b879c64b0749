package com.didi.drn.datamodel

import com.didi.drn.container.DRNContainer
import com.didi.drn.core.DRNInstanceConfig

/** A React instance's config and the container it shows in. */
data class DRNInstanceInfo(val config: DRNInstanceConfig, val container: DRNContainer?)

/** Where a container's React instance came from. */
enum class DRNInstanceState { UNKNOWN, PRELOAD }

/** The bundle a cached React instance runs. */
class BundleKey
