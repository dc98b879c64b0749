/*
 * Checks which launcher page PrivacyProtocolManager picks as the privacy agreement and login state
 * change, and that this page is stored in shared preferences. The whole sequence is one test,
 * because the manager is a Kotlin object whose storage and receivers last for the whole process.
 */
package com.peltelin.driver.other.privacy

import android.content.Context
import com.didi.unifylogin.api.LoginApi
import com.peltelin.driver.app.DriverApp
import com.peltelin.driver.other.privacy.PrivacyProtocolManager.LocalStorage.Companion.LAUNCHER_SETUP_PAGE_BROWSE
import com.peltelin.driver.other.privacy.PrivacyProtocolManager.LocalStorage.Companion.LAUNCHER_SETUP_PAGE_HOME
import com.peltelin.driver.other.privacy.PrivacyProtocolManager.LocalStorage.Companion.LAUNCHER_SETUP_PAGE_LOGIN
import com.peltelin.driver.other.privacy.PrivacyProtocolManager.LocalStorage.Companion.LAUNCHER_SETUP_PAGE_PRIVACY_DIALOG
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** One test a class: PrivacyProtocolManager keeps its storage and receivers for the whole process. */
@RunWith(RobolectricTestRunner::class)
class LauncherPageTest {
    private val app = DriverApp.getInstance()
    private val manager = PrivacyProtocolManager
    private fun page() = manager.getLauncherSetupPage()

    @Test fun launcherPageFollowsAgreementAndLogin() {
        // With nothing saved, the page is HOME.
        assertEquals(LAUNCHER_SETUP_PAGE_HOME, page())
        manager.saveLauncherSetupPage(LAUNCHER_SETUP_PAGE_LOGIN)
        assertEquals(LAUNCHER_SETUP_PAGE_LOGIN,
            app.getSharedPreferences("privacy_permis_v2", Context.MODE_PRIVATE).getInt("launcher_setup_page", 0))
        manager.observeLoginState()
        // Trace: saved LOGIN with no agreement stays LOGIN, and saved BROWSE with no agreement
        // becomes HOME. After agreeing it becomes BROWSE, and after a login it becomes
        // PRIVACY_DIALOG.
        assertEquals(LAUNCHER_SETUP_PAGE_LOGIN, page())
        manager.saveLauncherSetupPage(LAUNCHER_SETUP_PAGE_BROWSE)
        manager.observeLoginState()
        assertEquals(LAUNCHER_SETUP_PAGE_HOME, page())

        PrivacyPermissionStore.getInstance().setPrivacyAgreed(true)
        manager.observeLoginState()
        assertEquals(LAUNCHER_SETUP_PAGE_BROWSE, page())
        LoginApi.getInstance().login("u1", "13800000000", "t1")
        manager.observeLoginState()
        assertEquals(LAUNCHER_SETUP_PAGE_PRIVACY_DIALOG, page())
        // observeLoginState was called four times, yet only one login-success receiver is
        // registered, so repeated calls don't stack receivers.
        assertEquals(1, shadowOf(app).registeredReceivers.count { it.intentFilter.hasAction(LoginApi.ACTION_LOGIN_SUCCESS) })
    }
}
