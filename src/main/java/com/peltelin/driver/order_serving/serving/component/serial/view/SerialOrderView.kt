/*
 * Drives the serial-order panel. It inflates a card with a refuse/cancel button and a grab/confirm
 * button, and wires their taps to an activity-scoped BroadOrderViewModel. It also runs a countdown
 * whose ticks rewrite the confirm label and whose end either replays TTS or grabs automatically.
 * The host must call onCreate, then getView and setPresenter, before showSpeedOrderView or
 * showZhiPaiView, since those touch lateinit fields. Grab and refuse results arrive through an
 * order-holder listener in zhipai mode or through LiveData observers otherwise. Each handler ends
 * loading, releasing OrderPageLock, then shows a dialog, plays TTS or toasts.
 */
package com.peltelin.driver.order_serving.serving.component.serial.view

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.didi.sdk.business.api.HotMapConfigHolder
import com.didi.sdk.business.api.Logger2
import com.didi.sdk.business.api.ToastHelper
import com.didi.sdk.business.core.broadorder.BroadOrderLoader
import com.didi.sdk.business.core.broadorder.api.BroadOrderApi
import com.didi.sdk.business.core.broadorder.model.BroadOrder
import com.didi.sdk.business.core.broadorder.model.BroadOrderCallbacks
import com.didi.sdk.business.core.broadorder.model.BroadOrderCheatModel
import com.didi.sdk.business.core.broadorder.model.BroadOrderRefuseResponse
import com.didi.sdk.business.core.broadorder.model.BroadOrderResultCancelled
import com.didi.sdk.business.core.broadorder.model.BroadOrderStriveResult
import com.didi.sdk.business.core.broadorder.view.BroadOrderViewModel
import com.didi.sdk.business.core.broadorder.view.util.BroadOrderDialog
import com.didi.sdk.business.core.broadorder.view.util.MutualExclusionLogic
import com.didi.sdk.business.core.broadorder.view.view.BroadOrderButton
import com.didi.sdk.business.view.tools.ViewBackgroundUtils
import com.didi.sdk.foundation.tools.DisplayUtils
import com.didi.sdk.tools.utils.DoubleClickUtil
import com.didi.sdk.tools.utils.accessibility.AccessibilityHelper
import com.peltelin.driver.R
import com.peltelin.driver.order_serving.serving.component.serial.track.SerialTracker
import com.peltelin.driver.order_serving.serving.component.serial.presenter.SerialOrderPresenter
import com.peltelin.driver.order_serving.serving.model.SerialEventType
import com.peltelin.driver.order_serving.serving.model.SerialTrackEvent
import com.peltelin.driver.order_serving.serving.ordercache.OrderCache
import com.peltelin.driver.order_serving.serving.util.OrderPageLock
import com.peltelin.driver.order_serving.serving.util.SerialOrderUtil
import com.peltelin.driver.util.OrderStatusUtil
import com.peltelin.driver.util.ToneUtil

/**
 * Context and parent may be null, but onCreate rejects any context that is not a FragmentActivity.
 * The view passes itself as the CountDownListener, so countdown ticks and the countdown's end call
 * back into grabWaitTick and grabWaitFinish.
 */
