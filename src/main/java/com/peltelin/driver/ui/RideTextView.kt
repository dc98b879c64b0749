package com.peltelin.driver.ui

import android.content.Context
import android.util.AttributeSet
import com.didi.sdk.tools.widgets.KfTextView

/**
 * The text view of a trip's places (from, to, stopover).
 */
class RideTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : KfTextView(context, attrs)
