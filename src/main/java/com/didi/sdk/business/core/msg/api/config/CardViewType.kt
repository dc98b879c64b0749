/*
 * Declares a runtime-retained annotation whose companion holds four Int view-type codes, 0 through
 * 3, for card holders.
 */
package com.didi.sdk.business.core.msg.api.config

/**
 *@description 卡片类型
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class CardViewType {
    companion object {
        const val HOLDER_TYPE_TEXT = 0
        const val HOLDER_TYPE_BROADCAST = 1
        const val HOLDER_TYPE_SERVICE_NOTICE = 2
        const val HOLDER_TYPE_PIC = 3
    }
}
