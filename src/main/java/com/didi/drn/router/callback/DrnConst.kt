/*
 * Holds shared string constants for DRN routing: the drn scheme, router host and page path, the
 * container activity class name, and the parameter and extra keys read or written when opening DRN
 * pages.
 */
package com.didi.drn.router.callback

object DrnConst {

    const val DRN_SCHEME = "drn"
    const val DRN_ACTIVITY = "com.didi.drn.container.DRNActivity"
    const val DRN_PAGE_PARAM = "drnPage"
    const val DRN_IS_NEW_BUNDLE_MANAGER_PARAM = "isNewBundleManager"
    const val DRN_BUNDLE_PARAM = "drnBundle"
    const val ROUTER_HOST = "router"
    const val PAGE_PATH = "/page"
    const val DRN_URLS_PARAM = "drnURLs"
    const val DRN_URL_PARAM = "drnUrl"
    const val DRN_DEV_PATH = "dev"
    const val DRN_INSTANCE_CONFIG = "DRN_INSTANCE_CONFIG"

    const val DRN_DELEGATE_PARAM = "drnDelegate"
    const val DRN_CONTAINER_DELEGATE = "DRN_CONTAINER_DELEGATE"

}
