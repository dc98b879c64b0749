/*
 * Builds the satisfaction form from the FeedbackSatisfaction in the arguments under
 * "data_feedbackSatisfaction": one EvaluateContentView per option in a row, under the title,
 * stacked by evaluateDialogView. A tap calls submitSatisfaction with that option's state, and the
 * listener is called only when the server accepts.
 */
package com.peltelin.driver.order_serving.tripend.component.evaluate.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.peltelin.driver.order_serving.tripend.component.evaluate.interfaces.SubCommitListener
import com.peltelin.driver.order_serving.tripend.component.evaluate.model.FeedbackSatisfaction

/**
 * The satisfaction form: the question over its options side by side; a tap on one sends it as the
 * driver's answer and, once sent, tells the submit listener and closes the form.
 */
class EvaluateDetailFragment : DialogFragment() {
    /**
     * This is not saved with the fragment, so after the system recreates it this is null and a
     * submit tells no one.
     */
    private var submitListener: SubCommitListener? = null

    fun setSubmitListener(listener: SubCommitListener) {
        submitListener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // This fails at once when the arguments, or that key, are missing.
        val satisfaction = requireArguments().getSerializable("data_feedbackSatisfaction") as FeedbackSatisfaction
        val options = LinearLayout(inflater.context)
        // Width 0 with weight 1 splits the row evenly, so three options each take a third.
        satisfaction.contentEvaluateCollection.forEach { option ->
            options.addView(EvaluateContentView(inflater.context).apply {
                setIcon(option.stateEvaluate, option.iconUnchoseUrl)
                setContentText(option.iconText)
                setOnClickListener {
                    submitSatisfaction(this@EvaluateDetailFragment, option.stateEvaluate) { submitListener?.onSubmitCommit() }
                }
            }, LinearLayout.LayoutParams(0, -2, 1f))
        }
        return evaluateDialogView(TextView(inflater.context).apply { text = satisfaction.titleEvaluate }, options)
    }
}
