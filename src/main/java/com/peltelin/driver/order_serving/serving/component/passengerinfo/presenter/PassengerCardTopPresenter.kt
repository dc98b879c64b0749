/*
 * Coordinates the passenger card area by owning five child presenters: sub-passenger info,
 * flow-free, recommended passengers, voice assistant and stopover arrival. All five are built from
 * the same context when this presenter is created. Page lifecycle calls arrive here and are
 * forwarded to the children in a fixed order. setAllPresenterByView hands each child its own view,
 * and the getters return those same child instances.
 */
package com.peltelin.driver.order_serving.serving.component.passengerinfo.presenter

import android.content.Context
import com.peltelin.driver.order_serving.serving.component.passengerinfo.free.FlowFreePresenter
import com.peltelin.driver.order_serving.serving.component.passengerinfo.free.FlowFreeView
import com.peltelin.driver.order_serving.serving.component.passengerinfo.view.PassengerCardTopViewLayout
import com.peltelin.driver.order_serving.serving.component.recommendpsg.presenter.RecommendPsgPresenter
import com.peltelin.driver.order_serving.serving.component.recommendpsg.view.RecommendPsgView
import com.peltelin.driver.order_serving.serving.component.stopoverpoint.ArriveStopoverPointPresenter
import com.peltelin.driver.order_serving.serving.component.stopoverpoint.view.ArriveStopoverPointView
import com.peltelin.driver.order_serving.serving.component.subpassengerinfo.presenter.SubPassengerInfoPresenter
import com.peltelin.driver.order_serving.serving.component.subpassengerinfo.view.SubPassengerInfoView
import com.peltelin.driver.order_serving.voiceassistant.presenter.VoiceAssistantPresenter
import com.peltelin.driver.order_serving.voiceassistant.view.VoiceAssistantView

/**
 * 乘客信息卡
 */
class PassengerCardTopPresenter(val mContext: Context) {
    /**
     * Each child is created once and held in a val, so every lifecycle call and getter reaches the
     * same instance.
     */
    private val mSubPsgInfoPresenter = SubPassengerInfoPresenter(mContext)
    private val mFlowFreePresenter = FlowFreePresenter(mContext)
    private val mRecommendPsgPresenter = RecommendPsgPresenter(mContext)
    private val mVoiceAssistantPresenter = VoiceAssistantPresenter(mContext)
    private val mArriveStopoverPointPresenter = ArriveStopoverPointPresenter(mContext)

    /**
     * Stays null until setView runs.
     */
    private var mView: PassengerCardTopViewLayout? = null

    companion object {
        const val TAG = "PassengerCardTopPresenter => "
    }

    fun setView(view: PassengerCardTopViewLayout) {
        // The view receives a back-reference to this presenter before the presenter stores the
        // view.
        view.setPresenter(this)
        mView = view
    }

    /**
     * Forwards creation to four children in this order: sub-passenger, recommend, voice assistant,
     * stopover. The flow-free presenter receives no create call here.
     */
    fun onCreatePage() {
        mSubPsgInfoPresenter.onCreatePage()
        mRecommendPsgPresenter.onCreatePage()
        mVoiceAssistantPresenter.onCreatePage()
        mArriveStopoverPointPresenter.onCreatePage()
    }

    fun onDestroyPage() {
        // The destroy event reaches only the sub-passenger presenter.
        mSubPsgInfoPresenter.onDestroyPage()
    }

    fun onResumePage() {
        // Resume reaches all five children, flow-free first.
        mFlowFreePresenter.onResumePage()
        mSubPsgInfoPresenter.onResumePage()
        mRecommendPsgPresenter.onResumePage()
        mVoiceAssistantPresenter.onResumePage()
        mArriveStopoverPointPresenter.onResumePage()
    }

    fun setAllPresenterByView(
        recommendPsgView: RecommendPsgView,
        subPsgView: SubPassengerInfoView,
        flowFreeView: FlowFreeView,
        assistantView: VoiceAssistantView,
        arriveView: ArriveStopoverPointView
    ) {
        // Each view argument goes to the child presenter of the matching type, with one setView
        // call per child.
        mRecommendPsgPresenter.setView(recommendPsgView)
        mSubPsgInfoPresenter.setView(subPsgView)
        mFlowFreePresenter.setView(flowFreeView)
        mVoiceAssistantPresenter.setView(assistantView)
        mArriveStopoverPointPresenter.setView(arriveView)
    }

    /**
     * These getters return the held instances, so callers share them with the lifecycle forwarding
     * above.
     */
    fun getRecommendPsgPresenter(): RecommendPsgPresenter = mRecommendPsgPresenter

    fun getSubPsgPresenter(): SubPassengerInfoPresenter = mSubPsgInfoPresenter

    fun getFlowFreePresenter(): FlowFreePresenter = mFlowFreePresenter

    fun getVoiceAssistantPresenter(): VoiceAssistantPresenter = mVoiceAssistantPresenter

    fun getArrivePointPresenter(): ArriveStopoverPointPresenter = mArriveStopoverPointPresenter
}
