/*
 * Compile-time constants shared across the module: header names and source values, cache sizing
 * factors, event and broadcast keys, error codes, sensitive-parameter monitoring keys and a
 * JavaScript template that writes page metrics into window.FKMetrics.
 */
package com.didi.onehybrid.business

/**
 * Any size multiplied by this factor comes out as zero, unlike the 0.1 factor of
 * MAX_SIZE_MULTIPLIER.
 */
const val LOW_MEMORY_MAX_SIZE_MULTIPLIER = 0.0f

const val FUSION_HEADER_ACCESS_ORIGIN = "Access-Control-Allow-Origin"

const val MAX_SIZE_MULTIPLIER = 0.1f
/**
 * Computed with Long operands, giving 157,286,400.
 */
const val MAX_DIR_LEN = 150L * 1024L * 1024L

const val VERSION = 202206
const val FUSION_UA = "FusionKit/2.0.0"

const val FUSION_OFFLINE_DOWNLOAD_EVENT = "1"

const val HYBRID_DIR = "fusioncache"
const val ATTRS_SENSITIVE_PARAM_MONITOR_FROM_VALUE = 11

/**
 * Header name whose expected values are the three FUSION_HEADER_SOURCE strings below.
 */
const val FUSION_HEADER_KEY = "fusion_source"
const val OFFLINE = 1
const val FUSION_HEADER_SOURCE_CACHE = "cache"
const val FUSION_HEADER_SOURCE_NET = "net"
const val FUSION_HEADER_SOURCE_OFFLINE = "offline"

const val ACTIVE = 1  //激活状态
const val ENTRY_METADATA = 4
const val ENTRY_BODY = 1
const val ENTRY_COUNT = 2


const val FUSION_OFFLINE_EVENT_BROADCAST_RECEIVER = "fusion_offline_event"
const val FUSION_OFFLINE_DEF_EVENT = "0"
const val FUSION_OFFLINE_EVENT_TYPE = "fusion_offline_event_type"
const val FUSION_OFFLINE_DOWNLOAD_EVENT_MSG = 10023
/**
 * Error codes are strings, so they must be compared as text rather than as HTTP status integers.
 */
const val ERROR_CODE_INVALID_ARGUMENTS = "400"
const val ERROR_CODE_NO_INTERFACE = "401"
const val ERROR_CODE_NO_MODULE = "402"
const val ERROR_CODE_CALLBACK = "403"

const val TRACE_ID_LENGTH = 5

const val SYSTEM = 0
const val HTTP = 2

const val DEBUG_MONITOR_ENABLE = "webview_debug_monitor_enable"

const val WEB_DELEGATE = "webDelegate"
const val WEB_ASSEMBLER = "webAssembler"

const val OMEGA_EVENT_SENSITIVE_PARAM_MONITOR = "tech_sensitive_param_monitor"
const val DISK = 3

const val ATTRS_SENSITIVE_PARAM_MONITOR_FROM = "from"
const val ATTRS_SENSITIVE_PARAM_MONITOR_PATH = "path"
const val ATTRS_SENSITIVE_PARAM_MONITOR_PARAM = "param"

const val FUSION_URL_SENSITIVE_PARAM = "fusion_url_sensitive_param"
const val FUSION_URL_SENSITIVE_KRY = "param_key"
const val FUSION_URL_SENSITIVE_VALUE = "param_value"

/**
 * Format template with eight %s slots filled in order: webviewLoadTime is inserted unquoted, so
 * its argument must already be a valid JavaScript expression such as a number, while the other
 * seven are wrapped in single quotes, so a value containing a quote would break the script; fewer
 * than eight arguments makes String.format throw.
 */
const val UPLOAD_JS = "javascript:(function () { \n" +
        "                             window.FKMetrics={}; \n" +
        "                              window.FKMetrics.webviewLoadTime = %s;\n" +
        "                               window.FKMetrics.behavior_id='%s'; \n" +
        "                               window.FKMetrics.launch_state='%s'; \n" +
        "                               window.FKMetrics.net_state='%s'; \n" +
        "                               window.FKMetrics.brand='%s'; \n" +
        "                               window.FKMetrics.async_load='%s'; \n" +
        "                               window.FKMetrics.login_state='%s'; \n" +
        "                               window.FKMetrics.prior_start_web='%s'; \n" +
        "                              })();"



const val WHITE_CHECKER = "whiteChecker"

const val FUSION_WEB_PERFORMANCE_EVENT = "tech_fusion_web_performace"
