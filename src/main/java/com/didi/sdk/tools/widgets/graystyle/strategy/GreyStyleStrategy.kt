package com.didi.sdk.tools.widgets.graystyle.strategy

import android.app.Activity
import android.app.Application

/**
 * 灰度化策略
 */
internal interface GreyStyleStrategy {
    /**
     * The pages (activities by simple name) that are greyed.
     */
    fun setWhitePage(whitePage: List<String>)

    /**
     * 给App设置灰度样式
     * app: 业务方的Application
     */
    fun apply(app: Application)

    fun hookActivity(activity: Activity)
}
