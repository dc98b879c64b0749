/*
 * Declares a single callback, onReport, which takes no arguments.
 */
package com.didi.sdk.business.core.locationreport.api.interfaces

interface IReportListener {
    fun onReport()
}
