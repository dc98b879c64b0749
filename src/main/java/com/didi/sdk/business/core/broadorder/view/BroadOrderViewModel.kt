/*
 * Bridges the broad-order layer to a screen. attachLoader hooks up a loader, so each dispatched
 * order lands in newOrderEvent and each holder result lands in its matching event. grabOrder and
 * refuseOrder send the currently held order through that loader. A CountDownTimer drives the
 * decision countdown, and clearOrderState or onCleared stops it. onCleared also detaches the
 * loader, so the shared holder drops this model's listener.
 */
package com.didi.sdk.business.core.broadorder.view

import android.os.CountDownTimer
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.didi.sdk.business.core.broadorder.BroadOrderLoader
import com.didi.sdk.business.core.broadorder.api.BroadOrderManager
import com.didi.sdk.business.core.broadorder.model.BroadOrder
import com.didi.sdk.business.core.broadorder.model.BroadOrderCallbacks
import com.didi.sdk.business.core.broadorder.model.BroadOrderCheatModel
import com.didi.sdk.business.core.broadorder.model.BroadOrderRefuseResponse
import com.didi.sdk.business.core.broadorder.model.BroadOrderResultCancelled
import com.didi.sdk.business.core.broadorder.model.BroadOrderStriveResult

/**
 * A screen's broad-order state: each order its loader brings and each result for it as an event
 * (an observer hears only the results that come after it was added), the grab and refusal of the
 * held order, and the decision countdown.
 */
class BroadOrderViewModel : ViewModel() {
    private val holder = BroadOrderManager.getInstance().getOrderHolder()
    private var loader: BroadOrderLoader? = null
    private var timer: CountDownTimer? = null
    /**
     * Mutes only the countdown's ticks; the finish is still reported.
     */
    private var paused = false

    /**
     * This is plain LiveData, so a new observer is handed the latest order.
     */
    private val newOrderEvent = MutableLiveData<BroadOrder>()
    private val striveSucceedEvent = Event<BroadOrderStriveResult>()
    private val striveFailedEvent = Event<BroadOrderStriveResult>()
    private val orderStrivedEvent = Event<BroadOrderStriveResult>()
    private val orderCanceledApiEvent = Event<BroadOrderStriveResult>()
    private val orderCanceledPushEvent = Event<BroadOrderResultCancelled>()
    private val refuseSucceedEvent = Event<BroadOrderRefuseResponse>()
    private val refuseFailedEvent = Event<BroadOrderRefuseResponse>()

    /**
     * Forwards each holder result to its event; LiveData.setValue must run on the main thread, so
     * these callbacks depend on results arriving there.
     */
    private val results = object : BroadOrderCallbacks.Listener {
        override fun onStriveSucceed(result: BroadOrderStriveResult) = striveSucceedEvent.setValue(result)
        override fun onStriveFailed(result: BroadOrderStriveResult) = striveFailedEvent.setValue(result)
        override fun onOrderCanceledPush(result: BroadOrderResultCancelled) = orderCanceledPushEvent.setValue(result)
        override fun onOrderCanceledApi(result: BroadOrderStriveResult) = orderCanceledApiEvent.setValue(result)
        override fun onOrderStrived(result: BroadOrderStriveResult) = orderStrivedEvent.setValue(result)
        override fun onRefuseSucceed(result: BroadOrderRefuseResponse) = refuseSucceedEvent.setValue(result)
        override fun onRefuseFailed(result: BroadOrderRefuseResponse) = refuseFailedEvent.setValue(result)
    }

    fun attachLoader(loader: BroadOrderLoader) {
        this.loader?.detach()
        this.loader = loader
        // The lambda is the loader's order listener, so every dispatched order becomes the new
        // value.
        loader.attach({ newOrderEvent.value = it }, results)
    }

    /** A paused countdown keeps running without telling its listener. */
    fun setPaused(paused: Boolean) {
        this.paused = paused
    }

    /**
     * Counts tWait seconds down (defaultSeconds when tWait is not above 0), telling the listener
     * each second left and the end.
     */
    fun startCountDown(tWait: Int, tWaitDesc: String?, defaultSeconds: Int, listener: CountDownListener) {
        // Only one timer runs: a new countdown cancels the old one and unmutes ticks.
        stopCountDown()
        paused = false
        // For example, tWait 0 with defaultSeconds 15 counts down 15 seconds.
        val seconds = if (tWait > 0) tWait else defaultSeconds
        timer = object : CountDownTimer(seconds * 1000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                // Rounds up to whole seconds: 14,350 ms left shows as (14,350 + 999) / 1000 = 15.
                if (!paused) listener.grabWaitTick((millisUntilFinished + 999) / 1000, tWaitDesc)
            }

            override fun onFinish() {
                // Cleared first, so a later stopCountDown has nothing to cancel.
                timer = null
                listener.grabWaitFinish()
            }
        }.start()
    }

    fun stopCountDown() {
        timer?.cancel()
        timer = null
    }

    fun refuseOrder() {
        // Does nothing without a held order or an attached loader.
        holder.order?.let { loader?.refuse(it) }
    }

    fun grabOrder(cheatModel: BroadOrderCheatModel?) {
        holder.order?.let { loader?.strive(it, cheatModel) }
    }

    /** Ends the countdown and drops the held order. */
    fun clearOrderState() {
        stopCountDown()
        // Drops whatever order is held, whatever its id.
        holder.clearStrive()
    }

    fun getNewOrderEvent(): LiveData<BroadOrder> = newOrderEvent
    fun getStriveSucceedEvent(): LiveData<BroadOrderStriveResult> = striveSucceedEvent
    fun getStriveFailedEvent(): LiveData<BroadOrderStriveResult> = striveFailedEvent
    fun getOrderStrivedEvent(): LiveData<BroadOrderStriveResult> = orderStrivedEvent
    fun getOrderCanceledApiEvent(): LiveData<BroadOrderStriveResult> = orderCanceledApiEvent
    fun getOrderCanceledPushEvent(): LiveData<BroadOrderResultCancelled> = orderCanceledPushEvent
    fun getRefuseSucceedEvent(): LiveData<BroadOrderRefuseResponse> = refuseSucceedEvent
    fun getRefuseFailedEvent(): LiveData<BroadOrderRefuseResponse> = refuseFailedEvent

    override fun onCleared() {
        stopCountDown()
        loader?.detach()
    }

    /** A result stream: an observer is not handed the result set before it was added. */
    private class Event<T> : MutableLiveData<T>() {
        /**
         * Counts every value set; each observer compares it with the count at the time it was
         * added.
         */
        private var version = 0
        private val wrappers = HashMap<Observer<in T>, Observer<in T>>()

        override fun setValue(value: T?) {
            version++
            super.setValue(value)
        }

        override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
            val since = version
            // For example, an observer added at version 3 has the value LiveData replays on start
            // dropped, since that value is still version 3; the next setValue makes version 4,
            // which is passed on.
            val wrapper = Observer<T> { if (version > since) observer.onChanged(it) }
            // Keeps each wrapper under the caller's observer, so removeObserver can find it.
            wrappers[observer] = wrapper
            super.observe(owner, wrapper)
        }

        override fun removeObserver(observer: Observer<in T>) {
            // An observer that was never wrapped here is removed as given.
            val wrapper: Observer<in T> = wrappers.remove(observer) ?: observer
            super.removeObserver(wrapper)
        }
    }

    interface CountDownListener {
        /**
         * count is the whole seconds left, rounded up.
         */
        fun grabWaitTick(count: Long, desc: String?)

        fun grabWaitFinish()
    }
}
