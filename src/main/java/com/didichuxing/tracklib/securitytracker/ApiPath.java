/*
 * Holds the string method names for remote API calls; interface fields are implicitly public
 * static final, so each one is a compile-time constant shared by every class that refers to
 * ApiPath.
 */
package com.didichuxing.tracklib.securitytracker;

/**
 * API names for SecurityTracker network calls
 */
public interface ApiPath {
    String KOP_TIME = "kop.time";
    String GET_DRIVING_WARN_DATA = "dss.xuanwu.b.getDrivingWarnDataByLocation";

    String REPORT_DRIVER_INFO = "pf.dss.reportDriverInfo";
    String GET_RULE_INFO = "pf.dss.getRuleInfo";

    /**
     * Most names here, including this journey group, carry the pf.dss prefix. The kop, lj.dss.d
     * and dss.xuanwu.b entries are the ones that do not.
     */
    String START_JOURNEY = "pf.dss.startJourney";
    String HEARTBEAT = "pf.dss.heatbeat";
    String REPORT_RISK_BEHAVIOR = "pf.dss.reportRiskBehavior";
    String END_JOURNEY = "pf.dss.endJourney";

    String REPORT_SUDDEN_INFO = "pf.dss.reportSuddenInfo";
    String HEARTBEAT_WITH_IMU = "pf.dss.heartbeatWithIMU";
    String START_DISTRACTION = "pf.dss.startDistraction";
    String END_DISTRACTION = "pf.dss.endDistraction";
    /**
     * These two names carry the lj.dss.d prefix instead of pf.dss, unlike the entries around them.
     */
    String RIDE_SAFE_CALL = "lj.dss.d.rideSafeCall";
    String RIDE_SAFE_POINTS = "lj.dss.d.rideSafePoints";
    String DISTRACTION_EXEMPT = "pf.dss.distractionExempt";
    String UPLOAD_RISK_INFO = "pf.dss.uploadRiskInfo";
    String REPORT_DRIVING_RISK = "pf.dss.reportDrivingRisk";
    String REPORT_COLLISION = "pf.dss.reportCollision";
    String REPORT_BUMP_ALERT = "dss.xuanwu.b.reportBumpAlert";
}
