/*
 * Reports, after a short delay, whether a target view is effectively visible on screen. When the
 * view attaches to a window, global-layout and window-focus listeners are registered. Each of
 * their callbacks recomputes visibility, and only a change stores the new value in mVisible and
 * restarts a 600 ms message on a main-looper Handler. When that message arrives, the listener
 * receives whatever mVisible holds at that moment. On detach, the pending message and every
 * registered listener are removed, including the attach listener itself.
 */
package com.sdk.address.report

import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import android.view.View
import android.view.ViewTreeObserver

/**
 * 描述:检测曝光和可见的
 */
 class EnterVisibleHelper internal constructor(
  private val mTargetView: View,
) {
  /**
   * Built in the init block below so the same instance is added on attach and removed on detach.
   */
  private val mGlobalLayoutListener:
    ViewTreeObserver.OnGlobalLayoutListener

  init {
    mGlobalLayoutListener =
      ViewTreeObserver.OnGlobalLayoutListener {
        if (DEBUG) {
          Log.i(TAG, "onGlobalLayout()")
        }
        selfVisibleCharged()
      }
  }

  private val mWindowFocusChangeListener:
    ViewTreeObserver.OnWindowFocusChangeListener =
    ViewTreeObserver.OnWindowFocusChangeListener { hasFocus: Boolean ->
      if (DEBUG) {
        Log.i(
          TAG, "onWindowFocusChanged() hasFocus== $hasFocus"
        )
      }
      selfVisibleCharged()
    }

  private var mVisible: Boolean = false

  /**
   * Reads mVisible when the message is handled, not when it was sent, so only the latest value is
   * reported.
   */
  private var mHandler: Handler =
    Handler(
      Looper.getMainLooper()
    ) { msg: Message ->
      if (msg.what == MESSAGE_KEY) {
        if (DEBUG) {
          Log.i(
            TAG, "handleMessage() 真正有效的可见性 mVisible== $mVisible"
          )
        }
        mListener?.onVisibleCharged(mVisible)
        return@Handler true
      }
      return@Handler false
    }

  /**
   * Null until setOnVisibleChargedListener is called, and reports that arrive earlier are not
   * delivered.
   */
  private var mListener: IVisibleChargedListener? = null

  init {

    mTargetView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
      override fun onViewAttachedToWindow(v: View) {
        if (DEBUG) {
          Log.i(
            TAG, "onViewAttachedToWindow() "
          )
        }
        mTargetView.viewTreeObserver.addOnGlobalLayoutListener(
          mGlobalLayoutListener
        )
        mTargetView.viewTreeObserver.addOnWindowFocusChangeListener(
          mWindowFocusChangeListener
        )
      }

      override fun onViewDetachedFromWindow(v: View) {
        if (DEBUG) {
          Log.i(
            TAG, "onViewDetachedFromWindow() "
          )
        }
        // Drops a pending report so nothing is delivered after the view has left its window.
        mHandler.removeMessages(MESSAGE_KEY)
        // Because this listener removes itself, a later reattach will not register the layout and
        // focus listeners again.
        mTargetView.removeOnAttachStateChangeListener(this)
        mTargetView.viewTreeObserver.removeOnGlobalLayoutListener(
          mGlobalLayoutListener
        )
        mTargetView.viewTreeObserver.removeOnWindowFocusChangeListener(
          mWindowFocusChangeListener
        )
      }
    })
  }


  fun setOnVisibleChargedListener(listener: IVisibleChargedListener) {
    mListener = listener
  }

  private fun selfVisibleCharged() {
    val visible = checkRealVisible()
    if (DEBUG) {
      Log.i(
        TAG,
        "selfVisibleCharged() visible== " + visible + "  mVisible== " + mVisible
      )
    }
    // Layout passes that give the same result leave an already pending report and its timer
    // untouched.
    if (visible == mVisible) {
      return
    }
    mVisible = visible
    mHandler.removeMessages(MESSAGE_KEY)
    mHandler.sendEmptyMessageDelayed(MESSAGE_KEY, EFFECTIVE_DURATION)
  }

  private fun checkRealVisible(): Boolean {
    if (mTargetView.visibility != View.VISIBLE) {
      if (DEBUG) {
        Log.i(TAG, "checkRealVisible() 不可见")
      }
      return false
    }
    if (!mTargetView.hasWindowFocus()) {
      if (DEBUG) {
        Log.i(TAG, "checkRealVisible() 无焦点")
      }
      return false
    }
    val self = Rect()
    val display = Rect()
    mTargetView.getGlobalVisibleRect(self)
    mTargetView.getWindowVisibleDisplayFrame(display)
    if (DEBUG) {
      Log.i(
        TAG,
        "checkRealVisible() self==" + self + "  display== " + display
      )
    }
    // Checks only the vertical edge: with a display bottom of 1920, a view top of 2000 gives -80
    // and false, while a top of 1500 gives true.
    return display.bottom - self.top > 0
  }


  interface IVisibleChargedListener {
    fun onVisibleCharged(visible: Boolean)
  }

  companion object {
    private const val TAG = "EnterVisibleHelper"
    /**
     * Delay in milliseconds between the last change and its report.
     */
    private const val EFFECTIVE_DURATION = 600L
    private const val MESSAGE_KEY = 1
    private var DEBUG = false
  }
}
