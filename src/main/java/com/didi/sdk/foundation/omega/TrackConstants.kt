/*
 * Holds string key constants for a company ID and an app name.
 */
package com.didi.sdk.foundation.omega

class TrackConstants {
    companion object{
        //公司ID
        const val KEY_COMPANY_ID = "company_id"
        //app name
        const val KEY_REAL_APP_PACKAGE_NAME = "s_app_name"
    }
}
