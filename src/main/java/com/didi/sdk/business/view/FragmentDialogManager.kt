/*
 * Keeps one dialog on screen at a time, using a singleton that holds a priority-ordered waiting
 * list and the dialog now showing. show inserts into the list and starts showNext only when the
 * slot is free. showNext pops the head and watches its lifecycle, so ON_DESTROY frees the slot and
 * pulls the next.
 */
package com.didi.sdk.business.view

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

/**
 * Shows fragment dialogs one at a time: a dialog asked for while another is on screen waits, the
 * higher priority first, and shows when the one before it is gone.
 */
class FragmentDialogManager private constructor() {
    private class Pending(val fragmentManager: FragmentManager, val dialog: DialogFragment, val priority: Int)

    private val waiting = mutableListOf<Pending>()
    private var showing: DialogFragment? = null

    fun show(fragmentManager: FragmentManager?, dialog: DialogFragment, priority: Int) {
        fragmentManager ?: return
        // Inserts before the first entry of lower priority, else at the end, so equal priorities
        // keep arrival order. With [5, 3] waiting, a new 4 goes to index 1 and a new 3 goes to
        // index 2.
        waiting.add(waiting.indexOfFirst { it.priority < priority }.takeIf { it >= 0 } ?: waiting.size,
            Pending(fragmentManager, dialog, priority))
        if (showing == null) showNext()
    }

    /**
     * Same as show.
     */
    fun showDialog(fragmentManager: FragmentManager?, dialog: DialogFragment, priority: Int) = show(fragmentManager, dialog, priority)

    private fun showNext() {
        val next = waiting.removeFirstOrNull() ?: return
        // A destroyed manager can't host the dialog, so that entry is dropped and the next one
        // tried.
        if (next.fragmentManager.isDestroyed) return showNext()
        showing = next.dialog
        // Only ON_DESTROY clears showing. Until the dialog is destroyed, queued dialogs wait.
        next.dialog.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                showing = null
                showNext()
            }
        })
        next.dialog.show(next.fragmentManager, null)
    }

    companion object {
        private val INSTANCE = FragmentDialogManager()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
