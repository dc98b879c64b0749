/*
 * Builds analytics payloads for the pickup-confirm and pickup-search pages and sends each one
 * through OmegaSDK.trackEvent under a fixed event name. The methods are stateless and independent:
 * each creates a fresh HashMap, fills in the entrance page id and caller id from the
 * PoiSelectParam, adds its own fields, then fires one event. Every method that takes a
 * PoiSelectParam returns without sending anything when that parameter is null. Optional objects
 * such as a city or a POI add their keys only when present, and an RpcPoi adds them only when
 * isBaseInfoValid() holds, so a missing object leaves its keys out of the payload.
 */
package com.sdk.address.util;

import android.text.TextUtils;

import com.didi.sdk.util.collection.CollectionUtils;
import com.didichuxing.omega.sdk.init.OmegaSDK;
import com.sdk.poibase.PoiSelectParam;
import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.city.RpcCity;
import com.sdk.poibase.model.common.RpcCommonPoi;

import java.util.HashMap;
import java.util.Map;

public class PoiSelectorTrack {
    private static final String TAG = "PoiSelectorAddressTrack";

    /**
     * City switch on the pickup-confirm page. city_id and city_name are added only for a non-null
     * city, and page_type is "map" when isNatMapMode is true, otherwise "list".
     */
    public static void trackPickupConfirmCitySwitch(boolean isNatMapMode, PoiSelectParam poiSelectParam, RpcCity city) {
        if (poiSelectParam == null) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        if (city != null) {
            map.put("city_id", city.cityId);
            map.put("city_name", city.name);
        }
        map.put("page_id", "pickupconfirm");
        map.put("entrance_page_id", poiSelectParam.entrancePageId);
        map.put("caller_id", poiSelectParam.callerId);
        map.put("page_type", isNatMapMode ? "map" : "list");
        OmegaSDK.trackEvent("didisix_pickupconfirm_swtcity_ck", map);
    }

    /**
     * Input-box tap on pickup-confirm. The payload has the same shape as the back event below:
     * page and caller context plus page_type.
     */
    public static void trackPickupConfirmInput(boolean isNatMapMode, PoiSelectParam poiSelectParam, RpcPoi rpcPoi) {
        if (poiSelectParam == null) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("page_id", "pickupconfirm");
        map.put("entrance_page_id", poiSelectParam.entrancePageId);
        map.put("caller_id", poiSelectParam.callerId);
        map.put("page_type", isNatMapMode ? "map" : "list");
        OmegaSDK.trackEvent("didisix_pickupconfirm_input_ck", map);
    }

    /**
     * Back tap on pickup-confirm, with page_type chosen from isNatMapMode in the same way as the
     * two events above.
     */
    public static void trackPickupConfirmBack(boolean isNatMapMode, PoiSelectParam poiSelectParam) {
        if (poiSelectParam == null) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("page_id", "pickupconfirm");
        map.put("entrance_page_id", poiSelectParam.entrancePageId);
        map.put("caller_id", poiSelectParam.callerId);
        map.put("page_type", isNatMapMode ? "map" : "list");
        OmegaSDK.trackEvent("didisix_pickupconfirm_back_ck", map);
    }

    /**
     * Reset tap from the confirm bubble. Unlike the events above, it sends no page_type.
     */
    public static void trackKfBubbleReset(PoiSelectParam param) {
        if (param == null) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("page_id", "pickupconfirm");
        map.put("entrance_page_id", param.entrancePageId);
        map.put("caller_id", param.callerId);
        OmegaSDK.trackEvent("kf_bubble_confirm_reset_ck", map);
    }


