package com.didi.drn.core

import com.facebook.react.bridge.WritableMap

/**
 * A headless JS task: its name, its arguments and the asset path of the bundle that holds it.
 */
class DRNHeadlessJsTaskConfig(val taskName: String, val arguments: WritableMap?, val bundlePath: String)
