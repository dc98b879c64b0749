/*
 * Source-retained annotation for marking bubble priorities on fields, functions and parameters;
 * its companion holds the shared predefined priority values.
 */
package com.didi.sdk.foundation.map.widgets.bubble.model

/**
 * 通用预定义优先级。
 */
@MustBeDocumented
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.FIELD, AnnotationTarget.FUNCTION, AnnotationTarget.VALUE_PARAMETER)
annotation class BubblePriority {
    companion object {
        const val BUBBLE_PRIORITY_WAIT_PASSENGER = 2
        const val BUBBLE_PRIORITY_NO_STOP = 3
    }
}
