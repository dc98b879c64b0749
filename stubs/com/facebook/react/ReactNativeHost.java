// Stand-in for React Native's ReactNativeHost (host: the React Native runtime is not served here):
// holds the application's one ReactInstanceManager.
package com.facebook.react;

import android.app.Application;

public abstract class ReactNativeHost {
    private final Application application;
    private ReactInstanceManager reactInstanceManager;

    protected ReactNativeHost(Application application) {
        this.application = application;
    }

    public synchronized ReactInstanceManager getReactInstanceManager() {
        if (reactInstanceManager == null) {
            reactInstanceManager = new ReactInstanceManager(application);
        }
        return reactInstanceManager;
    }
}
