package com.didichuxing.pkg.download.core

import com.didichuxing.pkg.download.config.PkgConstant

/**
 * The package servers' environments, each with its update host.
 */
enum class XEnv(private val value: String, val host: String) {
    ONLINE("online", PkgConstant.UPDATE_HOST),
    PRE("pre", PkgConstant.UPDATE_HOST_PRE),
    DEBUG("debug", PkgConstant.UPDATE_HOST_DEBUG);

    fun xEnvValue() = value

    companion object {
        /** The environment of that value; online for any other. */
        fun of(value: String?) = values().firstOrNull { it.value == value } ?: ONLINE
    }
}
