/*
 * Turns the assistant's show type into one of three string resources shown on this text view.
 */
package com.peltelin.driver.order_serving.voiceassistant.view

import android.content.Context
import android.util.AttributeSet
import com.didi.sdk.tools.widgets.KfTextView
import com.peltelin.driver.R

/**
 * The voice assistant's card: one line that says what the assistant is doing.
 */
class VoiceAssistantView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : KfTextView(context, attrs) {
    fun setShowType(@VoiceAssistantShowType showType: Int) {
        // Any type other than listen or abnormal, SHOW_TYPE_NORMAL_DEFAULT among them, shows the
        // default text.
        setText(when (showType) {
            VoiceAssistantShowType.SHOW_TYPE_NORMAL_LISTEN -> R.string.voice_assistant_listen
            VoiceAssistantShowType.SHOW_TYPE_ABNORMAL -> R.string.voice_assistant_abnormal
            else -> R.string.voice_assistant_default
        })
    }
}
