package com.didi.sdk.business.api;

import android.text.TextUtils;

import com.didi.unifylogin.api.ILoginConfigApi;

/**
 * The signed-in driver's side of the app: who listens to login changes, and the laws the
 * sign-in page shows.
 */
public interface DriverInfoServiceProvider {
    interface LoginStateChangedListener {
        void onLoginStateChanged(boolean isLogin);
    }

    /** An agreement shown on the sign-in page: its title, title colour and page. */
    final class Law extends ILoginConfigApi.Law {
        private Law(String title, int color, String url) {
            super(title, color, url);
        }

        /** Null when the title or the page is missing. */
        public static Law create(String title, int color, String url) {
            return TextUtils.isEmpty(title) || TextUtils.isEmpty(url) ? null : new Law(title, color, url);
        }
    }
}
