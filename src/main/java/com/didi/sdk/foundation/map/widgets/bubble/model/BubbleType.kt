/*
 * Source-retained annotation for marking bubble types on fields, functions and parameters; its
 * companion holds the shared predefined type ids.
 */
package com.didi.sdk.foundation.map.widgets.bubble.model

/**
 * 一泡的通用预定义type。
 */
@MustBeDocumented
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.FIELD, AnnotationTarget.FUNCTION, AnnotationTarget.VALUE_PARAMETER)
annotation class BubbleType {
    companion object {
        const val BUBBLE_TYPE_WAIT_PASSENGER = 1//通用预定义 1 目的地等待   2 不停车进港
        const val BUBBLE_TYPE_NO_STOP = 2
    }
}
