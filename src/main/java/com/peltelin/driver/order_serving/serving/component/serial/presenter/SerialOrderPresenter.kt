package com.peltelin.driver.order_serving.serving.component.serial.presenter

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.didi.sdk.business.api.TTService
import com.didi.sdk.business.api.TTServiceProvider
import com.didi.sdk.business.core.broadorder.api.BroadOrderApi
import com.didi.sdk.business.core.broadorder.model.BroadOrder
import com.didi.sdk.business.core.broadorder.view.BroadOrderViewModel
import com.peltelin.driver.R
import com.peltelin.driver.order_serving.serving.component.serial.view.ISerialOrderView

/**
 * Drives the serial-order card on a serving page: creates it in the container and shows each order
 * the broad-order layer brings (an assigned order as such, any other as a speed order to grab),
 * and speaks for it.
 */
class SerialOrderPresenter(private val activity: FragmentActivity, container: ViewGroup, private val view: ISerialOrderView) {
    private val viewModel: BroadOrderViewModel

    init {
        view.setPresenter(this)
        view.onCreate()
        container.addView(view.getView())
        viewModel = ViewModelProvider(activity).get(BroadOrderViewModel::class.java)
        viewModel.getNewOrderEvent().observe(activity) { order ->
            if (order.isZhipai) view.showZhiPaiView(order) else view.showSpeedOrderView(order)
        }
    }

    /** Speaks the text (nothing when there is none) as the order's voice message. */
    fun playTts(text: String?, oid: String?) {
        if (text.isNullOrEmpty()) return
        TTService.getInstance().play(text.toByteArray(), 0, SILENT, oid.orEmpty(), null)
    }

    fun cancelCountDown() = viewModel.stopCountDown()

    /** Whether an assigned order is held: it needs no grab. */
    fun hasCurrentOrder() = getOrder() != null

    fun getOrder(): BroadOrder? = BroadOrderApi.getManager().getZhipaiOrder()

    fun getCountDownText(count: Int): CharSequence = activity.getString(
        if (BroadOrderApi.getManager().isZhipai()) R.string.hh_main_serial_confirm_count_down else R.string.hh_main_serial_grab_count_down,
        count
    )

    private object SILENT : TTServiceProvider.Listener {
        override fun onTtsStart(taskId: Int, ttsData: ByteArray?, len: Int) = Unit

        override fun onTtsStop(taskId: Int) = Unit
    }
}