    /**
     * moveReason and adsorbType are stored as given, null included, because HashMap accepts null
     * values. The start POI adds its name, coordinates and srctag, while the end POI adds only its
     * name and coordinates.
     */
    public static void trackPickupConfirmSubmit(PoiSelectParam poiSelectParam, RpcPoi startRpcPoi, RpcPoi endRpcPoi, String moveReason, String adsorbType) {
        if (poiSelectParam == null) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("page_id", "pickupconfirm");
        map.put("entrance_page_id", poiSelectParam.entrancePageId);
        map.put("caller_id", poiSelectParam.callerId);
        map.put("move_reason", moveReason);
        map.put("adsorb_type", adsorbType);
        if (startRpcPoi != null && startRpcPoi.isBaseInfoValid()) {
            map.put("from_addr", startRpcPoi.base_info.displayname);
            map.put("from_lat", startRpcPoi.base_info.lat);
            map.put("from_lng", startRpcPoi.base_info.lng);
            map.put("choose_f_srctag", startRpcPoi.base_info.srctag);
        }
        if (endRpcPoi != null && endRpcPoi.isBaseInfoValid()) {
            map.put("to_addr", endRpcPoi.base_info.displayname);
            map.put("to_lat", endRpcPoi.base_info.lat);
            map.put("to_lng", endRpcPoi.base_info.lng);
        }
        OmegaSDK.trackEvent("didisix_pickupconfirm_submit_ck", map);
    }

    /**
     * Carries only the entrance page id and caller id, with no page_id key, unlike most
     * pickup-confirm events.
     */
    public static void trackPickupConfirmSwitch(PoiSelectParam poiSelectParam) {
        if (poiSelectParam == null) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("entrance_page_id", poiSelectParam.entrancePageId);
        map.put("caller_id", poiSelectParam.callerId);
        OmegaSDK.trackEvent("didisix_pickupconfirm_sw", map);
    }

    /**
     * Quit event: only the coordinates of each valid POI are sent, with no names and no page_id.
     */
    public static void trackPickupConfirmQuit(PoiSelectParam poiSelectParam, RpcPoi rpcPoiStart, RpcPoi rpcPoiEnd) {
        if (poiSelectParam == null) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("entrance_page_id", poiSelectParam.entrancePageId);
        map.put("caller_id", poiSelectParam.callerId);

        if (rpcPoiStart != null && rpcPoiStart.isBaseInfoValid()) {
            map.put("from_lat", rpcPoiStart.base_info.lat);
            map.put("from_lng", rpcPoiStart.base_info.lng);
        }
        if (rpcPoiEnd != null && rpcPoiEnd.isBaseInfoValid()) {
            map.put("to_lat", rpcPoiEnd.base_info.lat);
            map.put("to_lng", rpcPoiEnd.base_info.lng);
        }
        OmegaSDK.trackEvent("didisix_pickupconfirm_quit", map);
    }

    /**
     * Query typed on the indvpickup page; text and searchId go in unchanged, null included.
     */
    public static void trackIndvPickupQueryInput(PoiSelectParam poiSelectParam, String text, String searchId) {
        if (poiSelectParam == null) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("page_id", "indvpickup");
        map.put("query", text);
        map.put("searchid", searchId);
        map.put("entrance_page_id", poiSelectParam.entrancePageId);
        map.put("caller_id", poiSelectParam.callerId);
        OmegaSDK.trackEvent("didisix_indvpickup_fromqryinput_ck", map);
    }

    /**
     * Cancel on the departure field of pickup-confirm, with page and caller context only.
     */
    public static void trackPickupConfirmFromCancel(PoiSelectParam poiSelectParam) {
        if (poiSelectParam == null) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("page_id", "pickupconfirm");
        map.put("entrance_page_id", poiSelectParam.entrancePageId);
        map.put("caller_id", poiSelectParam.callerId);
        OmegaSDK.trackEvent("didisix_pickupconfirm_fromcancel_ck", map);
    }

    /**
     * Android's TextUtils.isEmpty treats null as empty, so a null or empty query is stored as ""
     * and the query key is never null.
     */
    public static void trackPickupConfirmClear(PoiSelectParam poiSelectParam, String query) {
        if (poiSelectParam == null) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("page_id", "pickupconfirm");
        map.put("query", TextUtils.isEmpty(query) ? "" : query);
        map.put("entrance_page_id", poiSelectParam.entrancePageId);
        map.put("caller_id", poiSelectParam.callerId);

        OmegaSDK.trackEvent("didisix_pickupconfirm_fromclear_ck", map);
    }

    /**
     * Back tap on the indvpickup page; page_id differs from the pickup-confirm back event, and
     * there is no page_type.
     */
    public static void trackIndvPickupBack(PoiSelectParam poiSelectParam) {
        if (poiSelectParam == null) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("page_id", "indvpickup");
        map.put("entrance_page_id", poiSelectParam.entrancePageId);
        map.put("caller_id", poiSelectParam.callerId);
        OmegaSDK.trackEvent("map_indvpickup_back_ck", map);
    }

