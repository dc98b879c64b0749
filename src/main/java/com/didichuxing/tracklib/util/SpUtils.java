/*
 * Opens the tracker's preferences in private mode under Constants.MmkvName.NAME. getEditor starts
 * an edit that the caller must apply or commit.
 */
package com.didichuxing.tracklib.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.didichuxing.tracklib.securitytracker.Constants;

/**
 * The tracker's one preferences file.
 */
public class SpUtils {

    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(Constants.MmkvName.NAME, Context.MODE_PRIVATE);
    }

    public static SharedPreferences.Editor getEditor(Context context) {
        return getPreferences(context).edit();
    }
}
