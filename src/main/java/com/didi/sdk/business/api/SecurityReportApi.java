package com.didi.sdk.business.api;

import android.view.MotionEvent;

/**
 * The security SDK as the app sees it: its start, the order and charge events it is told of, the
 * signature of request data and the touch and event monitor.
 */
public interface SecurityReportApi {
    void reportData(ReportData data);

    void reportGrabOrderJoin(String eventData);

    void reportGrabOrder(String eventData);

    void reportRefuseOrder(String eventData);

    void reportSpeedOrder(String eventData);

    void reportStartCharge(String eventData);

    void reportStopCharge(String eventData);

    String getSignature(String data);

    Listener getListener();

    interface Listener {
        void startMonitor();

        void reportEvent(String data);

        void recordTouch(MotionEvent event);
    }
}
