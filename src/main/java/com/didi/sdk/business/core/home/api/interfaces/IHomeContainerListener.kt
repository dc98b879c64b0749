package com.didi.sdk.business.core.home.api.interfaces

/** A tab of the home container, told the height (px) of the title bar drawn over it. */
interface IHomeContainerListener {
    fun onTitleBarHeightChanged(height: Int)
}
