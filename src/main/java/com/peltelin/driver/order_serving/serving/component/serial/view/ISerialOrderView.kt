/*
 * SerialOrderPresenter's init calls setPresenter, then onCreate, then adds getView() to the
 * container. After that it sends each new order to showZhiPaiView when the order is assigned
 * (isZhipai) and to showSpeedOrderView otherwise.
 */
package com.peltelin.driver.order_serving.serving.component.serial.view

import android.view.View
import com.didi.sdk.business.core.broadorder.model.BroadOrder
import com.peltelin.driver.order_serving.serving.component.serial.presenter.SerialOrderPresenter

/**
 * The serial-order card as its presenter drives it.
 */
interface ISerialOrderView {
    fun onCreate()

    fun onViewHided()

    fun getView(): View

    fun setPresenter(presenter: SerialOrderPresenter)

    fun showSpeedOrderView(broadOrder: BroadOrder)

    fun showZhiPaiView(broadOrder: BroadOrder)

    fun onDestroy()

    fun showPkFailDialog()
}
