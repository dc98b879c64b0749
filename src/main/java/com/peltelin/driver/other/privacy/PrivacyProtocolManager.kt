/*
 * Keeps app startup in step with the user's privacy consent and login state, and serves as the
 * login and logout broadcast receiver. PrivacyPermissionStore holds whether consent was given, and
 * LocalStorage persists which launcher setup page applies. checkLauncherSetupPage reconciles the
 * two each time observeLoginState runs. Login and logout broadcasts then update the stored page,
 * and the first login after consent restarts the process. initPassport must run before the login
 * flow, since it starts the helper libraries and gives LoginService its protocol links. WebHandler
 * routes links clicked in the privacy WebView.
 */
package com.peltelin.driver.other.privacy

import android.app.Activity
import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.didi.sdk.business.api.AppletLauncher
import com.didi.sdk.business.api.DialogManager
import com.didi.sdk.business.api.DriverInfoServiceInitConfig
import com.didi.sdk.business.api.DriverInfoServiceProvider
import com.didi.sdk.business.api.HotMapConfigHolder
import com.didi.sdk.business.api.LoginService
import com.didi.sdk.business.api.PassportConfig
import com.didi.sdk.business.api.PassportRegistry
import com.didi.sdk.foundation.net.NetManager
import com.didi.sdk.foundation.passport.PassportManager
import com.didi.sdk.tools.utils.HandlerUtils
import com.didichuxing.omega.sdk.analysis.OMGUserStateSetting
import com.didichuxing.omega.sdk.analysis.OmegaWebViewClient
import com.didichuxing.omega.sdk.init.OmegaSDK
import com.peltelin.driver.R
import com.peltelin.driver.app.DriverApp
import com.peltelin.driver.app.ProtocolUrls
import com.peltelin.driver.app.third.hybrid.HybridInitHelper
import com.peltelin.driver.app.third.log.LogInitHelper
import com.peltelin.driver.app.third.net.NetInitHelper
import com.peltelin.driver.app.third.map.MapInitHelper
import com.peltelin.driver.app.third.push.PushInitHelper
import com.peltelin.driver.app.third.share.ShareInitHelper
import com.peltelin.driver.app.third.track.TrackInitHelper
import com.peltelin.driver.launcher.LauncherActivity
import com.peltelin.driver.util.AppRestarter

object PrivacyProtocolManager : BroadcastReceiver() {

    const val TAG = "PrivacyProtocolManager -> "
    /**
     * Delay in milliseconds before the process restart that follows the first consented login.
     */
    private const val DELAY_TIME = 500
    /**
     * Guards against registering this receiver twice with PassportManager when observeLoginState
     * is called again.
     */
    private var loginReceiverRegistered = false

    val webHandler by lazy { WebHandler() }
    /**
     * Created when the object is first accessed, so DriverApp.getInstance() must already be
     * available by then.
     */
    private val localStorage = LocalStorage(DriverApp.getInstance())

    fun log(msg: String) {
        Log.d(TAG, msg)
    }

    /**
     * Reads the consent flag live on each call, so callers see a change as soon as
     * setPrivacyAgreed runs.
     */
    fun shouldInitApplication(): Boolean {
        return PrivacyPermissionStore.getInstance().isPrivacyAgreed()
    }

    @LocalStorage.Companion.LauncherSetupPage
    fun getLauncherSetupPage(): Int {
        return localStorage.getLauncherSetupPage()
    }

    fun saveLauncherSetupPage(@LocalStorage.Companion.LauncherSetupPage pageFlag: Int) {
        localStorage.saveLauncherSetupPage(pageFlag)
    }

    /**
     * Reconciles the stored page on every call, but registers for login and logout broadcasts only
     * on the first.
     */
    fun observeLoginState() {
        checkLauncherSetupPage()
        if (!loginReceiverRegistered) {
            loginReceiverRegistered = true
            PassportManager.registerLoginReceiver(this)
            PassportManager.registerLogoutReceiver(this)
        }
    }

