package com.didi.nav.driving.glidewrapper

/**
 * Marks an Int value that holds one of the disk cache strategy constants below.
 */
@MustBeDocumented
@Target(
    AnnotationTarget.FUNCTION,
    AnnotationTarget.FIELD,
    AnnotationTarget.VALUE_PARAMETER
)
/**
 * SOURCE retention: the marker is gone after compilation, so any Int is accepted at runtime.
 */
@Retention(AnnotationRetention.SOURCE)
annotation class DiskCacheStrategyWrapper {

    companion object {
        const val ALL = 0
        const val RESOURCE = 1
        const val DATA = 2
        const val DEFAULT = 3
        const val NONE = 4
        const val AUTOMATIC = 5
    }
}
