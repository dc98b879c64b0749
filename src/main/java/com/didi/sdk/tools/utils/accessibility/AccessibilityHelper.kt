/*
 * Turns off accessibility for chosen views. Callers build an AccessibilityConfig with the inline
 * builder block, then pass it to configAccessibility. configAccessibility sets each listed view as
 * not important for accessibility and gives it a wrapped default delegate.
 */
package com.didi.sdk.tools.utils.accessibility

import android.view.View

/**
 * 无障碍化
 */
object AccessibilityHelper {

    class AccessibilityConfig private constructor(val disabledViews: List<View>) {

        class Builder {

            var disabledViews: List<View> = emptyList()

            fun build(): AccessibilityConfig {
                return AccessibilityConfig(disabledViews)
            }
        }

        companion object {
            inline fun build(block: Builder.() -> Unit): AccessibilityConfig {
                return Builder().apply(block).build()
            }
        }
    }

    @JvmStatic
    fun configAccessibility(config: AccessibilityConfig) {
        // 禁用相关逻辑
        if (!config.disabledViews.isNullOrEmpty()) {
            // An empty list skips this loop, so no view's accessibility settings are changed.
            config.disabledViews.forEach { view ->
                disabledViewAccessibility(view)
            }
        }
    }

    // 禁用原生view
    private fun disabledViewAccessibility(view: View) {
        view.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO // 确保无障碍服务彻底不可能访问到该view
        view.accessibilityDelegate = AccessibilityDelegateWrapper(View.AccessibilityDelegate()) // 禁止View和无障碍交互的发生
    }
}
