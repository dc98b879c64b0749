/*
 * Drives PrivacyProtocolManager through login and logout broadcasts and checks the launcher page,
 * the stored agreement, started activities and the main looper's scheduled tasks. Each sign-in
 * page shown is counted by one log entry under the "LoginApi" tag.
 */
package com.peltelin.driver.other.privacy

import android.content.Intent
import android.os.Looper
import com.didi.sdk.business.api.LoginService
import com.didi.unifylogin.api.LoginApi
import com.peltelin.driver.app.DriverApp
import com.peltelin.driver.launcher.LauncherActivity
import com.peltelin.driver.other.privacy.PrivacyProtocolManager.LocalStorage.Companion.LAUNCHER_SETUP_PAGE_BROWSE
import com.peltelin.driver.other.privacy.PrivacyProtocolManager.LocalStorage.Companion.LAUNCHER_SETUP_PAGE_PRIVACY_DIALOG
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/** One test a class: PrivacyProtocolManager keeps its storage and receivers for the whole process. */
@RunWith(RobolectricTestRunner::class)
class LoginBroadcastTest {
    private val app = DriverApp.getInstance()
    private val manager = PrivacyProtocolManager
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    private fun page() = manager.getLauncherSetupPage()
    private fun signInPagesShown() = ShadowLog.getLogsForTag("LoginApi").size

    @Test fun loginAndLogoutBroadcastsMoveThePage() {
        // gotoLogin shows one sign-in page.
        manager.gotoLogin(app)
        assertEquals(1, signInPagesShown())
        LoginApi.getInstance().login("u1", "13800000000", "t1")
        idle()
        // A login moves the page to PRIVACY_DIALOG and stores the agreement as given.
        assertEquals(LAUNCHER_SETUP_PAGE_PRIVACY_DIALOG, page())
        assertTrue(PrivacyPermissionStore.getInstance().isPrivacyAgreed())
        // The login also schedules a delayed main-looper task. idle() runs only tasks that are
        // already due, so no activity has started yet.
        val restartAt = shadowOf(Looper.getMainLooper()).nextScheduledTaskTime.toMillis()
        assertTrue(restartAt > 0)
        assertNull(shadowOf(app).nextStartedActivity)

        // A logout moves the page back to BROWSE without showing another sign-in page.
        LoginApi.getInstance().logout(true)
        idle()
        assertEquals(LAUNCHER_SETUP_PAGE_BROWSE, page())
        assertEquals(1, signInPagesShown())
        LoginApi.getInstance().login("u1", "13800000000", "t1")
        idle()
        // A second login, after the logout, starts LauncherActivity within the same idle.
        assertEquals(LauncherActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)

        // This logout broadcast carries login_page_type 1. It ends the login and shows a second
        // sign-in page.
        app.sendBroadcast(Intent(LoginApi.ACTION_LOGOUT_SUCCESS).setPackage(app.packageName).putExtra("login_page_type", 1))
        idle()
        assertFalse(LoginService.getInstance().isLoggedIn())
        assertEquals(2, signInPagesShown())
        // The earliest scheduled task is still the one from the first login, so none of the later
        // broadcasts queued anything earlier.
        assertEquals(restartAt, shadowOf(Looper.getMainLooper()).nextScheduledTaskTime.toMillis())
    }
}
