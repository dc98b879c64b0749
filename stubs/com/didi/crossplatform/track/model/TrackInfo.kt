// Stand-in for the cross-platform tracking SDK (see PTracker): what a tracker reports for.
package com.didi.crossplatform.track.model

class TrackInfo {
    var platform: String? = null
    var platformVersion: String? = null
    var moduleName: String? = null
    var moduleVersion: String? = null
    var bizName: String? = null
}