    /**
     * Cancel on the indvpickup page; the fields are the same as the back event, only the event
     * name differs.
     */
    public static void trackIndvPickupCancel(PoiSelectParam poiSelectParam) {
        if (poiSelectParam == null) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("page_id", "indvpickup");
        map.put("caller_id", poiSelectParam.callerId);
        map.put("entrance_page_id", poiSelectParam.entrancePageId);
        OmegaSDK.trackEvent("didisix_indvpickup_fromcancel_ck", map);
    }

    /**
     * The city text is stored under the "query" key as given, without the empty-string
     * normalization used by the clear events.
     */
    public static void trackIndvPickupQueryCity(PoiSelectParam poiSelectParam, String city) {
        if (poiSelectParam == null) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("page_id", "indvpickup");
        map.put("query", city);
        map.put("entrance_page_id", poiSelectParam.entrancePageId);
        map.put("caller_id", poiSelectParam.callerId);
        OmegaSDK.trackEvent("didisix_indvpickup_fromqrycity_ck", map);
    }

    /**
     * Same city fields as the pickup-confirm city switch, but with page_id "indvpickup" and no
     * page_type.
     */
    public static void trackIndvPickupSwitchCity(PoiSelectParam poiSelectParam, RpcCity city) {
        if (poiSelectParam == null) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("entrance_page_id", poiSelectParam.entrancePageId);
        map.put("caller_id", poiSelectParam.callerId);
        if (city != null) {
            map.put("city_id", city.cityId);
            map.put("city_name", city.name);
        }
        map.put("page_id", "indvpickup");
        OmegaSDK.trackEvent("didisix_indvpickup_fromswtcity_ck", map);
    }

    /**
     * display_name is always the literal "home". Address, poi_id and coordinates come from the
     * common POI and are added only when it is non-null.
     */
    public static void trackHomeAddress(PoiSelectParam poiSelectParam, RpcCommonPoi rpcCommonPoi) {
        if (poiSelectParam == null) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("entrance_page_id", poiSelectParam.entrancePageId);
        map.put("caller_id", poiSelectParam.callerId);

        map.put("display_name", "home");
        if (rpcCommonPoi != null) {
            map.put("display_address", rpcCommonPoi.address);
            map.put("poi_id", rpcCommonPoi.poi_id);
            map.put("poi_lng", rpcCommonPoi.longitude);
            map.put("poi_lat", rpcCommonPoi.latitude);
        }

        map.put("page_id", "indvpickup");
        OmegaSDK.trackEvent("didisix_destconfirm_tohmaddr_ck", map);
    }

    /**
     * Mirrors the home-address event except for the "company" label and the event name, so a field
     * change in one usually belongs in both.
     */
    public static void trackCompanyAddress(PoiSelectParam poiSelectParam, RpcCommonPoi rpcCommonPoi) {
        if (poiSelectParam == null) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("entrance_page_id", poiSelectParam.entrancePageId);
        map.put("caller_id", poiSelectParam.callerId);

        map.put("display_name", "company");
        if (rpcCommonPoi != null) {
            map.put("display_address", rpcCommonPoi.address);
            map.put("poi_id", rpcCommonPoi.poi_id);
            map.put("poi_lng", rpcCommonPoi.longitude);
            map.put("poi_lat", rpcCommonPoi.latitude);
        }

        map.put("page_id", "indvpickup");
        OmegaSDK.trackEvent("didisix_destconfirm_towkaddr_ck", map);
    }

    /**
     * A null or empty query becomes "", as in the pickup-confirm clear event.
     */
    public static void trackIndvPickupClear(PoiSelectParam poiSelectParam, String query) {
        if (poiSelectParam == null) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("entrance_page_id", poiSelectParam.entrancePageId);
        map.put("caller_id", poiSelectParam.callerId);
        map.put("page_id", "indvpickup");
        map.put("query", TextUtils.isEmpty(query) ? "" : query);
        OmegaSDK.trackEvent("didisix_indvpickup_fromclear_ck", map);
    }

