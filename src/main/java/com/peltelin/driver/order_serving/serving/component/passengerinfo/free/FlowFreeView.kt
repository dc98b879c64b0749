package com.peltelin.driver.order_serving.serving.component.passengerinfo.free

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The passenger card's flow-free block. */
class FlowFreeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
