/*
 * Wraps a Kotlin function as a View.OnClickListener and passes the clicked view, which may be
 * null, straight to it.
 */
package com.sdk.address.report

import android.view.View

/**
 *@title FunctionClickListener
 */
 class FunctionClickListener(function: (View?) -> Unit) :
  View.OnClickListener {
  private val function = function
  override fun onClick(v: View?) {
    function.invoke(v)
  }


}