    /**
     * Passport must be set up before logout can route to the login screen; the calling Activity,
     * if any, is finished afterwards.
     */
    fun gotoLogin(context: Context) {
        initPassport(context)
        LoginService.getInstance().logout(false, context)
        (context as? Activity)?.finish()
    }

    /**
     * Builds the protocol links shown on the login screen. Links whose Law.create returns null are
     * dropped, so the list may hold fewer entries than requested.
     */
    fun initPassport(app: Context) {
        initPassportDepLibrary()

        val laws = ArrayList<DriverInfoServiceProvider.Law>()
        val resources = app.resources
        // When this flag is on, only one customer-service link is offered, with a URL built from a
        // fixed scene value and the configured app id. Otherwise both the customer-service and
        // privacy-policy links are shown.
        if (HotMapConfigHolder.getInstance().isBaichuanEnabled()) {
            DriverInfoServiceProvider.Law.create(
                resources.getString(R.string.kf_main_login_customer_service_protocol_lint),
                resources.getColor(R.color.hh_login_protocol_color),
                String.format(
                    "https://page.driver-policy.example/kf-driver-biz/kf-baichuan-policy-agreement/index.html?mode=2&bc_scene=%s&bc_appid=%s",
                    "app_login",
                    HotMapConfigHolder.getInstance().getBaichuanAppId()
                )
            )?.let { laws.add(it) }
        } else {
            DriverInfoServiceProvider.Law.create(
                resources.getString(R.string.hh_main_login_customer_service_protocol_lint),
                resources.getColor(R.color.hh_login_protocol_color),
                ProtocolUrls.getCustomerServiceUrl()
            )?.let { laws.add(it) }
            DriverInfoServiceProvider.Law.create(
                resources.getString(R.string.hh_main_login_privacy_policy_protocol_lint),
                resources.getColor(R.color.hh_login_protocol_color),
                ProtocolUrls.getPrivacyPolicyUrl()
            )?.let { laws.add(it) }
        }

        LoginService.getInstance().init(app, object : DriverInfoServiceInitConfig {
            override fun getLawList(): List<DriverInfoServiceProvider.Law> {
                return laws
            }

            // Delegates instead of capturing a value, so LoginService sees consent given after
            // init.
            override fun isPrivacyProtocolSigned(): Boolean {
                return shouldInitApplication()
            }
        })
    }

    /**
     * Starts the helper libraries the login flow depends on, then registers the passport config.
     * It runs at the start of initPassport, before LoginService.init.
     */
    private fun initPassportDepLibrary() {
        // 推送
        PushInitHelper.init(DriverApp.getInstance())
        LogInitHelper.init(DriverApp.getInstance())
        TrackInitHelper.init(DriverApp.getInstance())
        //log状态
        if (PrivacyPermissionStore.getInstance().isPartialAuthorized()) {
            OmegaSDK.setUserState(
                OMGUserStateSetting.OMGUserState.OMGUserStatePartialAuthorized
            )
        }

        NetInitHelper.init(DriverApp.getInstance())
        ShareInitHelper.init(DriverApp.getInstance())

        MapInitHelper.init(DriverApp.getInstance())
        HybridInitHelper.init(DriverApp.getInstance())
        val registry = PassportRegistry.getInstance()
        val application = DriverApp.getInstance()
        val builder = PassportConfig.Builder()
        // Passes the partial-authorization state on, so passport behaves the same way as the
        // tracking SDK set just above.
        builder.setPartialAuthorized(PrivacyPermissionStore.getInstance().isPartialAuthorized())
        registry.register(builder.build(application))
    }

