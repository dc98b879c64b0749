/*
 * Holds the string keys used when building launch and page report maps, a platform value, three
 * numeric launch type codes and two further names, and turns a launch type code into a display
 * label.
 */
package com.didi.tools.performance;

public class LaunchReportKeys {
    public static final String FIRST_LOAD_COST = "first_load_cost";
    public static final String ENTIRE_LOAD_COST = "entire_load_cost";

    public static final String PAGE_TOTAL_COST = "page_total_cost";
    public static final String TOTAL_COST = "total_cost";
    public static final String STAGES_TOTAL_DURATION = "stages_total_duration";
    public static final String API_TOTAL_COST = "api_total_cost";
    public static final String CUSTOMS = "customs";
    /**
     * Unlike its neighbours this holds a value, the platform name, rather than a map key.
     */
    public static final String PLATFORM = "android";
    public static final String IMPORTANCE = "importance";

    public static final String PAGES = "pages";
    public static final String BASICS = "basics";
    public static final String PROCESS1 = "process1";
    public static final String PROCESS2 = "process2";
    public static final String APIS = "apis";

    public static final String TYPE = "type";
    public static final String MAIN_PAGE_NAME = "main_page_name";
    public static final String NAME = "name";
    public static final String STAGES = "stages";
    public static final String LAUNCH_MODE = "launchMode";
    public static final String LAUNCH_MODE_NAME = "launchModeName";

    /**
     * Launch type codes; getLaunchTypeName below has one case for each of these three.
     */
    public static final int LAUNCH_TYPE_LAUNCH = 1;
    public static final int LAUNCH_TYPE_PULL = 2;
    public static final int LAUNCH_TYPE_SELF = 3;
    public static final String TECH_DAGGER_LAUNCH = "tech_dagger_launch";
    public static final String TECH_DAGGER_PAGE = "tech_dagger_page";

    /**
     * Returns the fixed label for codes 1, 2 and 3; any other code, such as 0 or 4, matches no
     * case and returns the empty string it started with.
     */
    public static String getLaunchTypeName(int type) {
        String name = "";
        switch (type) {
            case LAUNCH_TYPE_LAUNCH:
                name = "launch启动";
                break;
            case LAUNCH_TYPE_PULL:
                name = "拉端启动";
                break;
            case LAUNCH_TYPE_SELF:
                name = "自启动";
                break;
        }
        return name;
    }

    public static final String EXTRAS = "extras";

    public static final String EXCLUDE_TIMES = "excludeTimes";

}
