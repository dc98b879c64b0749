package com.didi.sdk.business.api;

import com.didichuxing.apollo.sdk.IToggle;

/**
 * Toggle callbacks; the toggle handed in is the toggle's state after a refresh.
 */
public interface ToggleServiceProvider {
    interface OnToggleChangedListener {
        void onToggleChanged(IToggle toggle);
    }
}
