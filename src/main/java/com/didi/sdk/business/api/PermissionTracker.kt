/*
 * Sends one EventTracker event for each permission answer. Granted or denied decides the event id,
 * and all eight public methods end in the private track. The event's parameters are the type as
 * given, the requested permissions joined by commas, and the permission's scene. The three type
 * aliases at the end name this same class.
 */
package com.didi.sdk.business.api

/**
 * Tracks each answer to a runtime permission request: the kind the permission model passes, the
 * permissions asked for and the scene. The models call it under the names below.
 */
class PermissionTracker private constructor() {
    fun trackGranted(type: Int, permission: PermissionServiceProvider.Permission) = track(EVENT_GRANTED, type, permission)

    fun trackDenied(type: Int, permission: PermissionServiceProvider.Permission) = track(EVENT_DENIED, type, permission)

    /**
     * The record, report and notify versions only forward to trackGranted or trackDenied, so every
     * name sends the same event.
     */
    fun recordGranted(type: Int, permission: PermissionServiceProvider.Permission) = trackGranted(type, permission)

    fun recordDenied(type: Int, permission: PermissionServiceProvider.Permission) = trackDenied(type, permission)

    fun reportGranted(type: Int, permission: PermissionServiceProvider.Permission) = trackGranted(type, permission)

    fun reportDenied(type: Int, permission: PermissionServiceProvider.Permission) = trackDenied(type, permission)

    fun notifyGranted(type: Int, permission: PermissionServiceProvider.Permission) = trackGranted(type, permission)

    fun notifyDenied(type: Int, permission: PermissionServiceProvider.Permission) = trackDenied(type, permission)

    private fun track(eventId: String, type: Int, permission: PermissionServiceProvider.Permission) {
        // For example, type 1 with android.permission.CAMERA and android.permission.RECORD_AUDIO
        // in scene 3 gives type=1,
        // permission="android.permission.CAMERA,android.permission.RECORD_AUDIO", scene=3.
        EventTracker.getInstance().trackEvent(eventId, mapOf("type" to type,
            "permission" to permission.getString().joinToString(","), "scene" to permission.getScene()))
    }

    companion object {
        const val EVENT_GRANTED = "tech_permission_granted"
        const val EVENT_DENIED = "tech_permission_denied"
        private val INSTANCE = PermissionTracker()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}

typealias PermissionRecorder = PermissionTracker

typealias PermissionReporter = PermissionTracker

typealias PermissionResultNotifier = PermissionTracker
