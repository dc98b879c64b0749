/*
 * Defines how a car-circle repository is obtained from a Context, and keeps one default locator in
 * the companion object, created the first time instance() is called and returned on every later
 * call.
 */
package com.didi.sdk.keyreport.userexp

import android.content.Context
import com.didi.sdk.keyreport.userexp.repository.UserExpCarCircleRepository

abstract class UserExpCarCircleServiceLocator {

    /**
     * Implementations decide how the repository and its RPC client are built for the context
     * passed in.
     */
    abstract fun getCarCircleServiceLocator(context: Context): UserExpCarCircleRepository

    companion object {
        private var instance: UserExpCarCircleServiceLocator? = null

        /**
         * Lazily creates the default locator on first access.
         */
        fun instance(): UserExpCarCircleServiceLocator {
            if (instance == null) {
                instance = UserExpCarCircleServiceLocatorImpl()
            }
            // Cannot be null here, because the branch above assigns it when it is absent.
            return instance!!
        }
    }
}
