/*
 * A post-trip evaluation block that shows a title, a row of equally wide answer or rating option
 * views, and a detail entrance text below them. Callers supply the activity, order id, scene and
 * travel id through initGlobalData, then fill the block either question by question from a
 * questionnaire list or from satisfaction rating data. Tapping a question option uploads the
 * answer and advances to the next question. Tapping a rating option or the entrance opens a dialog
 * fragment, and dismissing or submitting it calls refreshEvaluateData, which reloads the trip
 * detail and redraws the rating row. The feedbackSatisfaction field is shared by the entrance
 * click handler and both refresh paths.
 */
package com.peltelin.driver.order_serving.tripend.component.evaluate

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.DialogManager
import com.didi.sdk.business.api.Logger2
import com.didi.sdk.business.view.FragmentDialogManager
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.tools.utils.DoubleClickUtil
import com.didi.sdk.tools.utils.StringUtils
import com.didi.sdk.tools.widgets.KfTextView
import com.peltelin.driver.R
import com.peltelin.driver.order_serving.DriverOmegaReporter
import com.peltelin.driver.order_serving.serving.model.NTripDetailResponse
import com.peltelin.driver.order_serving.tripend.component.evaluate.interfaces.SubCommitListener
import com.peltelin.driver.order_serving.tripend.component.evaluate.model.ContentEvaluate
import com.peltelin.driver.order_serving.tripend.component.evaluate.model.EvaluateInfo
import com.peltelin.driver.order_serving.tripend.component.evaluate.model.FeedbackQuestionnaire
import com.peltelin.driver.order_serving.tripend.component.evaluate.model.FeedbackSatisfaction
import com.peltelin.driver.order_serving.tripend.component.evaluate.request.FeedbackQuestionUploader
import com.peltelin.driver.order_serving.tripend.component.evaluate.view.EvaluateContentView
import com.peltelin.driver.order_serving.tripend.component.evaluate.view.EvaluateDetailFragment
import com.peltelin.driver.order_serving.tripend.component.evaluate.view.EvaluateDialogFragment
import com.peltelin.driver.order_serving.tripend.request.TripDetailRequester

class EvaluateComponent : ConstraintLayout {

    /**
     * These four views are assigned in initGlobalView, which every constructor calls, so they are
     * set before any refresh method runs.
     */
    private lateinit var mRootView: View
    private lateinit var mTvEvaluateTitle: KfTextView
    private lateinit var mDetailEntrance: KfTextView
    private lateinit var mContentContainer: LinearLayout
    /**
     * Set only by initGlobalData; the dialog paths read it with !!, so initGlobalData has to run
     * before the user can tap an option or the entrance.
     */
    private var mActivity: FragmentActivity? = null

    /**
     * The entrance click handler reads this field when the tap happens, not when the listener is
     * attached, so a later refreshEvaluateData that replaces it changes what an existing listener
     * opens.
     */
    private var feedbackSatisfaction: FeedbackSatisfaction? = null
    private var mOid: String? = null
    private var mTravelId:String? = null
    private var mScene: Int = 0

    constructor(context: Context) : super(context) {
        this.initGlobalView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        this.initGlobalView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        this.initGlobalView()
    }

    private fun initGlobalView() {
        val ctx = this.context
        // With attachToRoot set to true, the layout's children are added to this component and
        // inflate returns the component itself.
        mRootView = LayoutInflater.from(ctx).inflate(R.layout.hh_main_view_component_evaluate, this, true)
        mTvEvaluateTitle = mRootView.findViewById(R.id.component_tv_evaluate_title)
        mContentContainer = mRootView.findViewById(R.id.component_container_evaluate_content)
        mDetailEntrance = mRootView.findViewById(R.id.component_tv_toDetail)
    }

    fun initGlobalData(activity: FragmentActivity?, oid: String?, scene: Int, travelId: String) {
        mActivity = activity
        mOid = oid
        mScene = scene
        mTravelId = travelId
    }

