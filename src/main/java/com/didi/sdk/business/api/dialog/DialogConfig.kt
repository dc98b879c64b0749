/*
 * Holds the application, dialog style and optional callback for the dialog service. Values are
 * gathered on a Builder, either by chained calls or through the companion build block, and build()
 * turns them into read-only properties.
 */
package com.didi.sdk.business.api.dialog

import android.app.Activity
import android.app.Application

import com.didi.sdk.business.api.DialogServiceProvider

class DialogConfig(
    val app: Application,
    val dialogStyle: Int,
    val callback: Callback?
) {

    class Builder {
        /**
         * Must be set through app() before build(), because reading an unset lateinit property
         * throws.
         */
        private lateinit var app: Application
        @DialogStyle
        private var dialogStyle: Int =
            DialogStyle.HH
        private var callback: Callback? = null

        fun app(app: Application): Builder {
            this.app = app
            return this
        }

        fun dialogStyle(@DialogStyle dialogStyle: Int): Builder {
            this.dialogStyle = dialogStyle
            return this
        }

        fun callback(callback: Callback): Builder {
            this.callback = callback
            return this
        }

        fun build(): DialogConfig {
            return DialogConfig(app, dialogStyle, callback)
        }
    }

    interface Callback {
        fun notifyDialogAction(params: Map<String, Any?>)

        fun handleButtonSchemeClick(
            activity: Activity,
            buttonInfo: DialogServiceProvider.DialogInfo.DialogButtonInfo
        )
    }

    companion object {
        /**
         * Runs the block on a fresh Builder, so an unset style stays HH and an unset callback
         * stays null.
         */
        inline fun build(block: Builder.() -> Unit): DialogConfig {
            return Builder().apply(block).build()
        }
    }
}
