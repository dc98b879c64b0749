/*
 * Shared constants for the address module: intent extra keys, broadcast action strings, small
 * integer codes, switch and flag keys, locale tags and a source-only marker annotation. Nothing
 * here has behavior; other classes read these fields so that they agree on the same keys and
 * values.
 */
package com.sdk.address.util;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class AddressConstants {

    /**
     * These static final strings are compile-time constants, so the code that uses them copies in
     * their values; a changed value takes effect only after that code is recompiled.
     */
    public static final String ADDRESS_MODULE = "map-address";
    public static final String EXTRA_MAP_CHOOSE_TYPE = "map_choose_type_param";
    public static final String EXTRA_DESTINATION_MODE = "map_destination_mode_param";
    public static final String EXTRA_CODE = "code";
    public static final String EXTRA_ADDR = "addr";
    /**
     * Broadcast action strings: a sender and a receiver only meet when both use exactly the same
     * string, so renaming the value on one side alone breaks the link.
     */
    public static final String ACTION_ADDRESS_SELECTED = "sdk_address_address_selected_action";
    public static final String ACTION_LOGOUT_BROADCAST = "sdk_address_logout_broadcast_action";
    public static final String ACTION_HOME_COMPANY_SELECTED = "sdk_address_home_and_company_selected_action";
    public static final String ACTION_CITY_SELECTED = "sdk_address_city_selected_action";
    public static final String ACTION_CITY_SELECTED_INNER = "sdk_address_city_selected_action_for_inner";
    public static final String ACTION_DEPARTURE_SELECTED = "sdk_address_departure_selected_action";
    public static final String ACTION_FINISH_SUG_ACTIVITY = "sdk_address_finish_sug_activity";
    public static final String ACTION_UPDATE_COMPANY_ADDRESS = "sdk_address_update_company_address";
    public static final String ACTION_REC_LEFT_DRAG = "sdk_address_rec_left_drag_action";

    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;

    public static final int LEVEL_ONE = 1;
    public static final int STATE_ONE = 1;
    public static final int STATE_TWO = 2;
    public static final int SOURCE_TWO = 2;

    public static final String ENTER_CONFIRM_BY_ADDRESS_PAGE = "enter_poi_confirm_by_address_page";
    public static final String ENTER_CONFIRM_BY_WAY_POINT_PAGE = "enter_poi_confirm_by_way_point_page";

    public static final String TOP_TIP_SEARCH_ENTRANCE = "top_tip_content_search_entrance";
    public static final String SUG_SWITCH = "sug_switch";
    public static final String NATIVE_MAP_END_DRAG = "native_map_end_drag_map";
    public static final boolean FLAG_ENABLED_OFF = false;
    public static final boolean FLAG_DISABLED = false;
    public static final String SUG_MAP_CHOOSE_TYPE = "sug_map_choose_t";
    public static final String REC_MAP_CHOOSE_TYPE = "rec_map_choose_t";
    public static final String TOP_TAB_MAP_CHOOSE_TYPE = "top_tab_map_choose_t";
    public static final String SUG_BOTTOM_MAP_CHOOSE_TYPE = "sug_bottom_map_choose_t";
    public static final String NO_SUG_MAP_CHOOSE_TYPE = "no_sug_map_choose_t";
    public static final String REC_SWITCH = "rec_switch";
    public static final String NORESULT_SWITCH = "noresult_switch";

    public static final String SEARCH_RECORD_SWITCH = "SEARCH_RECORD_SWITCH";
    /**
     * Language tags in hyphenated language-region form, unlike the underscore form that
     * java.util.Locale.toString() produces, for example "zh_CN".
     */
    public static final String LOCALE_ZH_CN = "zh-CN";
    public static final String LOCALE_EN_US = "en-US";
    public static final String ADDRESS_TYPE_KEY = "addressType";
    public static final String REC_TYPE_KEY = "rec";

    /**
     * Unlike the fields above, these are not final, so they are not compile-time constants:
     * readers fetch the current value at run time, and any assignment is seen by later reads.
     */
    public static int MODE_ONE = 1;
    public static int MODE_DEFAULT = 2;
    public static int MODE_THREE = 3;

    /**
     * SOURCE retention means the compiler drops this annotation, so reflection cannot find it and
     * it is absent from class files at run time.
     */
    @Retention(value = RetentionPolicy.SOURCE)
    public @interface SourceRetained {

    }
}
