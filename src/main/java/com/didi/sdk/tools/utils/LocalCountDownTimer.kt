package com.didi.sdk.tools.utils

import android.os.CountDownTimer

/**
 * A count-down on the main thread: onTick every interval, onFinish when the time is up.
 */
abstract class LocalCountDownTimer(millisInFuture: Long, countDownInterval: Long) :
    CountDownTimer(millisInFuture, countDownInterval)
