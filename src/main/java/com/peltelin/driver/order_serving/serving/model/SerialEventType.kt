/*
 * Source-only annotation for fields, functions or parameters that hold serial event codes; the
 * companion lists the allowed integer values 1 to 3.
 */
package com.peltelin.driver.order_serving.serving.model

@Retention(AnnotationRetention.SOURCE)
@MustBeDocumented
@Target(AnnotationTarget.FIELD, AnnotationTarget.FUNCTION, AnnotationTarget.VALUE_PARAMETER)
annotation class SerialEventType {


    companion object {



        /**
         * 出发
         */
        const val SERIVING = 1

        /**
         *
         * 接单失败
         */
        const val SERIAL_GRAB_FAIL = 2

        /**
         *
         * 结单
         */
        const val SERIAL_PULLING_FINISH = 3
    }

}
