/*
 * Hands a list of law entries straight to the login config API through one static method that Java
 * callers can use.
 */
package com.didi.sdk.foundation.passport.sdk.action

import com.didi.unifylogin.api.ILoginConfigApi
import com.didi.unifylogin.api.LoginApiFacade
import kotlin.jvm.JvmStatic

class FlavorPassportAction {
    companion object {
        @JvmStatic
        fun refreshLawUrls(laws: List<ILoginConfigApi.Law>) {
            LoginApiFacade.getConfigApi().setLaws(laws)
        }
    }

}
