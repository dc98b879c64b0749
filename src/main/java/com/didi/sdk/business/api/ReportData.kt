package com.didi.sdk.business.api

import android.app.Application

/**
 * What SecurityReportApi.reportData starts the security SDK with: the application and the mode
 * (true for COM, false for UNCOM).
 */
class ReportData(val application: Application, val mode: Boolean)