class SerialOrderView(
    val context: Context?,
    val container: ViewGroup?
) : ISerialOrderView, BroadOrderViewModel.CountDownListener {

    companion object {
        private const val TAG = "SerialOrderView ->"
        /**
         * Keys handed to MutualExclusionLogic to tell a refuse tap from a grab attempt. The grab
         * key is also used when the countdown's end triggers performGrabOrder.
         */
        private const val MUTUAL_KEY_CANCEL_BTN = 0
        private const val MUTUAL_KEY_CONFIRM_BTN = 1
        /**
         * 速单默认倒计时时长
         */
        private const val DEFAULT_TIMEOUT_DURATION_SPEEDORDER = 8
        /**
         * 专派单默认倒计时时长
         */
        private const val DEFAULT_TIMEOUT_DURATION_ZHIPAI = 15
    }

    /**
     * Set when a grab succeeds through either result path and cleared only in showSpeedOrderView.
     * While it is true, performGrabOrder suppresses the PK-failure dialog when the order can no
     * longer be grabbed.
     */
    private var mIsStriveSucceed = false
    /**
     * True between showLoading and hideLoading. Refuse and grab requests are both skipped while it
     * is set.
     */
    private var mIsLoading = false
    /**
     * Reset at the start of each show call, so locks taken for a previous order do not block taps
     * on the new one. Otherwise only a refuse failure resets it.
     */
    private val mMutualExclusionLogic = MutualExclusionLogic()
    private lateinit var mBroadOrderViewModel: BroadOrderViewModel
    private lateinit var mPresenter: SerialOrderPresenter
    private lateinit var mSerialCardView: SerialOrderCardView
    private lateinit var mConfirmBtn: BroadOrderButton
    private lateinit var mCancelBtn: BroadOrderButton

    /**
     * Must run before every other method that touches the view model. ViewModelProvider keyed on
     * the activity returns the same BroadOrderViewModel to every caller in that activity, so its
     * state is shared with them.
     */
    override fun onCreate() {
        if (context !is FragmentActivity) {
            throw IllegalArgumentException("The type of context must be FragmentActivity.")
        }
        mBroadOrderViewModel = ViewModelProvider(context).get(BroadOrderViewModel::class.java)
        mBroadOrderViewModel.attachLoader(BroadOrderLoader())
    }

    /**
     * In speed-order mode, order type 4 is tracked with the flag true and not paused, while any
     * other type is tracked with false and paused. With no order in the holder, nothing is tracked
     * or paused. Outside speed-order mode the model is always paused. In every case the result
     * handlers are removed and the countdown stops, so no callback reaches this view while it is
     * hidden.
     */
    override fun onViewHided() {
        removeAllZhipaiPushObservers()
        if (BroadOrderApi.getManager().isSpeedOrder()) {
            val order = BroadOrderApi.getManager().getOrderHolder().getOrder()
            if (order != null) {
                // 上报onViewHided埋点
                SerialTracker.track(
                    SerialTrackEvent(
                        SerialEventType.SERIVING,
                        order.getOrderId(),
                        order.getOrderType() == 4,
                        System.currentTimeMillis()
                    )
                )
            }
            if (order != null && order.getOrderType() != 4) {
                mBroadOrderViewModel.setPaused(true)
            }
        } else {
            mBroadOrderViewModel.setPaused(true)
        }
        mBroadOrderViewModel.stopCountDown()
    }

    /**
     * Fills the three lateinit view fields, so it must run before either show method. The parent
     * supplies layout params only, because attachToRoot is false.
     */
    override fun getView(): View {
        val view =
            LayoutInflater.from(context).inflate(R.layout.hh_main_serial_layout, container, false)
        mSerialCardView = view.findViewById(R.id.serial_card)
        mCancelBtn = view.findViewById(R.id.btn_cancel)
        mConfirmBtn = view.findViewById(R.id.btn_confirm)

        //去结单页面议价按钮和抢单按钮间距变小至10dp
        if (HotMapConfigHolder.getInstance().isEnabled()) {
            // Only with the hot-map config enabled: the confirm button's left margin is narrowed
            // and the cancel button gets the refuse background shape.
            setMarginForQuJieDan()
            ViewBackgroundUtils.setShapeBackground(
                mCancelBtn,
                R.drawable.hh_broadorder_shape_bg_btn_refuse,
                true,
                3
            )
        }
        return view
    }

    override fun setPresenter(presenter: SerialOrderPresenter) {
        this.mPresenter = presenter
    }

    /**
     * Starts a fresh speed-order round. It clears button locks, the success flag and any leftover
     * page lock, then registers result handlers and binds the card before starting the countdown.
     */
    override fun showSpeedOrderView(broadOrder: BroadOrder) {
        mMutualExclusionLogic.reset()
        mIsStriveSucceed = false
        hideLoading()
        addAllZhipaiPushObservers()
        mSerialCardView.bind(broadOrder)
        mCancelBtn.text = DisplayUtils.getString(R.string.hh_main_serial_refuse_text)
        mConfirmBtn.setState(BroadOrderButton.STATE_HIGHLIGHT)
        mCancelBtn.setOnClickListener {
            // A refuse tap needs the cancel key unlocked and must not be a fast double click. When
            // the order cannot be striven, refuseSuccess runs locally with a null response.
            // Otherwise a refuse request is sent, and its outcome comes back through the refuse
            // observers or the holder listener.
            if (mMutualExclusionLogic.isLocked(MUTUAL_KEY_CANCEL_BTN)) {
                Logger2.getInstance().info(TAG, "因存在按钮互斥，拒单按钮点击未生效")
                return@setOnClickListener
            }
            if (DoubleClickUtil.isFastDoubleClick()) return@setOnClickListener
            // The lock is taken after the fast-click check, so a click dropped by that check
            // leaves Grab free.
            mMutualExclusionLogic.lock(MUTUAL_KEY_CANCEL_BTN)

            // True in zhipai mode when there is no zhipai order, otherwise when the order can no
            // longer be grabbed; when true, the refuse finishes locally with no request.
            val notStriving = if (BroadOrderApi.getManager().isZhipai()) {
                BroadOrderApi.getManager().getZhipaiOrder() == null
            } else {
                !BroadOrderApi.getManager().getOrderHolder().canStrive()
            }
            if (notStriving) {
                refuseSuccess()
            } else {
                // This check comes after the lock, so a tap skipped here while loading leaves the
                // cancel key locked.
                if (isLoading()) return@setOnClickListener
                showLoading()
                mBroadOrderViewModel.refuseOrder()
            }
        }
        // Only double-click filtering happens here; locking and the strive check live in
        // performGrabOrder, which the countdown's auto-grab shares.
        mConfirmBtn.setOnClickListener {
            if (DoubleClickUtil.isFastDoubleClick()) return@setOnClickListener
            performGrabOrder(null)
        }
        // The order's mTWait and mTWaitDesc go in with 8 as the default duration for speed orders.
        mBroadOrderViewModel.startCountDown(
            broadOrder.mTWait,
            broadOrder.mTWaitDesc,
            DEFAULT_TIMEOUT_DURATION_SPEEDORDER,
            this
        )

        //无障碍反作弊
        if (BroadOrderApi.getManager().isAccessibilityEnabled()) {
            // With accessibility enabled, both buttons are handed to AccessibilityHelper as its
            // disabled views.
            Logger2.getInstance().info(TAG, "开启无障碍反作弊")
            val disableView = ArrayList<BroadOrderButton>()
            disableView.add(mCancelBtn)
            disableView.add(mConfirmBtn)
            val config = AccessibilityHelper.AccessibilityConfig.Builder()
            config.disabledViews = disableView
            AccessibilityHelper.configAccessibility(config.build())
        }

    }

    /**
     * In the zhipai variant, result handlers are removed rather than added and mIsStriveSucceed is
     * left untouched. The confirm button replays mConfirmPlayTxt as TTS instead of grabbing. The
     * countdown gets 15 as its default duration.
     */
    override fun showZhiPaiView(broadOrder: BroadOrder) {
        mMutualExclusionLogic.reset()
        removeAllZhipaiPushObservers()
        hideLoading()
        mSerialCardView.bind(broadOrder)
        mConfirmBtn.setState(BroadOrderButton.STATE_HIGHLIGHT)
        mConfirmBtn.setOnClickListener {
            if (DoubleClickUtil.isFastDoubleClick()) return@setOnClickListener
            mPresenter.playTts(broadOrder.mConfirmPlayTxt, broadOrder.getOrderId())
        }
        mCancelBtn.text = context?.getString(R.string.hh_main_cancel_order)
        mCancelBtn.setSubMsgVisible(View.GONE)
        mCancelBtn.setOnClickListener {
            if (DoubleClickUtil.isFastDoubleClick()) return@setOnClickListener
            // The tone plays on every accepted tap. The dialog path runs only while the order is
            // not canceled, and it stops the countdown first so grabWaitTick cannot overwrite the
            // label set next.
            ToneUtil.play(broadOrder.getOrderType())
            if (!OrderStatusUtil.isOrderCanceled(broadOrder.getOrderId())) {
                mBroadOrderViewModel.stopCountDown()
                mConfirmBtn.text =
                    mConfirmBtn.context.getString(R.string.hh_main_serial_i_known_default)
                SerialOrderUtil.showOrderDialog(context, broadOrder.getOrderId())
            }
        }
        mBroadOrderViewModel.startCountDown(
            broadOrder.mTWait,
            broadOrder.mTWaitDesc,
            DEFAULT_TIMEOUT_DURATION_ZHIPAI,
            this
        )
    }

    /**
     * Called from the confirm tap and from grabWaitFinish. It locks the confirm key before
     * anything else, then decides whether the order can still be grabbed: zhipai mode needs a
     * zhipai order, and other modes need canStrive().
     */
    private fun performGrabOrder(cheatModel: BroadOrderCheatModel? = null) {

        if (mMutualExclusionLogic.isLocked(MUTUAL_KEY_CONFIRM_BTN)) {
            Logger2.getInstance().info(TAG, "因存在按钮互斥，接单按钮点击未生效")
            return
        }
        mMutualExclusionLogic.lock(MUTUAL_KEY_CONFIRM_BTN)

        val notStriving = if (BroadOrderApi.getManager().isZhipai()) {
            BroadOrderApi.getManager().getZhipaiOrder() == null
        } else {
            !BroadOrderApi.getManager().getOrderHolder().canStrive()
        }

        // When the order can't be grabbed, the holder's strive state and the presenter's countdown
        // are cleared without sending any request.
        if (notStriving) {
            BroadOrderApi.getManager().getOrderHolder().clearStrive()
            mPresenter.cancelCountDown()
            if (!mIsStriveSucceed) { // 尚未抢单成功时弹出pk失败弹框
                showPkFailDialog()
            }
        } else {
            // As on the refuse path, a call dropped here while loading leaves the confirm key
            // locked.
            if (isLoading()) return
            showLoading()
            mBroadOrderViewModel.grabOrder(cheatModel)
        }
    }

    /**
     * At the countdown's end, if the presenter already has a current order, its confirm TTS is
     * replayed. Otherwise the view grabs by itself, subject to the same lock and loading checks as
     * a tap.
     */
    override fun grabWaitFinish() {
        if (mPresenter.hasCurrentOrder()) {
            mPresenter.playTts(
                mPresenter.getOrder()?.mConfirmPlayTxt, mPresenter.getOrder()?.getOrderId()
            )
        } else {
            performGrabOrder(null)
        }
    }

    /**
     * On each tick the presenter turns the remaining count, narrowed to Int, into the confirm
     * label.
     */
    override fun grabWaitTick(count: Long, desc: String?) {
        mConfirmBtn.text = mPresenter.getCountDownText(count.toInt())
    }

    /**
     * Same cleanup as the hide path, without pausing the view model or tracking.
     */
    override fun onDestroy() {
        removeAllZhipaiPushObservers()
        mBroadOrderViewModel.stopCountDown()
    }

    /**
     * Shows the strive-fail dialog without a result. A null activity is passed when the context is
     * not a FragmentActivity.
     */
    override fun showPkFailDialog() {
        BroadOrderDialog.showStriveFailDialog(context as? FragmentActivity)
    }

    /**
     * Registers the result handlers for the current mode. Zhipai mode uses the order-holder
     * listener, and other modes observe seven LiveData events tied to the activity's lifecycle.
     * Without a LifecycleOwner context nothing is observed.
     */
    private fun addAllZhipaiPushObservers() {
        val manager = BroadOrderApi.getManager()
        if (manager.isZhipai()) {
            manager.getOrderHolder().addListener(mBroadOrderResultListener)
        } else {
            val lifecycleOwner = context as? LifecycleOwner ?: return
            // Clearing first keeps each observer registered at most once when a show call repeats.
            removeAllZhipaiPushObservers()

            mBroadOrderViewModel.getStriveSucceedEvent().observe(lifecycleOwner, striveSucceedObserver)
            mBroadOrderViewModel.getStriveFailedEvent().observe(lifecycleOwner, strivedFailedObserver)
            mBroadOrderViewModel.getOrderStrivedEvent().observe(lifecycleOwner, orderStrivedObserver)
            mBroadOrderViewModel.getOrderCanceledApiEvent().observe(lifecycleOwner, orderCanceledApiObserver)
            mBroadOrderViewModel.getOrderCanceledPushEvent().observe(lifecycleOwner, orderCanceledPushObserver)
            mBroadOrderViewModel.getRefuseSucceedEvent().observe(lifecycleOwner, refuseSucceedObserver)
            mBroadOrderViewModel.getRefuseFailedEvent().observe(lifecycleOwner, refuseFailedObserver)
        }
    }

    /**
     * Which set is removed depends on isZhipai() at call time. It matches what was added only
     * while the mode is unchanged.
     */
    private fun removeAllZhipaiPushObservers() {
        val manager = BroadOrderApi.getManager()
        if (manager.isZhipai()) {
            manager.getOrderHolder().removeListener(mBroadOrderResultListener)
        } else {
            mBroadOrderViewModel.getStriveSucceedEvent().removeObserver(striveSucceedObserver)
            mBroadOrderViewModel.getStriveFailedEvent().removeObserver(strivedFailedObserver)
            mBroadOrderViewModel.getOrderStrivedEvent().removeObserver(orderStrivedObserver)
            mBroadOrderViewModel.getOrderCanceledApiEvent().removeObserver(orderCanceledApiObserver)
            mBroadOrderViewModel.getOrderCanceledPushEvent().removeObserver(orderCanceledPushObserver)
            mBroadOrderViewModel.getRefuseSucceedEvent().removeObserver(refuseSucceedObserver)
            mBroadOrderViewModel.getRefuseFailedEvent().removeObserver(refuseFailedObserver)
        }
    }

    private fun isLoading(): Boolean {
        return mIsLoading
    }

    /**
     * Loading also locks the order page through OrderPageLock. The activity is passed, or null
     * when the context is not an Activity.
     */
    private fun showLoading() {
        mIsLoading = true
        OrderPageLock.lock(context as? Activity)
    }

    /**
     * Runs at the start of every result handler and in showSpeedOrderView and showZhiPaiView, so
     * the page lock is released once any outcome arrives.
     */
    private fun hideLoading() {
        mIsLoading = false
        OrderPageLock.unlock()
    }

    /**
     * On the LiveData path for a failed grab, loading ends even for a null value, but only a
     * non-null result reaches striveFailed.
     */
    private val strivedFailedObserver = Observer<BroadOrderStriveResult> {
        hideLoading()
        if (it != null) {
            striveFailed(it)
        }
    }

    /**
     * Zhipai-mode counterpart of the LiveData observers, and each callback ends loading first.
     * Success goes to striveSuccess. Failure, cancel by push or API, and already-strived orders go
     * to striveFailed. Refuse results go to refuseSuccess or a toast.
     */
    private val mBroadOrderResultListener: BroadOrderCallbacks.Listener = object : BroadOrderCallbacks.Listener {
            override fun onStriveSucceed(result: BroadOrderStriveResult) {
                mIsStriveSucceed = true
                hideLoading()
                // The TTS text falls back in order: the result's tts, then the resource string,
                // then an empty string when the context is null.
                val tts = result.tts ?: context?.getString(R.string.hh_main_serial_strive_suc_tts) ?: ""
                val oid = result.getOrderID()
                striveSuccess(tts, oid)
            }

            override fun onStriveFailed(result: BroadOrderStriveResult) {
                hideLoading()
                striveFailed(result)
            }

            override fun onOrderCanceledPush(result: BroadOrderResultCancelled) {
                hideLoading()
                val failedResult = BroadOrderResultCancelled.convertStriveResult(result)
                striveFailed(failedResult)
            }

            override fun onOrderCanceledApi(result: BroadOrderStriveResult) {
                hideLoading()
                striveFailed(result)

            }

            override fun onOrderStrived(result: BroadOrderStriveResult) {
                hideLoading()
                striveFailed(result)
            }

            override fun onRefuseSucceed(result: BroadOrderRefuseResponse) {
                hideLoading()
                refuseSuccess(result)
            }

            override fun onRefuseFailed(result: BroadOrderRefuseResponse) {
                hideLoading()
                // A failed refuse clears every button lock so the driver can tap again. The toast
                // shows errmsg, or empty text when it is null.
                mMutualExclusionLogic.reset()
                ToastHelper.getInstance().showToast(result.errmsg ?: "")
            }
        }

    /**
     * The success flag is set before the null check, so even a null value suppresses a later
     * PK-failure dialog in performGrabOrder.
     */
    private val striveSucceedObserver = Observer<BroadOrderStriveResult> {
        mIsStriveSucceed = true
        hideLoading()
        if (it != null) {
            val tts = it.tts ?: context?.getString(R.string.hh_main_serial_strive_suc_tts) ?: ""
            val oid = it.getOrderID()
            striveSuccess(tts, oid)
        }
    }

    /**
     * 收到pk成功的回调，保存抢单结果并播放一条语音
     */
    private fun striveSuccess(tts: String, oid: String) {
        // The grabbed oid is stored against whatever order id OrderCache currently holds, which
        // may be null. The TTS then plays and the view model's order state is cleared.
        OrderCache.getInstance()
            .saveStriveOrder(OrderCache.getInstance().getOrderInfo()?.getOrderId(), oid)
        mPresenter.playTts(tts, oid)
        mBroadOrderViewModel.clearOrderState()
    }

    private fun striveFailed(result: BroadOrderStriveResult) {
        // Shared by every failure-like outcome. It leaves the button locks as they are, so only a
        // show call or a refuse failure frees them.
        mPresenter.cancelCountDown()
        // 展示pk失败弹框
        mBroadOrderViewModel.clearOrderState()
        BroadOrderDialog.showStriveFailDialog(context as? FragmentActivity, result)
    }

    private val orderStrivedObserver = Observer<BroadOrderStriveResult> {
        hideLoading()
        if (it != null) {
            striveFailed(it)
        }
    }

    private val orderCanceledApiObserver = Observer<BroadOrderStriveResult> {
        hideLoading()
        if (it != null) {
            striveFailed(it)
        }
    }

    private val orderCanceledPushObserver = Observer<BroadOrderResultCancelled> {
        hideLoading()
        if (it != null) {
            // 将收到的推送消息转化成BroadOrderStriveResult，再继续执行逻辑
            val failedResult = BroadOrderResultCancelled.convertStriveResult(it)
            striveFailed(failedResult)
        }
    }

    /**
     * Reached from a refuse response, or straight from the cancel tap when the order can't be
     * striven, in which case result is null. It cancels the presenter's countdown, clears the
     * order state, then passes that result to showRefuseFailDialog.
     */
    private fun refuseSuccess(result: BroadOrderRefuseResponse? = null) {
        mPresenter.cancelCountDown()
        mBroadOrderViewModel.clearOrderState()
        BroadOrderDialog.getInstance().showRefuseFailDialog(context as? FragmentActivity, result)
    }

    private val refuseSucceedObserver = Observer<BroadOrderRefuseResponse> {
        hideLoading()
        if (it != null) {
            refuseSuccess(it)
        }
    }

    private val refuseFailedObserver = Observer<BroadOrderRefuseResponse> {
        hideLoading()
        // The order stays open to grab, so the refuse tap's lock is released.
        mMutualExclusionLogic.reset()
        if (it != null) {
            ToastHelper.getInstance().showToast(it.errmsg ?: "")
        }
    }

    /**
     * 去结单页面议价按钮和抢单按钮间距变小至10dp
     */
    private fun setMarginForQuJieDan() {
        // The cast requires the confirm button's parent to be a ConstraintLayout. The margin is
        // converted to pixels from the 10dp dimension and the params are reassigned so the layout
        // picks up the change.
        val params = mConfirmBtn.layoutParams as ConstraintLayout.LayoutParams
        params.leftMargin = DisplayUtils.getDimenPx(R.dimen._10_dp)
        mConfirmBtn.layoutParams = params
    }

}