    /**
     * Shows the question at index and keeps only non-null answers whose answerIsChosen equals the
     * question's questionAnswerStatus. Example: answers flagged 0, 1, 0 on a question with status
     * 1 show just the second answer, disabled.
     */
    fun refreshQuestionEvaluateView(isAutoRun: Boolean, questionnaireList: List<FeedbackQuestionnaire>, index: Int) {
        // This bound ends the recursion through the list. With auto-run, a last question that is
        // already answered stays on screen.
        if (index >= questionnaireList.size) {
            return
        }
        val bean = questionnaireList[index]
        mTvEvaluateTitle.text = bean.questionBody
        val questionAnswerStatus = bean.questionAnswerStatus
        // The container holds one question at a time, so the old option views are cleared before
        // the new ones are added.
        if (mContentContainer.childCount > 0) {
            mContentContainer.removeAllViews()
        }
        bean.answerList.forEach { item ->
            if (item == null) {
                return@forEach
            }
            if (questionAnswerStatus == item.answerIsChosen) {
                val view = EvaluateContentView(mContentContainer.context)
                // A width of 0 with weight 1 splits the row evenly; three options each take a
                // third.
                val layoutParams = LinearLayout.LayoutParams(
                    0,
                    LinearLayout.LayoutParams.WRAP_CONTENT, 1f
                )
                view.layoutParams = layoutParams
                view.setOid(mOid)
                view.setAnswerInfo(questionAnswerStatus, item.answerState, item.answerText, bean.questionId)
                view.setContentText(item.answerText)
                // Each recursive call overwrites the same title and container. Auto-run therefore
                // skips past answered questions: for [answered, unanswered], index 0 is drawn and
                // then replaced by index 1's options.
                if (questionAnswerStatus == 1) {
                    view.isEnabled = false
                    mContentContainer.addView(view)
                    // Already answered: move on to the next question
                    if (isAutoRun) {
                        refreshQuestionEvaluateView(true, questionnaireList, index + 1)
                    }
                } else {
                    view.isEnabled = true
                    view.setOnClickListener {
                        if (DoubleClickUtil.isFastDoubleClick()) {
                            return@setOnClickListener
                        }
                        // The !! throws if initGlobalData was never given an order id.
                        FeedbackQuestionUploader().uploadQuestionFeedback(mOid!!,
                            bean.questionId,
                            bean.questionBody,
                            bean.questionStage,
                            item.answerState,
                            item.answerText,
                            object : NetRequestCallback<BaseNetResponse> {
                                // A null response is still handled as success here.
                                override fun onReceiveResponse(id: String?, response: BaseNetResponse?) {

                                    // Both flags are set locally so the redraw at index keeps only
                                    // this answer, disabled.
                                    item.answerIsChosen = 1
                                    bean.questionAnswerStatus = 1
                                    refreshQuestionEvaluateView(false, questionnaireList, index)
                                    // Called with auto-run off, so if the next question is already
                                    // answered it stays shown without skipping further. Past the
                                    // end, nothing changes and the answered current question
                                    // remains.
                                    refreshQuestionEvaluateView(false, questionnaireList, index + 1)
                                }

                                override fun onReceiveError(id: String?, response: BaseNetResponse?) {
                                    // Nothing changes on screen, and the option stays enabled, so
                                    // the user can tap it again.
                                    Logger2.getInstance().logError("fail to upload feedback question data")
                                }
                            })
                    }
                    mContentContainer.addView(view)
                }
            }
        }

    }

    /**
     * Stores the satisfaction data for the click handler. The entrance is hidden when the change
     * text is empty or the data is null.
     */
    fun refreshEvaluateDetailEntrance(evaluateInfo: EvaluateInfo) {
        feedbackSatisfaction = evaluateInfo.feedbackSatisfaction
        val content = evaluateInfo.feedbackChangeText
        if (StringUtils.isEmpty(content) || feedbackSatisfaction == null) {
            mDetailEntrance.visibility = View.GONE
        } else {
            mDetailEntrance.visibility = View.VISIBLE
            mDetailEntrance.text = content
            mDetailEntrance.setOnClickListener(View.OnClickListener {
                if (DoubleClickUtil.isFastDoubleClick()) {
                    return@OnClickListener
                }
                // A tap does nothing unless the stored data has a non-empty title.
                if (!StringUtils.isEmpty(feedbackSatisfaction?.titleEvaluate)) {
                    // When isReplied is 0, the detail fragment opens with the data and order id,
                    // and its submit callback reloads the data.
                    if (feedbackSatisfaction != null
                            && feedbackSatisfaction!!.isReplied == 0) {
                        val fragment = EvaluateDetailFragment()
                        val bundle = Bundle()
                        bundle.putSerializable("data_feedbackSatisfaction", feedbackSatisfaction)
                        bundle.putString("order_id", mOid)
                        fragment.arguments = bundle
                        fragment.setSubmitListener(object : SubCommitListener {
                            override fun onSubmitCommit() {
                                refreshEvaluateData()
                            }
                        })
                        FragmentDialogManager.getInstance().showDialog(mActivity!!.supportFragmentManager, fragment, 0)
                    } else if (feedbackSatisfaction != null && feedbackSatisfaction!!.isReplied == 1) {
                        var bean = feedbackSatisfaction!!.contentEvaluateCollection[0]
                        for (contentItem in feedbackSatisfaction!!.contentEvaluateCollection) {
                            if (contentItem.isChosen == feedbackSatisfaction!!.isReplied) {
                                bean = contentItem
                                break
                            }
                        }
                        showEvaluateDialog(feedbackSatisfaction!!.isReplied, bean)
                    }
                }
            })
        }
    }

