/*
 * Finds the current process name by trying three sources in order (the platform Application call,
 * a reflective call on ActivityThread, then the running-process list) and caches the first
 * non-empty answer in a static field.
 */
package com.didi.tools.performance.config;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Process;
import android.text.TextUtils;

import com.peltelin.driver.util.ServiceUtils;

import java.lang.reflect.Method;
import java.util.List;

public class ProcessNameUtil {

  private static String cachedProcessName;

  public static String getProcessName(Context context) {
    String processName;

    // A null or empty cache counts as unset, so if every source failed earlier the lookups run
    // again on the next call.
    if (!TextUtils.isEmpty(cachedProcessName)) {
      return cachedProcessName;
    }

    processName = getProcessNameFromApplication();
    if (!TextUtils.isEmpty(processName)) {
      return cachedProcessName = processName;
    }


    processName = getProcessNameByReflection();
    if (!TextUtils.isEmpty(processName)) {
      return cachedProcessName = processName;
    }


    processName = getProcessNameByActivityManager(context);
    cachedProcessName = processName;
    return processName;
  }

  public static String getProcessNameFromApplication() {
    // Application.getProcessName exists only from API level 28; older devices get null here and
    // fall through to reflection.
    if (Build.VERSION.SDK_INT >= 28) {
      return Application.getProcessName();
    }
    return null;
  }


  public static String getProcessNameByReflection() {
    String processName = null;
    try {
      @SuppressLint("PrivateApi")
      Class<?> activityThreadCls =
              Class.forName("android.app.ActivityThread", false, Application.class.getClassLoader());
      Method getProcessMethod = activityThreadCls.getDeclaredMethod("currentProcessName");
      getProcessMethod.setAccessible(true);
      // currentProcessName is static, hence the null receiver; any failure, including a missing
      // class or method, is printed and yields null.
      Object name = getProcessMethod.invoke(null);
      if (name instanceof String) {
        processName = (String) name;
      }
    } catch (Throwable e) {
      e.printStackTrace();
    }
    return processName;
  }


  public static String getProcessNameByActivityManager(Context context) {
    try {
      int pid;
      pid = Process.myPid();
      ActivityManager activityManager = (ActivityManager) ServiceUtils.getSystemService(context, Context.ACTIVITY_SERVICE);
      if (activityManager != null) {
        List<RunningAppProcessInfo> appProcessInfoList = activityManager.getRunningAppProcesses();
        if (appProcessInfoList != null) {
          for (RunningAppProcessInfo appProcessInfo : appProcessInfoList) {
            // Finds this process by comparing each entry's pid with Process.myPid(); a null
            // service, a null list or no match returns null.
            if (appProcessInfo.pid == pid) {
              return appProcessInfo.processName;
            }
          }
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return null;
  }
}
