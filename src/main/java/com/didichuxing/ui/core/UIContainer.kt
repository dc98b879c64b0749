/*
 * Exposes the optional UIHandler through which a container's UI is driven.
 */
package com.didichuxing.ui.core

interface UIContainer {
    fun getUIHandler(): UIHandler?
}
