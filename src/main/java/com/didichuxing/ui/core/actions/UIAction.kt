/*
 * Contract for an action run against a component, where both arguments default to null.
 */
package com.didichuxing.ui.core.actions

import com.didichuxing.ui.core.UIComponent

interface UIAction {
    fun execute(
        component: UIComponent? = null,
        callback: UIComponent.UIClickCallback? = null
    )
}
