package com.didi.sdk.business.api;

/**
 * The app's dialogs: what a dialog shows and its buttons.
 */
public interface DialogServiceProvider {
    class DialogInfo {
        public static class DialogButtonInfo {
        }
    }
}
