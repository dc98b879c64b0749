/*
 * Forwards calls to SecurityWrapper. init sets the mode and registers a callback that supplies the
 * current user's phone, uid and ticket from UserInfoManager. The six report methods each send one
 * fixed event name together with the caller's string. Only init catches exceptions; every other
 * method lets failures from SecurityWrapper reach its caller. The class keeps no mutable state,
 * only constant strings.
 */
package com.didi.sdk.business.securityreport;

import android.app.Application;
import android.view.MotionEvent;

import com.didi.sdk.business.api.Logger2;
import com.didi.sdk.business.api.UserInfoManager;
import com.didi.security.wireless.adapter.SecurityWrapper;
import com.didi.security.wireless.adapter.otrddhnurefrhueeofylv;

public class SecurityReportHelper {

    /**
     * Log tag for the error logged when init fails.
     */
    private static final String TAG = "SecurityReportHelper -> ";

    // 事件
    private static final String EVENT_GRAB_ORDER_JOIN       = "event_grab_order_join";
    /**
     * Each report method sends exactly one of these names; for example, reportGrabOrder("x") sends
     * ("event_grab_order", "x").
     */
    private static final String EVENT_GRAB_ORDER            = "event_grab_order";
    private static final String EVENT_SPEED_ORDER           = "event_speed_order";
    private static final String EVENT_REFUSE_ORDER          = "event_refuse_order";
    private static final String EVENT_START_CHARGE          = "event_start_charge";
    private static final String EVENT_STOP_CHARGE           = "event_stop_charge";

    /**
     * mode true selects uMode.COM and false selects uMode.UNCOM; the mode call runs before the
     * callback is registered.
     */
    public static void init(Application application, boolean mode) {
        try {
            // 初始化模式
            SecurityWrapper.otrddhnurefrhueedmrzx(application, mode ? SecurityWrapper.uMode.COM : SecurityWrapper.uMode.UNCOM);
            // 初始化SDK
            SecurityWrapper.otrddhnurefrhueedmrzx(application, new otrddhnurefrhueeofylv() {
                // Each getter calls UserInfoManager.getInstance() afresh, so SecurityWrapper gets
                // the user values current when it asks, not those from when init ran.
                @Override
                public String getPhone() {
                    return UserInfoManager.getInstance().getPhone();
                }

                @Override
                public String getUid() {
                    return UserInfoManager.getInstance().getUid();
                }

                @Override
                public String getTicket() {
                    return UserInfoManager.getInstance().getTicket();
                }

                @Override
                public void onInit(int errno) {

                }
            });
        } catch (Exception e) {
            // An Exception from either call is logged and swallowed, so init returns normally;
            // Errors are not caught and still propagate.
            Logger2.getInstance().e(TAG, "Initialize security SDK error", e);
        }
    }

    public static void reportGrabOrderJoin(String eventData) {
        SecurityWrapper.otrddhnurefrhueedmrzx(EVENT_GRAB_ORDER_JOIN, eventData);
    }

    public static void reportGrabOrder(String eventData) {
        SecurityWrapper.otrddhnurefrhueedmrzx(EVENT_GRAB_ORDER, eventData);
    }

    public static void reportRefuseOrder(String eventData) {
        SecurityWrapper.otrddhnurefrhueedmrzx(EVENT_REFUSE_ORDER, eventData);
    }

    public static void reportSpeedOrder(String eventData) {
        SecurityWrapper.otrddhnurefrhueedmrzx(EVENT_SPEED_ORDER, eventData);
    }

    public static void reportStartCharge(String eventData) {
        SecurityWrapper.otrddhnurefrhueedmrzx(EVENT_START_CHARGE, eventData);
    }

    public static void reportStopCharge(String eventData) {
        SecurityWrapper.otrddhnurefrhueedmrzx(EVENT_STOP_CHARGE, eventData);
    }

    /**
     * Takes no arguments and adds nothing to the call; it only forwards.
     */
    public static void startMonitor() {
        SecurityWrapper.otrddhnurefrhueeofylv();
    }

    /**
     * Unlike the six report methods, sends the raw data with no event name attached.
     */
    public static void reportEvent(String data) {
        SecurityWrapper.otrddhnurefrhueevjqttdwjd(data);
    }

    /**
     * Passes the MotionEvent on as received.
     */
    public static void recordTouch(MotionEvent event) {
        SecurityWrapper.otrddhnurefrhueedmrzx(event);
    }

    /**
     * Returns SecurityWrapper's result unchanged, with no null check here.
     */
    public static String getSignature(String data) {
        return SecurityWrapper.otrddhnurefrhueepcpgqytw(data);
    }

}
