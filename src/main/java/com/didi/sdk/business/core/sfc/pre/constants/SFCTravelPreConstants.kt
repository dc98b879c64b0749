/*
 * Defines compile-time string constants in a companion object, so callers reach them as
 * SFCTravelPreConstants.NAME without an instance; each value is a parameter key.
 */
package com.didi.sdk.business.core.sfc.pre.constants

class SFCTravelPreConstants {

    companion object {
        /**
         * 行程id
         */
        const val PARAMS_TRAVEL_ID = "params_travel_id"

        /**
         * 行程出发前详情
         */
        const val PARAMS_TRAVEL_BEFORE_DETAIL = "bundle_data_travel_before_detail"


        const val PARAMS_TOKEN = "params_token"

        const val PARAMS_OID = "params_oid"

    }
}
