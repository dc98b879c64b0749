/*
 * Holds the shared names, cache directory names, update hosts, API paths, poll interval and error
 * codes for the offline package downloader.
 */
package com.didichuxing.pkg.download.config

object PkgConstant {
    const val LOG_NAME = "pkgdownload"
    const val H5 = "h5"
    const val LOCAL_CONFIG_NAME = "offline_pkg.conf"
    const val LOCAL_ZIP_NAME = "pkgs.zip"

    const val CACHE_DIR = "pkgdownload"
    const val TEMP_CACHE_DIR = "pkgsdownload_temp"

    const val UPDATE_HOST = "https://offline-pkg.example"
    const val UPDATE_HOST_PRE = "https://offline-pkg-pre.example"
    const val UPDATE_HOST_DEBUG = "https://offline-pkg-dev.example"
    const val UPDATE_API_URL = "/pkgs/getUpdates"
    const val DEBUG_API_URL = "/debug"

    const val INTERVAL = 60

    /**
     * These two are string tags, while the matching numeric codes are ERROR_IO_ZIP_CODE and
     * ERROR_MERGE_ZIP_CODE below.
     */
    const val ERROR_IO_ZIP = "error_io_zip"
    const val ERROR_MERGE_ZIP = "error_merge_zip"
    /**
     * Every numeric error code in this object is negative and distinct, so no two of them collide.
     */
    const val ERROR_UNZIP = -9977
    const val ERROR_LOCAL_UNMAPPED = -49977  //本地没有映射信息错误码
    const val ERROR_NOT_INIT_CODE = -39980  //sdk 未初始化错误码
    const val ERROR_SDK_INIT_CODE = -79972  //sdk 初始化异常
    const val ERROR_IO_ZIP_CODE = -39979  //io 错误码


    const val ERROR_MERGE_ZIP_CODE = -29977  //合并包异常错误码
    const val ERROR_DELETE_ZIP = -39977  //删除文件异常错误码
    const val ERROR_HIT_ZIP = -79971  //本地zip包与本地映射不同
    const val ERROR_HIT_ZIP_NO_EXISTS = -59977  //没有指定本地zip
    const val ERROR_HIT_ZIP_NO_LATEST = -69977  //没有最新的zip
    const val ERROR_HIT_MAGIC_EXCEPTION = -19977 //魔术方法 hit 异常

    const val HTTP_ERROR_CODE = -39978  // 网络请求错误码
}
