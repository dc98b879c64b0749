/*
 * Builds its view in code as a white vertical column of title, message and button row.
 * onViewCreated fills them from dialogInfo in that order, tells each step which earlier parts are
 * shown, then runs the onViewCreatedImpl hook and starts the countdown. Subclasses reshape the
 * dialog through the open members: windowGravity, the refresh functions, refreshButtonStyle and
 * onDismissTimerTick. A button tap notifies the listener, then DialogManager's config callback,
 * then dismisses.
 */
package com.didi.sdk.business.view.dialog.hh.countdown

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.didi.sdk.business.api.DialogManager
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.api.DialogServiceProvider.DialogInfo.DialogButtonInfo
import com.didi.sdk.business.api.Logger2
import com.didi.sdk.business.view.dialog.hh.button.highlightButton
import com.didi.sdk.business.view.dialog.hh.button.normalButton
import com.didi.sdk.tools.utils.StringUtils

/**
 * A dialog drawn from its DialogInfo: title, message and a row of buttons. A tap on a button tells
 * the listener and closes it; with a showTime it counts down each second and closes at the end.
 */
abstract class AbsDialogFragment(protected val dialogInfo: DialogServiceProvider.DialogInfo) : DialogFragment() {
    /**
     * May stay null. A tap then still notifies DialogManager's callback and closes the dialog.
     */
    var listener: DialogServiceProvider.DialogListener? = null
    /**
     * Null until onCreateView. Subclasses may restyle these in onViewCreatedImpl.
     */
    protected var tvTitle: TextView? = null
    protected var tvMsg: TextView? = null
    /**
     * refreshButtonViews does nothing while this is null.
     */
    private var buttons: LinearLayout? = null
    /**
     * Held so that onDestroyView can cancel the countdown.
     */
    private var timer: DismissCountDownTimer? = null

    /** Where the window sits on the screen. */
    protected open val windowGravity = Gravity.BOTTOM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside taps close the dialog only when the info is cancelable.
        isCancelable = dialogInfo.cancelable
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        // 16dp in pixels: at density 3.0 this is 48 px.
        val padding = (16 * context.resources.displayMetrics.density).toInt()
        tvTitle = TextView(context).apply { textSize = 18f; setTextColor(Color.BLACK) }
        tvMsg = TextView(context).apply { textSize = 14f; setTextColor(Color.DKGRAY) }
        buttons = LinearLayout(context)
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.WHITE)
            setPadding(padding, padding, padding, padding)
            // Each child spans the width and wraps its height. The button row stays a horizontal
            // LinearLayout by default.
            listOf(tvTitle, tvMsg, buttons).forEach { addView(it, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The order matters: the message learns whether the title shows, and the buttons learn
        // about both. A max line count of 0 leaves the message's line limit as it is.
        val titleShown = refreshTitleView(dialogInfo.title, dialogInfo.highlightColor, dialogInfo.titleGravity)
        val msgShown = refreshMsgView(dialogInfo.content, dialogInfo.highlightColor, dialogInfo.contentGravity, 0, titleShown)
        // A null button list gives an empty row.
        refreshButtonViews(dialogInfo.button ?: emptyList(), titleShown, msgShown)
        // The hook runs after the base views are filled and before the countdown starts.
        onViewCreatedImpl(view, savedInstanceState)
        // A showTime of 0 or less means no countdown.
        if (dialogInfo.showTime > 0) {
            timer = DismissCountDownTimer(dialogInfo.showTime.toLong(), this).also { it.start() }
        }
    }

    override fun onStart() {
        super.onStart()
        // The window exists by onStart, so gravity and size are set here. MATCH_PARENT makes the
        // dialog span the screen's width.
        dialog?.window?.run {
            setGravity(windowGravity)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onDestroyView() {
        // Stops the countdown so that it cannot tick once the views are gone.
        timer?.cancel()
        super.onDestroyView()
    }

    open fun onViewCreatedImpl(view: View, savedInstanceState: Bundle?) {
    }

    /** Shows the title (hidden when empty); true when it is shown. */
    open fun refreshTitleView(title: String?, highlightColor: String?, titleGravity: Int): Boolean =
        showText(tvTitle, title, highlightColor, titleGravity)

    /** Shows the message (hidden when empty) in at most contentMaxLineCount lines when above 0. */
    open fun refreshMsgView(
        content: String?,
        highlightColor: String?,
        contentGravity: Int,
        contentMaxLineCount: Int,
        titleViewShown: Boolean
    ): Boolean {
        // A value of 0 or below keeps the current maxLines.
        if (contentMaxLineCount > 0) tvMsg?.maxLines = contentMaxLineCount
        return showText(tvMsg, content, highlightColor, contentGravity)
    }

    open fun refreshButtonViews(button: List<DialogButtonInfo>, titleViewShown: Boolean, msgViewShown: Boolean) {
        val group = buttons ?: return
        // Clears earlier buttons so a repeated call doesn't add them twice.
        group.removeAllViews()
        button.forEachIndexed { index, info ->
            val view = TextView(group.context).apply {
                text = info.text
                gravity = Gravity.CENTER
                // 44dp minimum tap height: 132 px at density 3.0.
                minHeight = (44 * resources.displayMetrics.density).toInt()
                // Each button keeps its own index and info for the listener.
                setOnClickListener { onButtonClick(index, info) }
            }
            // Width 0 with weight 1 splits the row equally: three buttons get a third each.
            group.addView(view, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            refreshButtonStyle(view, info)
        }
    }

    open fun refreshButtonStyle(button: TextView, buttonInfo: DialogButtonInfo) {
        if (buttonInfo.is_highlight) button.highlightButton() else button.normalButton()
    }

    /** Each countdown second: the seconds left and the seconds shown. */
    open fun onDismissTimerTick(timeLeftInSecond: Int, timeShownInSecond: Int) {
    }

    /**
     * Forwards the countdown to the subclass hook.
     */
    fun updateCountDown(timeLeftInSecond: Int, timeShownInSecond: Int) = onDismissTimerTick(timeLeftInSecond, timeShownInSecond)

    /** Closes the dialog once its showTime is over. */
    fun dismissAfter(shownSeconds: Long) {
        Logger2.getInstance().i(TAG, "closed after ${shownSeconds}s")
        // Allows state loss, so the dialog can close even after its activity has saved state.
        dismissAllowingStateLoss()
    }

    fun msgTextView(): View? = tvMsg

    fun buttonGroup(): View? = buttons

    private fun onButtonClick(index: Int, info: DialogButtonInfo) {
        // The listener hears first, then DialogManager's callback gets the type and text. If
        // config or callback is null, that notification is skipped.
        listener?.onAction(info.type, index, info)
        DialogManager.getInstance().config?.callback?.notifyDialogAction(mapOf("type" to info.type, "text" to info.text))
        dismissAllowingStateLoss()
    }

    private fun showText(view: TextView?, text: String?, highlightColor: String?, textGravity: Int): Boolean {
        view ?: return false
        // An unparsable color becomes null through runCatching, so the text shows plain instead of
        // throwing.
        val color = highlightColor?.let { runCatching { Color.parseColor(it) }.getOrNull() }
        view.text = if (color == null) text else StringUtils.highlight(text, color = color)
        view.gravity = textGravity
        // Null and empty both hide the view and return false, though the text is still set.
        view.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
        return !text.isNullOrEmpty()
    }

    companion object {
        private const val TAG = "AbsDialogFragment"
    }
}