    /**
     * Redraws the rating row, keeping items whose isChosen equals isReplied. An unreplied state
     * shows clickable icon texts and hides the entrance. A replied state shows explain texts and
     * points the entrance at the chosen item.
     */
    fun refreshEvaluateView(feedbackSatisfaction: FeedbackSatisfaction) {
        mTvEvaluateTitle.text = feedbackSatisfaction.titleEvaluate
        if (mContentContainer.childCount > 0) {
            mContentContainer.removeAllViews()
        }
        feedbackSatisfaction.contentEvaluateCollection.forEach { content ->
            if (content == null) {
                return@forEach
            }
            if (content.isChosen == feedbackSatisfaction.isReplied) {

                val view = EvaluateContentView(mContentContainer.context)
                val layoutParams = LinearLayout.LayoutParams(
                    0,
                    LinearLayout.LayoutParams.WRAP_CONTENT, 1f
                )
                view.layoutParams = layoutParams
                view.setIcon(content.stateEvaluate, content.iconUnchoseUrl)
                // Every matching item writes the entrance, so the last matching item decides its
                // listener.
                if (feedbackSatisfaction.isReplied == 0) {
                    view.setContentText(content.iconText)
                    view.setContentTextColorRes(R.color.color_333333)
                    view.setOnClickListener {
                        if (DoubleClickUtil.isFastDoubleClick()) {
                            return@setOnClickListener
                        }
                        val isReplied = feedbackSatisfaction.isReplied
                        // The dialog's dismiss listener reloads the data, so the row reflects what
                        // was chosen there.
                        showEvaluateDialog(isReplied, content)
                        EvaluateUtil.handleDriverOmega(content.stateEvaluate)
                    }
                    mDetailEntrance.visibility = View.GONE
                } else {
                    view.setContentText(content.explainText)
                    // A stateEvaluate of 3 gets color_FA6528; every other value gets color_FE2D21.
                    val colorRes = if (content.stateEvaluate == 3) R.color.color_FA6528 else R.color.color_FE2D21
                    view.setContentTextColorRes(colorRes)
                    mDetailEntrance.setText(R.string.hh_main_review_evaluate_detail)
                    // This replaces any listener set by refreshEvaluateDetailEntrance.
                    mDetailEntrance.setOnClickListener {
                        if (DoubleClickUtil.isFastDoubleClick()) {
                            return@setOnClickListener
                        }
                        showEvaluateDialog(feedbackSatisfaction.isReplied, content)
                        DriverOmegaReporter.report(mActivity!!.resources.getString(R.string.hh_main_review_evaluate_detail))
                    }
                    mDetailEntrance.visibility = View.VISIBLE
                }
                mContentContainer.addView(view)
            }
        }
    }

    /**
     * The bundle keys are the ones EvaluateDialogFragment reads. Dismissal always triggers a
     * reload, whether or not anything was submitted.
     */
    private fun showEvaluateDialog(isEvaluate: Int, bean: ContentEvaluate) {
        val dlf = EvaluateDialogFragment()
        val bd = Bundle()
        bd.putInt("is_evaluated", isEvaluate)
        bd.putSerializable("data_evaluate", bean)
        bd.putString("order_id", mOid)
        dlf.arguments = bd
        dlf.setDismissListener {
            refreshEvaluateData()
        }
        FragmentDialogManager.getInstance().showDialog(mActivity!!.supportFragmentManager, dlf, 0)
    }

    /**
     * Reloads the trip detail and redraws the rating row. It does nothing without an order id, and
     * the loading dialog is dismissed in both callbacks.
     */
    fun refreshEvaluateData() {
        if (StringUtils.isEmpty(mOid)) {
            return
        }
        DialogManager.getInstance().showLoadingDialog(mActivity)
        val evaluateRequester = TripDetailRequester()
        evaluateRequester.requestTripDetail(mOid!!, mTravelId, mScene != 1, mScene == 3, object : NetRequestCallback<NTripDetailResponse?> {
            override fun onReceiveResponse(id: String?, response: NTripDetailResponse?) {
                DialogManager.getInstance().dismissLoadingDialog()
                val evaluateInfo = response?.data?.evaluateInfo
                if (evaluateInfo != null) {
                    // While a questionnaire is present, only the shared field is updated and the
                    // question view on screen is left alone. The rating row is redrawn only when
                    // the list is null or empty.
                    if (evaluateInfo.feedbackQuestionnaireList != null && evaluateInfo.feedbackQuestionnaireList!!.isNotEmpty()) {
                        feedbackSatisfaction = evaluateInfo.feedbackSatisfaction
                    } else {
                        refreshEvaluateView(evaluateInfo.feedbackSatisfaction)
                    }
                }
            }

            // On error the current view and stored data stay unchanged.
            override fun onReceiveError(id: String?, response: BaseNetResponse) {
                DialogManager.getInstance().dismissLoadingDialog()
            }
        })
    }

}