    /**
     * rank and chooseTime are always added; as boxed Integer and Long, rank 3 and chooseTime 1500
     * appear as 3 and 1500L. srctag is fixed to "ud_recent", and the POI fields need a valid base
     * info.
     */
    public static void trackRecommendClick(PoiSelectParam poiSelectParam, int rank, long chooseTime, RpcPoi rpcPoi) {
        if (poiSelectParam == null) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("entrance_page_id", poiSelectParam.entrancePageId);
        map.put("caller_id", poiSelectParam.callerId);

        if (rpcPoi != null && rpcPoi.isBaseInfoValid()) {
            map.put("display_name", rpcPoi.base_info.displayname);
            map.put("display_address", rpcPoi.base_info.address);
            map.put("poi_id", rpcPoi.base_info.poi_id);
            map.put("poi_lat", rpcPoi.base_info.lat);
            map.put("poi_lng", rpcPoi.base_info.lng);
            map.put("searchid", rpcPoi.searchId);
        }
        map.put("rank", rank);
        map.put("choose_time", chooseTime);
        map.put("srctag", "ud_recent");
        map.put("page_id", "indvpickup");
        OmegaSDK.trackEvent("didisix_indvpickup_fromrecomlst_ck", map);
    }

    /**
     * Suggestion-list click: rank and rankSub place the item, srctag is fixed to "autocomplete",
     * and the query is normalized to "" when null or empty.
     */
    public static void trackSuggestClick(PoiSelectParam poiSelectParam, int rank, int rankSub, long chooseTime, String query, RpcPoi rpcPoi) {
        if (poiSelectParam == null) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("entrance_page_id", poiSelectParam.entrancePageId);
        map.put("caller_id", poiSelectParam.callerId);

        if (rpcPoi != null && rpcPoi.isBaseInfoValid()) {
            map.put("display_name", rpcPoi.base_info.displayname);
            map.put("display_address", rpcPoi.base_info.address);
            map.put("poi_id", rpcPoi.base_info.poi_id);
            map.put("poi_lat", rpcPoi.base_info.lat);
            map.put("poi_lng", rpcPoi.base_info.lng);
            map.put("searchid", rpcPoi.searchId);
        }

        map.put("query", TextUtils.isEmpty(query) ? "" : query);

        map.put("rank", rank);
        map.put("rank_sub", rankSub);
        map.put("srctag", "autocomplete");
        map.put("choose_time", chooseTime);

        // A second validity check guards the tag and extend-info reads: tag_name takes only the
        // first poi_tag entry when that list is non-empty, and is_dropoff_confirm is added only
        // when extend_info is non-null.
        if (rpcPoi != null && rpcPoi.isBaseInfoValid()) {
            if (!CollectionUtils.isEmpty(rpcPoi.base_info.poi_tag)) {
                map.put("tag_name", rpcPoi.base_info.poi_tag.get(0).name);
            }
            if (rpcPoi.extend_info != null) {
                map.put("is_dropoff_confirm", rpcPoi.extend_info.enableEnterConfirmDropOffPage);
            }
        }

        map.put("page_id", "indvpickup");
        OmegaSDK.trackEvent("didisix_indvpickup_fromsuglst_ck", map);
    }

    /**
     * displayName and query are stored as given, null included, with no normalization.
     */
    public static void trackIndvPickupListCity(PoiSelectParam poiSelectParam, String displayName, String query) {
        if (poiSelectParam == null) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("page_id", "indvpickup");
        map.put("display_name", displayName);
        map.put("query", query);
        map.put("entrance_page_id", poiSelectParam.entrancePageId);
        map.put("caller_id", poiSelectParam.callerId);
        OmegaSDK.trackEvent("didisix_indvpickup_fromlistcity_ck", map);
    }

    /**
     * Takes no context, so there is no null guard, and the event is sent with an empty map.
     */
    public static void trackResetButtonCancel() {
        OmegaSDK.trackEvent("map_resetbuttontip_cancle_click_ck", new HashMap());
    }

    /**
     * Like the cancel event above, this sends an empty payload unconditionally.
     */
    public static void trackResetPopShow() {
        OmegaSDK.trackEvent("kf_bubble_confirm_reset_pop_sw", new HashMap());
    }
}
