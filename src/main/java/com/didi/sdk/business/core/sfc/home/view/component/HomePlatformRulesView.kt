/*
 * Stacks one TextView per rule vertically. bind clears the old lines first, so rebinding replaces
 * them and a null list leaves the view empty.
 */
package com.didi.sdk.business.core.sfc.home.view.component

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView

/** The carpool platform's rules, one line each. */
class HomePlatformRulesView(context: Context) : LinearLayout(context) {
    init {
        orientation = VERTICAL
    }

    fun bind(rules: List<String>?) {
        removeAllViews()
        rules?.forEach { rule -> addView(TextView(context).apply { text = rule }) }
    }
}
