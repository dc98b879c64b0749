package com.didi.sdk.business.api;

import com.didi.sdk.business.view.dialog.hh.countdown.AbsDialogFragment;

import java.util.List;

/**
 * The app's dialogs: what a dialog shows and its buttons.
 */
public interface DialogServiceProvider {
    class DialogInfo {
        public String title;
        public String content;
        /** The colour of the {marked} parts of the title and content, e.g. "#FA6528". */
        public String highlightColor;
        public List<DialogButtonInfo> button;
        /** How long the dialog stays, in ms; 0 or less keeps it until a button is tapped. */
        public int showTime;
        /** 0: at the bottom of the screen; 1: a notice in its centre. */
        public int windowStyle;
        public int titleGravity;
        public int contentGravity;
        /** False: the back key and a tap outside leave the dialog open; only a button closes it. */
        public boolean cancelable = true;
        /** 1: a header above the title; 0: none. */
        public int showHeader;

        public static class DialogButtonInfo {
            public String text;
            public boolean is_highlight;
            public int type;
            /** Seconds the button counts down; the dialog stays at least that long. */
            public int btnCountDown;

            public static class Builder {
                private final DialogButtonInfo info = new DialogButtonInfo();

                public Builder setText(String text) {
                    info.text = text;
                    return this;
                }

                public Builder setHighlight(boolean highlight) {
                    info.is_highlight = highlight;
                    return this;
                }

                public Builder setType(int type) {
                    info.type = type;
                    return this;
                }

                public DialogButtonInfo build() {
                    return info;
                }
            }
        }

        public static class Builder {
            private final DialogInfo info = new DialogInfo();

            public Builder setTitle(String title) {
                info.title = title;
                return this;
            }

            public Builder setContent(String content) {
                info.content = content;
                return this;
            }

            public Builder setCancelable(boolean cancelable) {
                info.cancelable = cancelable;
                return this;
            }

            public Builder addButton(DialogButtonInfo button) {
                if (info.button == null) info.button = new java.util.ArrayList<>();
                info.button.add(button);
                return this;
            }

            public DialogInfo build() {
                return info;
            }
        }
    }

    /** Makes the fragment that shows a dialog. */
    interface DialogFactory {
        AbsDialogFragment create(DialogInfo dialogInfo);
    }

    /** A tap on a dialog button: the button's type, its place in the row and the button. */
    interface DialogListener {
        void onAction(int type, int index, DialogInfo.DialogButtonInfo button);
    }
}
