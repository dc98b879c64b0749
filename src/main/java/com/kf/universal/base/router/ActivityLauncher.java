/*
 * Starts an Activity and delivers its result to a callback, so the caller does not need to
 * override onActivityResult. A with() factory attaches a headless fragment to the host, or reuses
 * one already attached under TAG. A FragmentActivity gets an AndroidX SupportRouterFragment and
 * any other Activity gets a platform RouterFragment. startForResult forwards the Intent to that
 * fragment, which issues the request and later calls the ResultCallback.
 */
package com.kf.universal.base.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

/**
 * 该类用于替代startActivityForResult
 */
public class ActivityLauncher {
    private static final String TAG = "ActivityLauncher";

    /**
     * Each constructor sets just one of supportFragment and fragment, and startForResult tries
     * them in this order.
     */
    private SupportRouterFragment supportFragment;
    private RouterFragment fragment;
    /**
     * Used only to build the explicit Intent in startForResult(Class, ResultCallback).
     */
    private Context context;

    public static ActivityLauncher with(Fragment fragment){
        // getActivity() returns a FragmentActivity, so this takes the support path. It must be
        // called while the fragment is attached, since getActivity() is null otherwise.
        return with(fragment.getActivity());
    }

    public static ActivityLauncher with(FragmentActivity activity){
        return new ActivityLauncher(activity);
    }

    /**
     * Overloads are chosen by static type, so a FragmentActivity held in an Activity reference
     * lands here and gets the platform RouterFragment.
     */
    public static ActivityLauncher with(Activity activity){
        return new ActivityLauncher(activity);
    }


    private ActivityLauncher(FragmentActivity activity) {
        this.context = activity;
        supportFragment = getSupportRouterFragment(activity);
    }

    private ActivityLauncher(Activity activity){
        this.context = activity;
        fragment = getRouterFragment(activity);
    }

    /**
     * 添加一个透明的、用来实现Activity跳转的SupportRouterFragment
     *
     * @param activity
     * @return
     */
    private SupportRouterFragment getSupportRouterFragment(FragmentActivity activity) {
        SupportRouterFragment supportRouterFragment = findSupportRouterFragment(activity);
        if (supportRouterFragment == null) {
            supportRouterFragment = SupportRouterFragment.newInstance();
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            //使用executePendingTransactions()保证Fragment被立即添加
            fragmentManager.beginTransaction().add(supportRouterFragment, TAG).commitAllowingStateLoss();
            // Without the immediate execution, a second with() call before the commit ran would
            // miss the fragment in findFragmentByTag and attach another one.
            fragmentManager.executePendingTransactions();
        }
        return supportRouterFragment;
    }

    /**
     * 先查找Activity中是否已经添加了SupportRouterFragment，防止多次添加
     *
     * @param activity
     * @return
     */
    private SupportRouterFragment findSupportRouterFragment(FragmentActivity activity) {
        // Both fragment types use the same TAG, but the support and platform managers keep
        // separate lists, so the two lookups never see each other's fragment.
        return (SupportRouterFragment) activity.getSupportFragmentManager().findFragmentByTag(TAG);
    }

    private RouterFragment getRouterFragment(Activity activity){
        RouterFragment routerFragment = findRouterFragment(activity);
        if (routerFragment == null) {
            routerFragment = RouterFragment.newInstance();
            android.app.FragmentManager fragmentManager = activity.getFragmentManager();
            //使用executePendingTransactions()保证Fragment被立即添加
            fragmentManager.beginTransaction().add(routerFragment, TAG).commitAllowingStateLoss();
            fragmentManager.executePendingTransactions();
        }
        return routerFragment;
    }

    /**
     * 先查找Activity中是否已经添加了RouterFragment，防止多次添加
     *
     * @param activity
     * @return
     */
    private RouterFragment findRouterFragment(Activity activity) {
        return  (RouterFragment) activity.getFragmentManager().findFragmentByTag(TAG);
    }

    /**
     * 带回调跳转Activity
     * @param target
     * @param callback
     */
    public void startForResult(Class<?> target, ResultCallback callback) {
        startForResult(new Intent(context, target), callback);
    }

    public void startForResult(Intent intent, ResultCallback callback) {
        if (supportFragment != null) {
            supportFragment.startForResult(intent, callback);
        }else if(fragment != null){
            fragment.startForResult(intent, callback);
        }else{
            throw new RuntimeException("please do init first!");
        }
    }

    /**
     * Activity的结果回调接口
     */
    public interface ResultCallback {
        /**
         * resultCode is whatever the launched Activity set, for example Activity.RESULT_OK, and
         * data may be null when it set no result Intent.
         */
        void onResult(int resultCode, Intent data);
    }
}
