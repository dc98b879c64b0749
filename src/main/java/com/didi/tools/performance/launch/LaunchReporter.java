package com.didi.tools.performance.launch;

import com.didi.tools.performance.LaunchReportKeys;
import com.didichuxing.omega.sdk.Omega;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends launch and page timings as Omega events: a launch as tech_dagger_launch, a page or a
 * timed url as tech_dagger_page.
 */
public class LaunchReporter {

    public static void trackLaunch(Map<String, Object> params) {
        Omega.trackEvent(LaunchReportKeys.TECH_DAGGER_LAUNCH, params);
    }

    public static void trackDuration(String url, long duration) {
        Map<String, Object> params = new HashMap<>();
        params.put(LaunchReportKeys.NAME, url);
        params.put(LaunchReportKeys.TOTAL_COST, duration);
        trackPage(params);
    }

    public static void trackPage(Map<String, Object> params) {
        Omega.trackEvent(LaunchReportKeys.TECH_DAGGER_PAGE, params);
    }
}
