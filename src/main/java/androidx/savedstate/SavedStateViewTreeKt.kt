/*
 * Adds a Kotlin extension that forwards to ViewTreeSavedStateRegistryOwner.get for this view.
 */
package androidx.savedstate

import android.view.View

fun View.findViewTreeSavedStateRegistryOwner(): SavedStateRegistryOwner? {
    return ViewTreeSavedStateRegistryOwner.get(this)
}
