/*
 * Implements Reporter by passing each event to Omega.trackEvent. The constants give the key and
 * value strings callers put in the info map. The one-argument report sends that map under a fixed
 * event name, while the two-argument form lets callers choose the event.
 */
package com.didi.tools.jvmti.report

import com.didichuxing.omega.sdk.Omega

object CoreReporter : Reporter {

    const val ERROR = "error"

    const val INFO = "info"

    const val JVMTI_STATE = "jvmti_state"

    /**
     * 是否开启覆盖率
     */
    const val ABILITY_COVERAGE_STATE = "ability_coverage_state"

    /**
     * 覆盖率版本信息
     */
    const val ABILITY_COVERAGE_VERSION = "ability_coverage_version"

    /**
     * 覆盖率压缩大小
     */
    const val ABILITY_COVERAGE_COMPRESS_SIZE = "ability_coverage_compress_size"

    /**
     * 覆盖率类信息
     */
    const val ABILITY_COVERAGE_CLASS_INFO = "ability_coverage_class_info"

    /**
     * 关闭状态
     */
    const val DISABLE = "disable"

    /**
     * 开启状态
     */
    const val ENABLE = "enable"


    /**
     * Event name used by the one-argument report; any other event name must go through the
     * two-argument overload.
     */
    private const val REPORT_KEY = "tech_jvmti_apm"

    override fun report(key: String, info: Map<String, Any>) {
        Omega.trackEvent(key, info)
    }

    fun report(value: Map<String, Any>) {
        report(REPORT_KEY, value)
    }
}
