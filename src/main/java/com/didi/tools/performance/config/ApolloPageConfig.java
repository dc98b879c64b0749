/*
 * Reads performance-monitoring settings from the remote toggle named app_speed_monitor, namely a
 * page config string and separate on/off switches for page and launch speed monitoring, and logs
 * each result through Tracer.
 */
package com.didi.tools.performance.config;

import com.didi.tools.performance.scheme.log.Tracer;
import com.didichuxing.apollo.sdk.otrddhnurefrhueedmrzx_2;
import com.didichuxing.apollo.sdk.otrddhnurefrhueermmkduv;

public class ApolloPageConfig {

    /**
     * 页面监控配置
     */
    public static String getPageConfig() {
        // Each call fetches the toggle again, so nothing is cached between calls.
        otrddhnurefrhueermmkduv apolloToggle = otrddhnurefrhueedmrzx_2.otrddhnurefrhueedmrzx("app_speed_monitor", false);
        // When otrddhnurefrhueepcpgqytw() is false the config is never read and the method returns
        // the empty string.
        boolean isAllow = apolloToggle.otrddhnurefrhueepcpgqytw();
        String netConfig = "";
        if (isAllow) {
            netConfig = apolloToggle.otrddhnurefrhueefbvzimk().otrddhnurefrhueedmrzx("page_config", "");
        }
        Tracer.getInstance().log("runtime-page ", "apollo netConfig  " + netConfig);

        return netConfig;

    }
    /**
     * 页面监控开关
     */
    public static boolean isPageSpeedEnabled() {
        otrddhnurefrhueermmkduv apolloToggle = otrddhnurefrhueedmrzx_2.otrddhnurefrhueedmrzx("app_speed_monitor", false);
        boolean isOpen = false;
        if (apolloToggle.otrddhnurefrhueepcpgqytw()) {
            // Only the exact string "1" counts as enabled; a missing value defaults to "0", so any
            // other value leaves the switch off.
            isOpen = apolloToggle.otrddhnurefrhueefbvzimk().otrddhnurefrhueedmrzx("is_page_speed_enable", "0").equals("1");
        }
        Tracer.getInstance().log("runtime-page ", "apollo isPageSpeedEnable  " + isOpen);
        return isOpen;
    }

    /**
     * Launch监控开关
     */
    public static boolean isLaunchSpeedEnabled() {
        otrddhnurefrhueermmkduv apolloToggle = otrddhnurefrhueedmrzx_2.otrddhnurefrhueedmrzx("app_speed_monitor", false);
        boolean isOpen = false;
        if (apolloToggle.otrddhnurefrhueepcpgqytw()) {
            // Same rule as the page switch, read from the is_launch_speed_enable key instead.
            isOpen = apolloToggle.otrddhnurefrhueefbvzimk().otrddhnurefrhueedmrzx("is_launch_speed_enable", "0").equals("1");
        }
        Tracer.getInstance().log("runtime-page ", "apollo isLaunchSpeedEnable  " + isOpen);

        return isOpen;
    }

}
