/*
 * Wraps the private shared-preferences file named performance in a process-wide singleton with
 * typed getters and setters; every write goes through one shared editor and is committed straight
 * away.
 */
package com.didi.tools.performance.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

public class PerformancePrefs {
  public static final String PREFS_NAME = "performance";

  public static final String KEY_NET_CONFIG = "net_config";
  public static final String KEY_PAGE_SPEED_ENABLE = "page_speed_enable";
  public static final String KEY_LAUNCH_SPEED_ENABLE = "launch_speed_enable";

  private static volatile PerformancePrefs instance;
  private Context context;
  private SharedPreferences preferences;
  /**
   * One editor is created in the constructor and reused for all later writes.
   */
  private SharedPreferences.Editor editor;

  private PerformancePrefs(Context context) {
    this.context = context;
    preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    editor = preferences.edit();
  }

  /**
   * Double-checked locking on the volatile field creates the instance once; only the first
   * caller's context is used, and contexts passed on later calls are ignored.
   */
  public static PerformancePrefs getInstance(Context context) {
    if (instance == null) {
      synchronized (PerformancePrefs.class) {
        if (instance == null) {
          instance = new PerformancePrefs(context);
        }
      }
    }
    return instance;
  }

  public void putString(String key, String value) {
    // A null or empty value removes the key instead of storing it, so a later getString returns
    // the caller's default.
    if (!TextUtils.isEmpty(value)) {
      editor.putString(key, value);
    } else {
      editor.remove(key);
    }
    commit();
  }

  public void putBoolean(String key, boolean value) {
    editor.putBoolean(key, value);
    commit();
  }

  public void clear() {
    editor.clear();
    commit();
  }

  private void commit() {
    // commit writes synchronously and blocks the caller until the file is saved, so each put or
    // clear costs one disk write.
    editor.commit();
  }

  public boolean contains(String key) {
    return preferences.contains(key);
  }

  public String getString(String key, String defValue) {
    return preferences.getString(key, defValue);
  }

  public boolean getBoolean(String key, boolean defValue) {
    return preferences.getBoolean(key, defValue);
  }

  public void putInt(String key, int value) {
    editor.putInt(key, value);
    commit();
  }

  public int getInt(String key, int defaultValue) {
    return preferences.getInt(key, defaultValue);
  }

  public void putLong(String key, long value) {
    editor.putLong(key, value);
    commit();
  }

  public long getLong(String key, long defaultValue) {
    return preferences.getLong(key, defaultValue);
  }
}
