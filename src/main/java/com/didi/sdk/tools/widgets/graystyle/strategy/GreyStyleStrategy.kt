package com.didi.sdk.tools.widgets.graystyle

import android.app.Application

/**
 * 灰度化策略
 */
internal interface GreyStyleStrategy {
    /**
     * 给App设置灰度样式
     * app: 业务方的Application
     */
    fun apply(app: Application)
}
