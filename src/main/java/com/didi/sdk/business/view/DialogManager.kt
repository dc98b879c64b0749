package com.didi.sdk.business.view

/** The fragment-dialog queue under the name the home screens use. */
typealias DialogManager = FragmentDialogManager
