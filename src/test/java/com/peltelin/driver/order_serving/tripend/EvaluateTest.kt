/*
 * Checks the trip-end evaluation block and the travel-detail tip view. One EvaluateComponent is
 * the activity's content and is given order o1, 2 and travel t1 at the start. Tests feed it
 * questionnaire or satisfaction data, tap its EvaluateContentView rows and follow the requests
 * sent to serve's paths. They also follow the dialogs it opens and the reload that rebuilds the
 * block from a trip-detail answer. shown() flushes pending fragment transactions before looking up
 * a dialog, and @After destroys the activity so dialogs do not carry over between tests.
 */
package com.peltelin.driver.order_serving.tripend

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.DialogManager
import com.didichuxing.omega.sdk.init.OmegaSDK
import com.peltelin.driver.R
import com.peltelin.driver.awaitMain
import com.peltelin.driver.order_serving.traveldetail.model.NTripInfoResponse
import com.peltelin.driver.order_serving.traveldetail.view.TravelDetailTipView
import com.peltelin.driver.order_serving.tripend.component.evaluate.EvaluateComponent
import com.peltelin.driver.order_serving.tripend.component.evaluate.EvaluateUtil
import com.peltelin.driver.order_serving.tripend.component.evaluate.model.ContentEvaluate
import com.peltelin.driver.order_serving.tripend.component.evaluate.model.EvaluateInfo
import com.peltelin.driver.order_serving.tripend.component.evaluate.model.FeedbackQuestionnaire
import com.peltelin.driver.order_serving.tripend.component.evaluate.model.FeedbackQuestionnaire.Answer
import com.peltelin.driver.order_serving.tripend.component.evaluate.model.FeedbackSatisfaction
import com.peltelin.driver.order_serving.tripend.component.evaluate.view.EvaluateContentView
import com.peltelin.driver.order_serving.tripend.component.evaluate.view.EvaluateDetailFragment
import com.peltelin.driver.order_serving.tripend.component.evaluate.view.EvaluateDialogFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class EvaluateTest {
    private val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
    private val activity = controller.get()
    private val component = EvaluateComponent(activity).also {
        activity.setContentView(it)
        it.initGlobalData(activity, "o1", 2, "t1")
    }
    /**
     * The fourth argument is the iconText later read back from the dialog's arguments, and the bad
     * option has no icon URL.
     */
    private val good = ContentEvaluate(0, 1, "http://img/good.png", "Good", "Thanks")
    private val bad = ContentEvaluate(0, 2, null, "Bad", "Sorry")
    /**
     * A trip-detail answer that has been replied to, with one option chosen in state 3 with text
     * Late; reloading from it leaves only that option.
     */
    private val replied = """{"errno":0,"data":{"evaluate_info":{"feedback_satisfaction":{"title_evaluate":"How was it?","is_replied":1,
        "content_evaluate_collection":[{"is_chosen":0,"state_evaluate":1},{"is_chosen":1,"state_evaluate":3,"explain_text":"Late"}]}}}}"""

    @After fun closeDialogs() = controller.destroy().let { }

    /**
     * The answer rows in display order, each cast to EvaluateContentView.
     */
    private fun answers() = component.findViewById<LinearLayout>(R.id.component_container_evaluate_content)
        .let { c -> (0 until c.childCount).map { c.getChildAt(it) as EvaluateContentView } }

    private fun title() = component.findViewById<TextView>(R.id.component_tv_evaluate_title).text.toString()

    private fun detail() = component.findViewById<TextView>(R.id.component_tv_toDetail)

    /**
     * Pending transactions are run first because a dialog shown by a tap is added asynchronously.
     */
    private inline fun <reified T : DialogFragment> shown() = activity.supportFragmentManager.also { it.executePendingTransactions() }
        .fragments.filterIsInstance<T>().single()

    @Test fun questionnaireSkipsAnsweredQuestionsAndUploadsATappedAnswer() {
        val server = serve("/dUploadQuestionFeedback" to """{"errno":0}""")
        @Suppress("UNCHECKED_CAST")
        val answered = FeedbackQuestionnaire("q1", "Was the car clean?", 1, 1, listOf(null, Answer(1, 1, "Yes")) as List<Answer>)
        val open = FeedbackQuestionnaire("q2", "Was the route good?", 2, 0, listOf(Answer(0, 1, "Yes"), Answer(0, 2, "No")))
        // With q1 answered, the block shows q2: its title and one row per answer.
        component.refreshQuestionEvaluateView(true, listOf(answered, open), 0)
        assertEquals("Was the route good?", title())
        assertEquals(listOf("q2", "q2"), answers().map { it.questionId })

        nextTap()
        // Tapping No, state 2, uploads it; the block then keeps only that answer, disabled, and
        // marks the question answered.
        answers()[1].performClick()
        awaitMain { answers().size == 1 }
        assertEquals(1, open.questionAnswerStatus)
        assertFalse(answers().single().isEnabled)
        assertEquals(2, answers().single().answerState)
        val sent = server.takeRequest().body.readUtf8().split('&')
        // The form carries the order, the question id, stage 2, and the chosen answer's state and
        // text.
        assertTrue(sent.toString(), sent.containsAll(listOf("oid=o1", "question_id=q2", "question_stage=2", "answer_state=2", "answer_text=No")))
    }

    @Test fun questionUploadErrorLeavesTheQuestionOpen() {
        // With no answers configured the upload fails. The test waits for its log line and then
        // checks that the question stays open and its row is still enabled.
        val server = serve()
        val open = FeedbackQuestionnaire("q2", "Was the route good?", 2, 0, listOf(Answer(0, 1, "Yes")))
        component.refreshQuestionEvaluateView(false, listOf(open), 0)
        nextTap()
        answers().single().performClick()
        awaitMain { ShadowLog.getLogs().any { it.msg == "fail to upload feedback question data" } }
        assertEquals(1, server.requestCount)
        assertEquals(0, open.questionAnswerStatus)
        assertTrue(answers().single().isEnabled)
    }

    @Test fun optionOpensTheDialogWhoseAnswerReloadsTheBlock() {
        val server = serve("/dUploadSatisfaction" to """{"errno":0}""", "/dGetTripDetail" to replied)
        component.refreshEvaluateView(FeedbackSatisfaction("How was it?", 0, listOf(good, bad)))
        // A block that has not been replied to hides the detail entrance.
        assertEquals(View.GONE, detail().visibility)
        val since = OmegaSDK.getEvents().size
        nextTap()
        answers()[1].performClick()
        EvaluateUtil.handleDriverOmega(1)
        // The event logged on the tap carries state 0, and the direct handleDriverOmega(1) call
        // logs state 1.
        assertEquals(listOf(0, 1), OmegaSDK.getEvents().drop(since).map { it.attrs["state"] })
        val dialog = shown<EvaluateDialogFragment>()
        val args = dialog.requireArguments()
        // The dialog receives not-evaluated (0), the tapped option and the order id as arguments.
        assertEquals(listOf(0, "Bad", "o1"), listOf(args.getInt("is_evaluated"), (args.getSerializable("data_evaluate") as ContentEvaluate).iconText, args.getString("order_id")))

        ((dialog.view as LinearLayout).getChildAt(2)).performClick()
        // The dialog's third child submits the answer. The satisfaction upload is followed by a
        // trip-detail reload, two requests in all.
        awaitMain { server.requestCount == 2 && answers().size == 1 }
        val sent = server.takeRequest().body.readUtf8().split('&')
        assertTrue(sent.containsAll(listOf("oid=o1", "state_evaluate=2")))
        // The reload asks for the order and travel with need_evaluate=1 and is_history=0.
        assertTrue(server.takeRequest().body.readUtf8().split('&').containsAll(listOf("oid=o1", "travel_id=t1", "need_evaluate=1", "is_history=0")))
        // The block is rebuilt from the replied answer: one row in state 3 with its colour, the
        // entrance shown with the review text, and no loading dialog left.
        assertEquals(3, answers().single().answerState)
        assertEquals(0xFFFA6528.toInt(), (answers().single().getChildAt(1) as TextView).currentTextColor)
        assertEquals(activity.getString(R.string.hh_main_review_evaluate_detail), detail().text.toString())
        assertEquals(View.VISIBLE, detail().visibility)
        assertTrue(activity.supportFragmentManager.fragments.none { it is DialogManager.LoadingDialog })
    }

    @Test fun detailEntranceOpensTheFormOrTheChosenOption() {
        serve("/dUploadSatisfaction" to """{"errno":0}""", "/dGetTripDetail" to replied)
        // Unreplied data with entrance text makes the entrance open the detail form; the first
        // option in its second row submits and reloads the block.
        component.refreshEvaluateDetailEntrance(EvaluateInfo(FeedbackSatisfaction("How was it?", 0, listOf(good, bad)), "Change it", null))
        assertEquals("Change it", detail().text.toString())
        nextTap()
        detail().performClick()
        val form = shown<EvaluateDetailFragment>()
        ((form.view as LinearLayout).getChildAt(1) as LinearLayout).getChildAt(0).performClick()
        awaitMain { answers().size == 1 }

        val chosen = ContentEvaluate(1, 3, null, "Late", "Late")
        // Once replied with a chosen option, the same entrance opens the option dialog instead,
        // marked as evaluated and holding the chosen option.
        component.refreshEvaluateDetailEntrance(EvaluateInfo(FeedbackSatisfaction("How was it?", 1, listOf(good, chosen)), "See it", null))
        nextTap()
        detail().performClick()
        val dialog = shown<EvaluateDialogFragment>()
        assertEquals(1, dialog.requireArguments().getInt("is_evaluated"))
        assertEquals("Late", (dialog.requireArguments().getSerializable("data_evaluate") as ContentEvaluate).iconText)
    }

    @Test fun noReloadWithoutAnOrderId() {
        val server = serve("/dGetTripDetail" to replied)
        // An empty order id makes refreshEvaluateData send nothing, and 200 ms of real time give
        // any stray request time to arrive.
        component.initGlobalData(activity, "", 1, "t1")
        component.refreshEvaluateData()
        Thread.sleep(200)
        assertEquals(0, server.requestCount)
        assertTrue(activity.supportFragmentManager.fragments.none { it is DialogManager.LoadingDialog })
    }

    @Test fun travelTipShowsItsColoursOrTheDefaultsAndHidesWithoutText() {
        val tip = TravelDetailTipView(activity)
        // Tips takes text, background colour, text colour and icon URL; the unparseable text
        // colour falls back to the default while the valid background is used.
        tip.initData(NTripInfoResponse.Tips("Road closed", "#00FF00", "bad colour", "http://img/tip.png"))
        val layout = tip.findViewById<View>(R.id.trip_detail_tips_layout)
        val text = tip.findViewById<TextView>(R.id.trip_detail_tips)
        assertEquals(Color.GREEN, (layout.background as ColorDrawable).color)
        assertEquals(listOf("Road closed", 0xFFFE2D21.toInt(), View.VISIBLE), listOf(text.text.toString(), text.currentTextColor,
            tip.findViewById<View>(R.id.trip_detail_tips_icon).visibility))
        // With null colours and no icon URL, the default background is used and the icon is
        // hidden.
        tip.initData(NTripInfoResponse.Tips("Slow", null, null, null))
        assertEquals(0xFFFFEFEF.toInt(), (layout.background as ColorDrawable).color)
        assertEquals(View.GONE, tip.findViewById<View>(R.id.trip_detail_tips_icon).visibility)
        // No text, or no tips at all, hides the whole view.
        tip.initData(NTripInfoResponse.Tips(null))
        assertEquals(View.GONE, tip.visibility)
        tip.initData(null)
        assertEquals(View.GONE, tip.visibility)
    }
}
