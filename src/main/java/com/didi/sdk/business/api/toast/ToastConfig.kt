/*
 * Holds an Application and an integer toast style, created directly, through the chained Builder,
 * or through a lambda that configures a new Builder.
 */
package com.didi.sdk.business.api.toast

import android.app.Application

class ToastConfig(
    val app: Application,
    val toastStyle: Int
) {

    class Builder {

        /**
         * Call app() before build(), or reading this throws UninitializedPropertyAccessException;
         * toastStyle defaults to ToastStyle.HH when unset.
         */
        private lateinit var app: Application
        private var toastStyle: Int = ToastStyle.HH

        fun app(app: Application): Builder {
            this.app = app
            return this
        }

        fun toastStyle(toastStyle: Int): Builder {
            this.toastStyle = toastStyle
            return this
        }

        fun build(): ToastConfig {
            return ToastConfig(app, toastStyle)
        }
    }

    companion object {
        fun build(block: Builder.() -> Unit): ToastConfig {
            return Builder().apply(block).build()
        }
    }
}
