/*
 * Implements SecurityReportApi by handing each call straight to the matching static method of
 * SecurityReportHelper, with no logic or state of its own beyond one Listener. Monitor, free-form
 * event and touch calls go through that Listener, which getListener returns, so every caller of
 * one adapter shares the same instance.
 */
package com.didi.sdk.business.securityreport;

import android.view.MotionEvent;

import com.didi.sdk.business.api.ReportData;
import com.didi.sdk.business.api.SecurityReportApi;

@com.didichuxing.foundation.otrddhnurefrhueepcpgqytw.otrddhnurefrhueedmrzx.otrddhnurefrhueedmrzx_2(otrddhnurefrhueedmrzx = SecurityReportApi.class)
public class SecurityReportAdapter implements SecurityReportApi {

    /**
     * Built once per adapter; ListenerImpl has no fields, so sharing it between callers carries no
     * per-caller state.
     */
    private final Listener adapter = new ListenerImpl();

    /**
     * A null data throws here, before reaching the try/catch inside init.
     */
    @Override
    public void reportData(ReportData data) {
        // Initializes the security SDK with the application and mode carried by the data
        SecurityReportHelper.init(data.getApplication(), data.getMode());
    }

    /**
     * Each of the six report methods passes eventData through unchanged; the helper pairs it with
     * a fixed event name, here the grab-order-join one.
     */
    @Override
    public void reportGrabOrderJoin(String eventData) {
        SecurityReportHelper.reportGrabOrderJoin(eventData);
    }

    @Override
    public void reportGrabOrder(String eventData) {
        SecurityReportHelper.reportGrabOrder(eventData);
    }

    @Override
    public void reportRefuseOrder(String eventData) {
        SecurityReportHelper.reportRefuseOrder(eventData);
    }

    @Override
    public void reportSpeedOrder(String eventData) {
        SecurityReportHelper.reportSpeedOrder(eventData);
    }

    @Override
    public void reportStartCharge(String eventData) {
        SecurityReportHelper.reportStartCharge(eventData);
    }

    @Override
    public void reportStopCharge(String eventData) {
        SecurityReportHelper.reportStopCharge(eventData);
    }


    /**
     * Returns whatever the helper returns, unchanged; any null or failure handling lies with
     * SecurityWrapper.
     */
    @Override
    public String getSignature(String data) {
        return SecurityReportHelper.getSignature(data);
    }

    @Override
    public Listener getListener() {
        return adapter;
    }

    /**
     * Static, so it keeps no reference to the enclosing adapter; each method forwards to the
     * helper method of the same name.
     */
    static class ListenerImpl implements Listener {
        @Override
        public void startMonitor() {
            SecurityReportHelper.startMonitor();
        }

        @Override
        public void reportEvent(String data) {
            SecurityReportHelper.reportEvent(data);
        }

        @Override
        public void recordTouch(MotionEvent event) {
            SecurityReportHelper.recordTouch(event);
        }
    }
}
