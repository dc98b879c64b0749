// Stand-in for the cross-platform tracking SDK (see PTracker): the engine's indicators, each sent
// as its own event.
package com.didi.crossplatform.track.model

class EngineItem {
    enum class CommonIndicator(val eventId: String) {
        /** A round of asking for package updates. */
        UPDATE("tech_offline_pkg_update"),

        /** A package downloaded and unpacked. */
        DOWNLOAD("tech_offline_pkg_download")
    }
}
