/*
 * Singleton over the imconfig preferences file. It serves the driver's phone and numeric id,
 * caching both in static volatile fields shared by all callers. getUid gets text from getDriverId,
 * which reads the new_driver_id key only while the cached uid is zero, then parses it and caches
 * the number. A failed parse is logged and the result stays 0. getLoginUid asks the login API
 * directly on each call and caches nothing.
 */
package com.didi.sdk.foundation.passport.prefs;

import android.content.Context;
import android.text.TextUtils;

import com.didi.sdk.business.api.Logger2;
import com.didi.sdk.tools.utils.StringUtils;
import com.didi.unifylogin.api.LoginApi;

public final class ImPrefs extends BasePrefs {
    public final static String KEY_BOTTOM_BAR_FIRST_POP_TIPS = "bottom_bar_first_pop_tips";
    public final static String KEY_GUIDE_VERSION = "guide_version";
    public static final String KEY_HAVE_NEW_VERSION = "have_new_version";
    public static final String KEY_CANCEL_MAP = "cancel_map";
    public static final String KEY_MIN_SYS = "min_sys";

    private static ImPrefs instance;

    private ImPrefs(Context context) {
        super(context);
    }

    public static ImPrefs getInstance(Context context) {
        synchronized (ImPrefs.class) {
            if (instance == null) {
                synchronized (ImPrefs.class) {
                    if (instance == null) {
                        instance = new ImPrefs(context);
                    }
                }
            }
            return instance;
        }
    }


    private static volatile String cachedDriverPhone;

    public String getDriverPhone() {
        // A null or empty cache is re-read on every call, so a phone that was never stored sends
        // each call to prefs. The re-check under the class lock keeps concurrent callers from
        // loading it twice.
        if (StringUtils.isEmpty(cachedDriverPhone)) {
            synchronized (ImPrefs.class) {
                if (StringUtils.isEmpty(cachedDriverPhone)) {
                    cachedDriverPhone = getString("driver_phone", null);
                }
            }
        }
        return cachedDriverPhone;
    }


    public String getLoginUid() {
        return LoginApi.getInstance().getUid();
    }

    private static volatile long cachedUid;

    public long getUid() {
        try {
            // Zero marks the uid as not cached. For example, a stored "12345" parses to 12345, and
            // later calls skip prefs. "abc" throws NumberFormatException, which is caught below,
            // leaving 0. A stored or default "0" also stays 0, so it is re-read each time.
            if (cachedUid == 0) {
                cachedUid = Long.parseLong(getDriverId());
            }
        } catch (Exception e) {
            // getDriverId is called again here only to put the raw text in the log message.
            Logger2.getInstance().log("uid parse long has exception, current uid is: "
                    + getDriverId() + "NumberFormatException, rturn 0");
        }

        if (cachedUid == 0){
            Logger2.getInstance().log("IMLog   getdddrrrrt()  IMDLong=" + cachedUid);
        }
        return cachedUid;

    }

    public String getDriverId() {
        // When a uid is cached, its decimal text is returned without touching prefs.
        String driverId = String.valueOf(cachedUid);

        synchronized (ImPrefs.class) {
            // Read from prefs while no uid has been cached yet
            if (cachedUid == 0) {
                // An absent key yields "0", which getUid parses to 0, leaving the cache unset.
                driverId= getString("new_driver_id", "0");
                if (TextUtils.isEmpty(driverId)){
                    Logger2.getInstance().log("IMLog getdddid() IMDddc=" + driverId);
                }

            }
            return driverId;
        }
    }


    private static volatile String cachedIdText;
    private static volatile String cachedAltText;

    @Override
    protected String getPrefsName() {
        return "imconfig";
    }


}
