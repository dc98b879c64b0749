package com.peltelin.driver.order_serving.tripend.component.evaluate.view

import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.didi.sdk.business.api.ToastHelper
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.peltelin.driver.R
import com.peltelin.driver.order_serving.tripend.component.evaluate.model.ContentEvaluate
import com.peltelin.driver.order_serving.tripend.component.evaluate.request.FeedbackQuestionUploader

/**
 * A satisfaction option in a dialog: its icon, text and explanation. Not yet evaluated (0), its
 * button sends the option as the driver's answer; evaluated, the button only closes it.
 */
class EvaluateDialogFragment : DialogFragment() {
    private var dismissListener: (() -> Unit)? = null

    fun setDismissListener(listener: () -> Unit) {
        dismissListener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val args = requireArguments()
        val option = args.getSerializable("data_evaluate") as ContentEvaluate
        val evaluated = args.getInt("is_evaluated") != 0
        val content = EvaluateContentView(inflater.context).apply {
            setIcon(option.stateEvaluate, option.iconUnchoseUrl)
            setContentText(option.iconText)
        }
        val explain = TextView(inflater.context).apply { text = option.explainText }
        val button = TextView(inflater.context).apply {
            setText(if (evaluated) R.string.hh_evaluate_close else R.string.hh_evaluate_submit)
            setOnClickListener {
                if (evaluated) dismiss() else submitSatisfaction(this@EvaluateDialogFragment, option.stateEvaluate) {}
            }
        }
        return evaluateDialogView(content, explain, button)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener?.invoke()
    }
}

/** The dialog's views one under another on white. */
internal fun evaluateDialogView(vararg views: View) = LinearLayout(views[0].context).apply {
    orientation = LinearLayout.VERTICAL
    setBackgroundColor(Color.WHITE)
    val padding = (16 * resources.displayMetrics.density).toInt()
    setPadding(padding, padding, padding, padding)
    views.forEach { addView(it, LinearLayout.LayoutParams(-1, -2)) }
}

/**
 * Sends the option's state as the driver's satisfaction with the order of the dialog's "order_id";
 * once it is taken, tells onSent and closes the dialog, else toasts the failure.
 */
internal fun submitSatisfaction(dialog: DialogFragment, state: Int, onSent: () -> Unit) {
    FeedbackQuestionUploader().uploadSatisfaction(dialog.arguments?.getString("order_id"), state,
        object : NetRequestCallback<BaseNetResponse> {
            override fun onReceiveResponse(id: String, response: BaseNetResponse) {
                if (response.errno != 0) return onReceiveError(id, response)
                onSent()
                dialog.dismissAllowingStateLoss()
            }

            override fun onReceiveError(id: String, error: BaseNetResponse) {
                ToastHelper.getInstance().showFailure(R.string.driver_sdk_local_err_network)
            }
        })
}
