/*
 * Supplies map zoom levels and feature switches from Apollo remote toggles, falling back to
 * built-in defaults. The level getters start from a default (14 for minimum, 17 for normal, 18 for
 * confirm). They replace it with an experiment parameter only when the toggle allows. The boolean
 * switches either return the toggle state or compare an experiment parameter with 1. Each call
 * looks the toggle up again through Apollo.getToggle rather than storing a result here.
 */
package com.didi.sdk.map.mappoiselect.util;

import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.apollo.sdk.IToggle;

public class MapLevelConfig {
    public static final String CLASS_TAG = "otrddhnurefrhueedmrzx";

    // ---常规缩放级别
    public static final float DEFAULT_NORMAL_LEVEL = 17F;
    private static final float DEFAULT_MIN_LEVEL = 14F;
    private static final float DEFAULT_CONFIRM_LEVEL = 18F;

    private static final String homepageBestviewAbKey = "kf_homepage_bestview_maplevel_AB";

    /**
     * 首页地图最佳视野的下限级别
     */
    public static float getHomepageMinLevel() {
        float minLevel = DEFAULT_MIN_LEVEL;
        IToggle toggle = Apollo.getToggle(homepageBestviewAbKey);
        if (toggle.allow()) {
            // This homepage minimum reads its own toggle key, which differs from the key
            // getBestViewMinLevel reads for "homepage". The two methods can therefore return
            // different values.
            minLevel = toggle.getExperiment().getParam(minMaplevelKey, minLevel);
        }
        return minLevel;
    }

    public static boolean isEnabled() {
        return true;
    }

    // 上车点超长标题折叠策略实验
    private static final String roamFoldStrategyKey = "roam_mapPickUpTitle_foldStrategy";

    public static boolean isRoamFoldStrategyEnabled() {
        return Apollo.getToggle(roamFoldStrategyKey).allow();
    }

    public static boolean isDistanceAdsorbAfterPoiEnabled() {
        return Apollo.getToggle("android_enable_distance_adsorb_after_poi").allow();
    }

    @SuppressWarnings("ConstantConditions")
    public static float getAdsorbRate(int mapdragTimes) {
        // The drag count picks the parameter: 0 reads max_range, 1 reads middle_range and anything
        // above 1 reads min_range. A negative count or a disabled toggle keeps 0.05. For example,
        // mapdragTimes 1 with middle_range "0.08" returns 0.08. The values are parsed from
        // strings, so a non-numeric value makes Float.parseFloat throw NumberFormatException.
        IToggle dragMapToggle = Apollo.getToggle("drag_map_5-1-0");
        float nearestRate = .05f;
        if (dragMapToggle.allow()) {
            if (mapdragTimes == 0) {
                nearestRate = Float.parseFloat(dragMapToggle.getExperiment().getParam("max_range", "0.05"));
            } else if (mapdragTimes == 1) {
                nearestRate = Float.parseFloat(dragMapToggle.getExperiment().getParam("middle_range", "0.05"));
            } else if (mapdragTimes > 1) {
                nearestRate = Float.parseFloat(dragMapToggle.getExperiment().getParam("min_range", "0.05"));
            }
        }
        PoiSelectLog.log(CLASS_TAG, "getAdosorbRate-toggle.allow()="
                + dragMapToggle.allow() + "--nearestRate=" + nearestRate + "--mapdragTimes="
                + mapdragTimes);
        return nearestRate;
    }

    public final static String disableFixStartbizKey ="map_disable_fix_startbiz_move_map_to_rgeo";

    /**
     * 获取最佳视野的下限级别，首页可区分小组件
     */
    public static float getBestViewMinLevel(String pageType, boolean isWidget) {
        float minLevel = DEFAULT_MIN_LEVEL;
        // Only "homepage" and "pickupconfirm" are recognized. Any other page type, null included,
        // returns 14. For the homepage, isWidget switches the lookup to min_maplevel_widget.
        if ("homepage".equals(pageType)) {
            IToggle toggle = Apollo.getToggle(homepageBestviewAndroidKey);
            if (toggle.allow()) {
                minLevel = toggle.getExperiment().getParam(isWidget ? minMaplevelWidgetKey : minMaplevelKey, minLevel);
            } else {
                minLevel = DEFAULT_MIN_LEVEL;
            }
        } else if ("pickupconfirm".equals(pageType)) {
            // The confirm page reads min_maplevel from the same toggle that getConfirmNormalLevel
            // reads normal_maplevel from.
            IToggle toggle = Apollo.getToggle(confirmStartBestviewKey);
            if (toggle.allow()) {
                minLevel = toggle.getExperiment().getParam(minMaplevelKey, minLevel);
            }
        }
        return minLevel;
    }

    /**
     * 确认起点的常规缩放级别
     */
    public static float getConfirmNormalLevel() {
        float normalLevel = DEFAULT_CONFIRM_LEVEL;
        IToggle toggle = Apollo.getToggle(confirmStartBestviewKey);
        if (toggle.allow()) {
            normalLevel = toggle.getExperiment().getParam(normalMaplevelKey, normalLevel);
        }

        return normalLevel;
    }

    // bug修复实验开关
    private static final String bugFixResetKey = "map_bug_fix_reset_control";
    private static final String removeRegoReplaceKey = "remove_rego_replace";
    private static final String removeFenceBeforeRequestKey = "remove_fence_before_request";

    // 首页/确认起点最佳视野的缩放级别配置
    private static final String homepageBestviewAndroidKey = "map_homepage_bestview_maplevel_android";
    private static final String confirmStartBestviewKey = "map_confirmstart_bestview_maplevel_android";
    private static final String normalMaplevelKey = "normal_maplevel";
    private static final String normalMaplevelWidgetKey = "normal_maplevel_widget";
    private static final String minMaplevelKey = "min_maplevel";
    private static final String minMaplevelWidgetKey = "min_maplevel_widget";

    // 是否去掉rego_replace
    public static boolean isRemoveRegoReplace() {
        // This method and isRemoveFenceBeforeRequest read the experiment parameter without first
        // checking allow(). They return true only when the value is exactly 1; the default 0 gives
        // false.
        return Apollo.getToggle(bugFixResetKey).getExperiment().getParam(removeRegoReplaceKey, 0) == 1;
    }

    // 是否在Rgeo请求之前移除围栏
    public static boolean isRemoveFenceBeforeRequest() {
        return Apollo.getToggle(bugFixResetKey).getExperiment().getParam(removeFenceBeforeRequestKey, 0) == 1;
    }

    /**
     * 常规缩放级别
     */
    public static float getNormalMaplevel(boolean isWidget, boolean ignoreWidget) {
        float normalLevel = DEFAULT_NORMAL_LEVEL;
        IToggle toggle = Apollo.getToggle(homepageBestviewAndroidKey);
        if (toggle.allow()) {
            // ignoreWidget takes precedence: when it is set, isWidget has no effect and
            // normal_maplevel is read. Otherwise isWidget chooses between normal_maplevel_widget
            // and normal_maplevel.
            normalLevel = ignoreWidget ? toggle.getExperiment().getParam(normalMaplevelKey, normalLevel) :toggle.getExperiment().getParam(isWidget ? normalMaplevelWidgetKey : normalMaplevelKey, normalLevel);
        }
        return normalLevel;
    }

    /**
     * 是否禁用起点业务移图到逆地理位置的修复
     */
    public static boolean isDisableFixStartbizMoveMapToRgeo() {
        return Apollo.getToggle(disableFixStartbizKey).allow();
    }


}
