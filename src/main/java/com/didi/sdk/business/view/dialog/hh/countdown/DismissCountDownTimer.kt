/*
 * Reports remaining and elapsed whole seconds to the fragment each tick, then asks it to dismiss,
 * passing the full duration in seconds.
 */
package com.didi.sdk.business.view.dialog.hh.countdown

import com.didi.sdk.tools.utils.LocalCountDownTimer

class DismissCountDownTimer(durationInMillis: Long, private val fragment:AbsDialogFragment) :
    LocalCountDownTimer(durationInMillis, 1_000) {


    val showDurationInSecond = durationInMillis / 1000

    override fun onTick(millisUntilFinished: Long) {
        // Integer division truncates: 5000 ms total with 3400 ms left gives remain 3, tick 2.
        val remainSecond = millisUntilFinished / 1000
        if (remainSecond > 0) {
            val tickSecond = showDurationInSecond - remainSecond
            fragment.updateCountDown(remainSecond.toInt(), tickSecond.toInt())
        } else {
            // Less than a second left: stop ticking and finish right away
            cancel()
            onFinish()
        }
    }

    override fun onFinish() {
        fragment.dismissAfter(showDurationInSecond)
    }
}
