// Stand-in for the security SDK (com.didi.security.wireless.adapter), whose risk server cannot be
// had here; its entry points keep their obfuscated names as written. It keeps the mode and the
// user-info provider it is initialised with, and records each report with the user's uid as the
// provider gives it at report time; the signature is the hex SHA-256 of the user's ticket and the
// data.
package com.didi.security.wireless.adapter;

import android.app.Application;
import android.util.Log;
import android.view.MotionEvent;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;


public final class SecurityWrapper {
    private static final String TAG = "SecurityWrapper";
    private static final List<Report> REPORTS = Collections.synchronizedList(new ArrayList<>());
    private static volatile uMode mode;
    private static volatile otrddhnurefrhueeofylv userInfo;

    private SecurityWrapper() {
    }

    public enum uMode { COM, UNCOM }

    /** Sets the mode the SDK runs in. */
    public static void otrddhnurefrhueedmrzx(Application application, uMode value) {
        mode = value;
    }

    /** Initialises the SDK with the user-info provider and tells it the result (0: done). */
    public static void otrddhnurefrhueedmrzx(Application application, otrddhnurefrhueeofylv provider) {
        userInfo = provider;
        provider.onInit(0);
    }

    /** Reports an event with its data. */
    public static void otrddhnurefrhueedmrzx(String event, String data) {
        record(event, data);
    }

    /** Records a touch. */
    public static void otrddhnurefrhueedmrzx(MotionEvent event) {
        record("touch", event.getX() + "," + event.getY());
    }

    /** Starts monitoring. */
    public static void otrddhnurefrhueeofylv() {
        record("monitor", null);
    }

    /** Reports data with no event name. */
    public static void otrddhnurefrhueevjqttdwjd(String data) {
        record("event", data);
    }

    /** The signature of the data. */
    public static String otrddhnurefrhueepcpgqytw(String data) {
        otrddhnurefrhueeofylv provider = userInfo;
        String ticket = provider == null || provider.getTicket() == null ? "" : provider.getTicket();
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256")
                    .digest((ticket + ":" + data).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    public static uMode getMode() {
        return mode;
    }

    /** The reports so far, oldest first. */
    public static List<Report> getReports() {
        synchronized (REPORTS) {
            return new ArrayList<>(REPORTS);
        }
    }

    private static void record(String event, String data) {
        otrddhnurefrhueeofylv provider = userInfo;
        Report report = new Report(event, data, provider == null ? null : provider.getUid());
        REPORTS.add(report);
        Log.i(TAG, event + " " + data + " uid=" + report.uid);
    }

    public static final class Report {
        public final String event;
        public final String data;
        public final String uid;

        Report(String event, String data, String uid) {
            this.event = event;
            this.data = data;
            this.uid = uid;
        }
    }
}
