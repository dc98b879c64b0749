/*
 * Tracks the application's live activities through lifecycle callbacks once init registers it.
 * Create and resume put an activity last and destroy removes it, so the last entry is the most
 * recently resumed one. Every access to the list is synchronized on the single instance, and the
 * application kept by init serves as the app context.
 */
package com.didi.sdk.business.api;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the application context and the app's live activities, the newest on top.
 */
public class ActivityStack implements Application.ActivityLifecycleCallbacks {
    private static final ActivityStack INSTANCE = new ActivityStack();

    private final List<Activity> activities = new ArrayList<>();
    private Application app;

    public static ActivityStack getInstance() {
        return INSTANCE;
    }

    /**
     * The list is cleared first. An activity created before this call enters the list only on its
     * next resume.
     */
    public synchronized void init(Application app) {
        this.app = app;
        activities.clear();
        app.registerActivityLifecycleCallbacks(this);
    }

    /**
     * Returns null until init runs.
     */
    public Context getAppContext() {
        return app;
    }

    /** The newest live activity when it is a FragmentActivity, else null. */
    public synchronized FragmentActivity getTopActivity() {
        // A plain Activity on top gives null, not an older FragmentActivity below it.
        Activity top = activities.isEmpty() ? null : activities.get(activities.size() - 1);
        return top instanceof FragmentActivity ? (FragmentActivity) top : null;
    }

    @Override
    public synchronized void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(activity);
    }

    @Override
    public synchronized void onActivityResumed(Activity activity) {
        // Removing and then adding moves an existing entry to the end, so no activity is listed
        // twice.
        activities.remove(activity);
        activities.add(activity);
    }

    @Override
    public synchronized void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
