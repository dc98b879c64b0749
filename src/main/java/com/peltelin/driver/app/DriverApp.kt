/*
 * Sets the app up at process start. It stores the instance behind the static getters, then starts
 * the activity stack, app state, context holders and dialog manager. After that come the config,
 * upgrade and broadcast-order helpers, none of which wait for a privacy check. Passport, DRN, the
 * audio recorder and grey style start only when PrivacyProtocolManager.shouldInitApplication() is
 * true. Login-state observation is set up in both cases, after everything else.
 */
package com.peltelin.driver.app

import android.app.Application
import android.content.Context
import com.didi.sdk.business.api.ActivityStack
import com.didi.sdk.business.api.AppStateServiceProvider
import com.didi.sdk.foundation.drn.core.DriverDRNApollo
import com.didi.sdk.business.api.DialogManager
import com.didi.sdk.business.api.dialog.DialogConfig
import com.didi.sdk.business.view.dialog.hh.bottom_style.HHDialogFactory
import com.didi.sdk.business.view.dialog.hh.center_style.HHNoticeDialogFactory
import com.didi.sdk.tools.utils.ktx.setupAppContext
import com.didi.sdk.tools.widgets.graystyle.GreyStyleManager
import com.didichuxing.dfbasesdk.utils.AppContextHolder
import com.peltelin.driver.app.third.apollo.ApolloInitHelper
import com.peltelin.driver.app.third.drn.DRNInitHelper
import com.peltelin.driver.app.third.audiorecorder.AudioRecorderInitHelper
import com.peltelin.driver.app.third.broadorder.BroadOrderInitHelper
import com.peltelin.driver.app.third.upgrade.UpgradeInitHelper
import com.peltelin.driver.gray.DriverGreyStyleFlagStorage
import com.peltelin.driver.gray.GrayWhitePages
import com.peltelin.driver.gray.net.DriverGreyStyleFlagRequest
import com.peltelin.driver.other.privacy.PrivacyProtocolManager

/**
 * The application: starts the SDKs that need no agreement, the rest once the privacy terms are
 * agreed, and follows login changes from then on.
 */
class DriverApp : Application() {
    override fun onCreate() {
        super.onCreate()
        // This is set first so that getInstance and getContext work for everything started below.
        // Reading them before this point throws, because the lateinit field is still unset.
        instance = this
        ActivityStack.getInstance().init(this)
        AppStateServiceProvider.getInstance().init(this)
        setupAppContext(this)
        AppContextHolder.init(this)
        DialogManager.getInstance().init(DialogConfig.build { app(this@DriverApp) }, HHDialogFactory(), HHNoticeDialogFactory())
        ApolloInitHelper.init(this)
        UpgradeInitHelper.init(this)
        BroadOrderInitHelper.init(this)
        // When this is false, the five SDKs below are not started in this onCreate.
        if (PrivacyProtocolManager.shouldInitApplication()) {
            PrivacyProtocolManager.initPassport(this)
            DriverDRNApollo.init()
            DRNInitHelper.init(this)
            AudioRecorderInitHelper.init(this)
            GreyStyleManager.init(this, DriverGreyStyleFlagRequest(), DriverGreyStyleFlagStorage(this), GrayWhitePages.whitePages)
        }
        // This runs whether or not the block above ran.
        PrivacyProtocolManager.observeLoginState()
    }

    companion object {
        private lateinit var instance: DriverApp

        @JvmStatic
        fun getInstance(): DriverApp = instance

        @JvmStatic
        fun getContext(): Context = instance
    }
}
