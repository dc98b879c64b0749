/*
 * Wraps a View.AccessibilityDelegate but hands only the node-provider lookup to it. Every other
 * callback is overridden to do nothing, so events are not populated, initialized or sent, and node
 * info is left as the caller built it. Accessibility actions are reported as performed without
 * being carried out.
 */
package com.didi.sdk.tools.utils.accessibility;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

public class AccessibilityDelegateWrapper extends View.AccessibilityDelegate {
    /**
     * Read only by getAccessibilityNodeProvider; if it is null, that call throws
     * NullPointerException.
     */
    private final View.AccessibilityDelegate delegate;

    public AccessibilityDelegateWrapper(View.AccessibilityDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean dispatchPopulateAccessibilityEvent(View view, AccessibilityEvent accessibilityEvent) {
        // Returning false reports that nothing was added to the event.
        return false;
    }

    @Override
    public AccessibilityNodeProvider getAccessibilityNodeProvider(View view) {
        return this.delegate.getAccessibilityNodeProvider(view);
    }

    @Override
    public void onInitializeAccessibilityEvent(View view, AccessibilityEvent accessibilityEvent) {
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfo accessibilityNodeInfo) {
    }

    @Override
    public void onPopulateAccessibilityEvent(View view, AccessibilityEvent accessibilityEvent) {
    }

    @Override
    public boolean onRequestSendAccessibilityEvent(ViewGroup viewGroup, View view, AccessibilityEvent accessibilityEvent) {
        // Returning false tells the parent not to pass the child's event further up.
        return false;
    }

    @Override
    public boolean performAccessibilityAction(View view, int action, Bundle arguments) {
        // Every action id is reported as handled, though nothing is done.
        return true;
    }

    @Override
    public void sendAccessibilityEvent(View view, int eventType) {
    }

    @Override
    public void sendAccessibilityEventUnchecked(View view, AccessibilityEvent accessibilityEvent) {
    }
}