    /**
     * Both branches first store the page the next launch should open, then act on the change.
     */
    override fun onReceive(context: Context, intent: Intent?) {
        if (intent?.action == "didi.intent.action.login_success") {
            log("onReceive ACTION_ACCOUNT_LOGIN_SUCCESS")
            saveLauncherSetupPage(LocalStorage.LAUNCHER_SETUP_PAGE_PRIVACY_DIALOG)
            // On the first login after consent, the flag is stored and the whole process is
            // restarted. Everything gated on shouldInitApplication is then set up again from
            // scratch, and LauncherActivity is not started in this pass.
            if (!PrivacyPermissionStore.getInstance().isPrivacyAgreed()) {
                PrivacyPermissionStore.getInstance().setPrivacyAgreed(true)
                // 需要重新初始化才能生效
                HandlerUtils.postDelayed({
                    AppRestarter.restart(context)
                    android.os.Process.killProcess(android.os.Process.myPid())
                    System.exit(0)
                }, DELAY_TIME.toLong())
                return
            }
            LauncherActivity.start(context, null)
        } else if (intent?.action == "didi.intent.action.loginOut_success") {
            log("onReceive ACTION_ACCOUNT_LOGOUT_SUCCESS")
            saveLauncherSetupPage(LocalStorage.LAUNCHER_SETUP_PAGE_BROWSE)
            // 来自已登录状态的NoNeedLogin跳转 需要拉新登录
            val pageType =
                intent.getIntExtra("login_page_type", 0)
            if (pageType == 1) {
                LoginService.getInstance().logoutToLogin()
            } else {
                LoginService.getInstance().logout(false)
            }
        }
    }

    /**
     * Caches the launcher page in memory and persists it in private SharedPreferences. The value
     * is read once at construction, and HOME (1) is the default when nothing is stored.
     */
    class LocalStorage(val app: Application) {
        companion object {
            const val LAUNCHER_SETUP_PAGE_HOME = 1
            const val LAUNCHER_SETUP_PAGE_BROWSE = 2
            const val LAUNCHER_SETUP_PAGE_LOGIN = 3
            const val LAUNCHER_SETUP_PAGE_PRIVACY_DIALOG = 4
            private const val SP_NAME = "privacy_permis_v2"
            private const val SP_KEY_LAUNCHER_SETUP_PAGE = "launcher_setup_page"

            @Retention(AnnotationRetention.RUNTIME)
            annotation class LauncherSetupPage
        }

        private val _sp = app.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)

        @LauncherSetupPage
        @Volatile
        private var _launcherSetupPage: Int

        init {
            val page = _sp.getInt(SP_KEY_LAUNCHER_SETUP_PAGE, LAUNCHER_SETUP_PAGE_HOME)
            log("getLauncherSetupPage: $page")
            _launcherSetupPage = page
        }

        @LauncherSetupPage
        fun getLauncherSetupPage(): Int {
            return _launcherSetupPage
        }

