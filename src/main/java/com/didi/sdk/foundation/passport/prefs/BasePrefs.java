/*
 * Base wrapper around one private SharedPreferences file, offering typed reads with
 * caller-supplied defaults plus clear. Subclasses choose the file name through getPrefsName. When
 * that returns null or empty, the simple class name is used instead. The constructor calls
 * getPrefsName before subclass fields are initialised, so implementations must not depend on their
 * own fields.
 */
package com.didi.sdk.foundation.passport.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.didi.sdk.tools.utils.StringUtils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class BasePrefs {
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    private SharedPreferences prefs;
    private SharedPreferences.Editor editor;

    public BasePrefs(Context context) {
        String prefsName = getPrefsName();
        // Fall back to the class name when no prefs name is given
        prefs = context.getSharedPreferences(
                StringUtils.isEmpty(prefsName) ? this.getClass().getSimpleName() : prefsName, Context.MODE_PRIVATE);
        // One editor is kept for the object's lifetime and reused by clear.
        editor = prefs.edit();
    }

    public boolean contains(String key) {
        return prefs.contains(key);
    }

    public String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    public int getInt(String key, int defVal) {
        return prefs.getInt(key, defVal);
    }

    public float getFloat(String key, float defVal) {
        return prefs.getFloat(key, defVal);
    }

    public boolean getBoolean(String key, boolean defVal) {
        return prefs.getBoolean(key, defVal);
    }

    public long getLong(String key, long defVal) {
        return prefs.getLong(key, defVal);
    }

    public void clear() {
        // apply empties the in-memory values at once and writes the change to disk in the
        // background.
        editor.clear().apply();
    }

    protected abstract String getPrefsName();
}
