/*
 * Source-only marker for parameters, fields and functions that carry a list view type code. It
 * defines codes for city rows, nearby-city rows and group headers.
 */
package com.didi.sdk.business.core.sfc.selectcity.view.viewholder

@MustBeDocumented
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
annotation class ItemViewType {

    companion object {

        /**
         * 所有城市
         */
        const val CITY_ITEM = 1

        /**
         * 附近城市
         */
        const val AROUND_CITY = 2

        /**
         * 分组头
         */
        const val CITY_HEADER = 3
    }
}
