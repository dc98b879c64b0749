/*
 * Holds the string constants shared across the package: the parts of the drn route scheme, the
 * base bundle name and prefix, a fatal-error key, and tracking keys. Most tracking events come as
 * a pair: a snake_case *_NAME key and a human-readable label. Every value is a compile-time const,
 * so each use is inlined where it appears.
 */
package com.didi.drn.util

object Const {
    //route const
    const val SCHEME_DRN = "drn"
    /**
     * Scheme, host and the two paths are kept as separate parts rather than as one full route
     * string.
     */
    const val SCHEME_DRN_PATH = "/page"
    const val SCHEME_DRN_FRAGMENT_PATH = "/page/fragment"
    const val SCHEME_DRN_HOST = "router"

    /**
     * biz const
     */
    const val CONST_BASE_BUNDLE_NAME = "drn_base"
    /**
     * The prefix uses a hyphen where the bundle name uses an underscore, so the two strings do not
     * match each other.
     */
    const val CONST_BASE_BUNDLE_PREFIX = "drn-base"
    const val CONST_IS_FATAL = "isFatal"

    /*
     * Track const
     */
    const val PAGE_FCP = "FCP"
    /**
     * PAGE_FCP and FCP hold the same text, so tracked data cannot tell them apart by value.
     */
    const val FCP = "FCP"
    const val RENDER_START = "renderStart"
    const val RENDER_FINISH = "renderFinish"
    const val BASE_BUNDLE_LOAD_START = "baseBundleLoadStart"
    const val BASE_BUNDLE_LOAD_END = "baseBundleLoadEnd"
    const val BIZ_BUNDLE_REQUEST_START = "bizBundleRequestStart"
    const val BIZ_BUNDLE_REQUEST_END = "bizBundleRequestEnd"
    const val BIZ_BUNDLE_LOAD_START = "bizBundleLoadStart"
    const val BIZ_BUNDLE_LOAD_END = "bizBundleLoadEnd"
    const val OPEN_PAGE_START = "openPageStart"
    const val GET_ENGINE_START = "getEngineStart"
    const val GET_ENGINE_END = "getEngineEnd"
    /**
     * Unlike the other stage keys, this one is a bare word, "end".
     */
    const val TRACK_END = "end"
    const val PAGE_FCP_NAME = "page_fcp"
    const val PAGE_QUIT_NAME = "drn_page_quit"
    const val PAGE_QUIT = "页面退出"
    const val PAGE_VIEW_NAME = "pageView"
    const val PAGE_VIEW = "页面访问"

    const val BUNDLE_DOWNLOAD_BASE = "Base Bundle 下载"
    const val BUNDLE_LOAD_BASE = "Base Bundle 加载"
    const val BUNDLE_DOWNLOAD_BIZ = "Biz Bundle 下载"
    const val BUNDLE_LOAD_BIZ = "Biz Bundle 加载"

    const val BUNDLE_DOWNLOAD_BASE_NAME = "drn_bundle_download_base"
    const val BUNDLE_LOAD_BASE_NAME = "drn_bundle_load_base"
    const val BUNDLE_DOWNLOAD_BIZ_NAME = "drn_bundle_download_biz"
    const val BUNDLE_LOAD_BIZ_NAME = "drn_bundle_load_biz"
    const val BUNDLE_FETCH_BIZ_NAME = "drn_bundle_fetch_biz"

    /**
     * This holds the same label as BUNDLE_DOWNLOAD_BIZ, so fetch and download records share a
     * display label.
     */
    const val BUNDLE_FETCH_BIZ="Biz Bundle 下载"
}
