package com.didi.sdk.business.api;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * The pages held by the app (an order page held locked while its request runs); the newest one
 * held is the current one.
 */
public class ActivityHolder {
    private static final ActivityHolder INSTANCE = new ActivityHolder();

    private final List<WeakReference<Activity>> held = new ArrayList<>();

    public static ActivityHolder getInstance() {
        return INSTANCE;
    }

    public synchronized void hold(Activity activity) {
        release(activity);
        held.add(new WeakReference<>(activity));
    }

    public synchronized void release(Activity activity) {
        for (int i = held.size() - 1; i >= 0; i--) {
            Activity a = held.get(i).get();
            if (a == null || a == activity) held.remove(i);
        }
    }

    public synchronized boolean contains(Activity activity) {
        if (activity == null) return false;
        for (WeakReference<Activity> ref : held) {
            if (ref.get() == activity) return true;
        }
        return false;
    }

    /** The newest page held when it is a FragmentActivity, else null. */
    public synchronized FragmentActivity getCurrentActivity() {
        Activity current = held.isEmpty() ? null : held.get(held.size() - 1).get();
        return current instanceof FragmentActivity ? (FragmentActivity) current : null;
    }
}