        fun saveLauncherSetupPage(@LauncherSetupPage pageFlag: Int) {
            log("saveLauncherSetupPage: $pageFlag")
            _launcherSetupPage = pageFlag
            _sp.edit().apply {
                putInt(SP_KEY_LAUNCHER_SETUP_PAGE, pageFlag)
                // commit writes to disk synchronously, so the value survives even if the process
                // is killed shortly after, as in the login branch of onReceive.
                commit()
            }
        }
    }

    /**
     * Without consent, a stored LOGIN (3) is kept and anything else becomes HOME. For example, a
     * stored BROWSE (2) is rewritten as HOME (1). With consent, a logged-out user gets BROWSE (2)
     * and a logged-in user gets PRIVACY_DIALOG (4).
     */
    private fun checkLauncherSetupPage() {
        // keep the stored launcher page in line with the privacy and login state
        val launcherSetupPage = getLauncherSetupPage()
        var flag: Int? = null
        if (!shouldInitApplication()) {
            flag = if (launcherSetupPage == LocalStorage.LAUNCHER_SETUP_PAGE_LOGIN) {
                launcherSetupPage
            } else LocalStorage.LAUNCHER_SETUP_PAGE_HOME
        } else {
            if (!LoginService.getInstance().isLoggedIn()) {
                flag = LocalStorage.LAUNCHER_SETUP_PAGE_BROWSE
            } else {
                flag = LocalStorage.LAUNCHER_SETUP_PAGE_PRIVACY_DIALOG
            }
        }

        // Writes only when the page changes, which avoids a synchronous disk commit on every call.
        if (flag != launcherSetupPage) {
            localStorage.saveLauncherSetupPage(flag)
        }
    }

    class WebHandler {
        /**
         * A null URL, or one that fails to parse, returns false, so the caller loads the URL
         * normally.
         */
        fun handleUrlLoading(context: Context, url: String?): Boolean {
            val uri = runCatching { url?.let { Uri.parse(it) } }.getOrNull()
            uri?.apply { return handleUrlLoading(context, this) }
            return false
        }

        fun handleUrlLoading(context: Context, uri: Uri?): Boolean {
            // "openbrowse" links carry their target in the "uri" query parameter and open it outside the app
            if (uri?.scheme == "openbrowse") {
                val jumpUrl = uri?.getQueryParameter("uri")
                if (jumpUrl != null && jumpUrl.isNotBlank()) {
                    log("handleUrlLoading url = $uri, jumpUrl = $jumpUrl")
                    val jumpUri = runCatching { Uri.parse(jumpUrl) }.getOrNull()
                        ?.takeIf { isWebScheme(it.scheme) }
                    jumpUri?.let {
                        // NEW_TASK is required because the context may not be an Activity.
                        var intent = Intent(Intent.ACTION_VIEW).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).setData(jumpUri)
                        intent.addCategory(Intent.CATEGORY_BROWSABLE)
                        context?.startActivity(intent)
                        return true
                    }
                }
            } else if (uri?.scheme == AppletLauncher.getInstance().getScheme()) {
                if (uri?.host == "login") {
                    gotoLogin(context)
                    return true
                }
            }
            return false
        }

        private fun isWebScheme(scheme: String?): Boolean {
            return scheme.equals("http", ignoreCase = true) || scheme.equals("https", ignoreCase = true)
        }

        /**
         * Applies the settings and returns the same WebView, so the call can be chained.
         */
        fun configPrivacyWebView(webview: WebView): WebView {
            webview.settings.javaScriptEnabled = true
            webview.settings.setSupportZoom(true)
            webview.settings.builtInZoomControls = true
            webview.settings.useWideViewPort = true
            webview.settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
            webview.settings.loadWithOverviewMode = true

            // The client is wrapped, so the analytics wrapper sees page events before the
            // callbacks defined here.
            webview.webViewClient = OmegaWebViewClient(object : WebViewClient() {
                init {
                    // Runs once, when the client is created, and binds dialogs to the WebView's
                    // Activity if it has one.
                    DialogManager.getInstance().setActivity(webview.context as? Activity)
                }

                // Always reports the load as handled. Links WebHandler does not take are loaded
                // into this same view, so they stay in-app.
                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                    if (!webHandler.handleUrlLoading(view.context, url)) {
                        view.loadUrl(url)
                    }
                    return true
                }

                override fun onLoadResource(view: WebView?, url: String?) {
                    // Resource URLs are passed through NetManager.processUrl. If that throws or
                    // returns null, the original URL is used, and the super call is skipped only
                    // when both are null.
                    val resourceUrl = runCatching { NetManager.processUrl(url) }.getOrNull() ?: url
                    if (resourceUrl != null) {
                        super.onLoadResource(view, resourceUrl)
                    }
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    // Re-attaches the dialog manager once a page finishes, in case the view's
                    // context is an Activity.
                    DialogManager.getInstance().attachActivity(view?.context as? Activity)
                }
            })

            return webview
        }

    }
}
