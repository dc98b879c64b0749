/*
 * Exposes a fixed gray-style whitelist whose only entry is the home page name.
 */
package com.peltelin.driver.gray

class GrayWhitePages {
    companion object {

        private const val HOME_PAGE: String = "MainActivity"

        /**
         * 灰度相关，白名单列表
         */
        @JvmStatic
        val whitePages: List<String> = listOf(HOME_PAGE)

    }
}
