/*
 * Carries the settings of a point-selection page in public mutable fields: scene and business
 * strings, city and point pairs, display switches and caller callbacks. Copies are made through
 * clone or copyParam. buildParams turns the common parameters, plus the user identity read through
 * UserInfoCallback and the search flag, into a request map.
 */
package com.sdk.poibase;

import android.content.Context;
import android.text.TextUtils;

import com.sdk.poibase.model.CommonAddressControlType;
import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.poi.FenceInfo;
import com.sdk.poibase.model.poi.StationInfo;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * C is the element type of the cities list passed in through setCities.
 */
public class PoiSelectParam<A, C> extends CommonParam implements Cloneable {

    /**
     * Marker annotation with source retention, so the compiler discards it; it has no members.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface PoiSelectSceneDef {}

    @Retention(RetentionPolicy.SOURCE)
    public @interface PoiSelectTypeDef {}

    public @interface PoiSelectSourceDef {}

    public static final String EXTRA_ADDRESS_PARAM = "ExtraAddressParam";

    public static final String SCENE_HOMEPAGE = "homepage";
    public static final String SCENE_HOME = "home";
    public static final String SCENE_COMPANY = "company";
    public static final String SCENE_CHANGE = "change";
    public static final String SCENE_BOOK = "book";
    public static final String SCENE_CONFIRM_PAGE = "confirmpage";
    public static final String SCENE_YUEGANG = "yuegang";
    public static final String SCENE_PINCHECHE = "pincheche";
    public static final String SCENE_AIRPORT_DESTINATION = "airport_destination";
    public static final String SCENE_SFC_CONFIRM_PAGE = "sfcconfirmpage";
    public static final String SCENE_SFC_HOMEPAGE = "sfchomepage";
    public static final String SCENE_DROP_AIRPORT = "drop_ariport";
    public static final String SCENE_PICK_AIRPORT = "pick_airport";
    public static final String SCENE_INTERCITY_CARPOOL = "intercity_carpool";// 跨城拼车
    public static final String SCENE_ADDRESS = "address";
    public static final String SCENE_WAYPOINT = "waypoint";// 途经点
    public static final String SCENE_INDV_DESTINATION = "indvdestination";
    public static final String SCENE_INDV_PICKUP = "indvpickup";
    public static final String SCENE_PICKUP_CONFIRM_LIST = "pickupconfirm_list";// 上车点列表
    public static final String SCENE_DROPOFF_CONFIRM_LIST = "dropoff_confirm_list";// 下车点列表
    public static final String SCENE_TRIP_ASSISTANT = "trip_assistant";
    public static final String SCENE_BUSINESS_CAR = "business_car";// 企业用车
    public static final String SCENE_PICKUP_CONFIRM = "pickupconfirm";// 上车点确认页
    public static final String SCENE_DROPOFF_CONFIRM = "dropoff_confirm";// 下车点确认页
    public static final String SCENE_SELECT_DROPOFF_MAP = "select_dropoff_map";// 地图选择下车点
    public static final String SCENE_HOMEPAGE_NOMAP = "homepage_nomap"; // 首页不带地图的
    public static final String SCENE_DISABLE_CAR = "disable_car";
    public static final String SCENE_SMALL_MAP_HOMEPAGE = "smallmaphomepage";// 带小地图的首页

    /**
     * businessType starts as EMPTY_BUSINESS_TYPE until a caller sets it.
     */
    public static final String EMPTY_SCENE = "";
    public static final String EMPTY_BUSINESS_TYPE = "";

    private static final long serialVersionUID = 1743290509223551494L;

    /**
     * Entrance page codes are 1 for departure and 2 for arrival; ADDRESS_TYPE_START and
     * ADDRESS_TYPE_END reuse the same two numbers.
     */
    public static final int ENTRANCE_PAGE_DEPARTURE = 1;
    public static final int ENTRANCE_PAGE_ARRIVAL = 2;

    //选址状态
    public static final int SELECT_STATUS_NONE = 0; //默认态
    public static final int SELECT_STATUS_ACTIVE = 1; //激活态

    /**
     * Modes share values: DEFAULT and WAYPOINT are both 2, and DEPARTURE and ARRIVAL are both 3,
     * so a mode value alone cannot tell the paired names apart.
     */
    public static final int SEARCH_MODE_DEFAULT = 2;
    public static final int SEARCH_MODE_WAYPOINT = 2;
    public static final int SEARCH_MODE_DEPARTURE = 3;
    public static final int SEARCH_MODE_ARRIVAL = 3;
    /**
     * Starting value of placeType.
     */
    public static final int DEFAULT_PLACE_TYPE = 8;
    /**
     * Value meant for isNeedCommon, which itself starts at 0.
     */
    public static final int NEED_COMMON_ENABLED = 1;

    /**
     * ADDRESS_TYPE_CUSTOM and ADDRESS_SOURCE_HISTORY are both 4, so an addressType of 4 matches
     * either name. addressType starts as ADDRESS_SOURCE_MAP.
     */
    public static final int ADDRESS_SOURCE_MAP = 1;// 地图点击或拖拽
    public static final int ADDRESS_TYPE_CUSTOM = 4;
    public static final int ADDRESS_SOURCE_HISTORY = 4;// 历史地址

    public static final int ADDRESS_TYPE_START = 1;
    public static final int ADDRESS_TYPE_END = 2;

    public String assist;

    public boolean showAddressSwitch = true;

    /**
     * buildParams sends this as is_search only when it is above 0; 0 or a negative value leaves
     * the key out.
     */
    public int isSearch = 0;

    // 返回时Toast显示文字
    public int toastTextRes = 0;

    public boolean isSearchCityMode = false;

    /**
     * 用户信息相关
     */
    public UserInfoCallback getUserInfoCallback;
    //wifi信息
    public String wifiInfor;

    public boolean isCrossCity = false;
    public boolean showAllCity = false;
    public String primaryId;

    public int city_id;
    public String city_name;

    public String entrancePageId;
    public String confirmEntrancePage;
    //页面类型
    public int entranceDepartureConfirmPageType;

    /**
     * 第一次请求页码
     */
    public int requestPageNum;

    public CommonAddressControlType commonAddressControlType;

    public String is_no_cache;
    public String flightNo;
    /**
     * 查询参数字段
     */
    public String query;

    /**
     * 进入城市列表时携带的城市列表
     */
    private ArrayList<C> cities;
    /**
     * 进入这个页面的场景
     */
    public String requestScene;
    public String searchHint;
    public FenceInfo recFenceInfo;

    /**
     * 进入这个页面的业务
     */
    public String businessType = EMPTY_BUSINESS_TYPE;
    // 表明是否设置了家和公司
    public int isHomeAndCompanySet = 0;
    public String is_test;
    public String mansearch;
    public String order_type = "0";
    public CommonAddressCallback commonAddressCallback;
    public ManagerCallback managerCallback;
    public SearchTextCallback searchTextCallback;
    public ArrayList<RpcPoi> recommends;

    public int placeType = DEFAULT_PLACE_TYPE;

    //当前的traceID
    public String currentTraceId = "";

    //TextSearch Session ID
    public String textSearchSessionID = "";

    public String departure_time;
    public int selectTime;

    // 设置字体大小的比例 0.0F为默认值
    public float fontScale = 0.0f;

    /**
     * isStartPoiValid and isEndPoiValid treat a null pair here as invalid.
     */
    public PoiSelectPointPair startPoiAddressPair;
    public PoiSelectPointPair endPoiAddressPair;

    public int isNeedCommon = 0;
    public boolean isDisplayTrafficReport = true;

    public boolean hideHomeCompany = false;

    public boolean showSelectCity = true;

    //选址页面是否允许选城市
    public boolean canSelectCity = true;

    //是否显示公共地址
    public boolean showCommonAddress = true;

    // 目的地选址页面，+地图选择入口是否显示
    @Deprecated
    public boolean isDispalyDestinationMapEntrance = false;

    // 目的地选址页面，+地图选择入口是否显示 (V6适配)
    public boolean isDispalyDestinationMapEntranceV6 = false;

    public boolean isShowStationInfo = false;

    //是否使用公共地址控件
    public boolean isShowCommonAddress = false;
    public boolean isShowLocation = false;

    /**
     * Returns a new empty map on every call. The map is not kept on this object, so filling it
     * changes nothing here.
     */
    public HashMap<String, Object> newExtraMap() {
        return new HashMap<>();
    }

    public StationInfo stationInfo;

    // 地址类型
    public int addressType = ADDRESS_SOURCE_MAP;

    public boolean isUseStyleWithV5ForConfirmPage = false;

    // 是否在上车点确认页使用最新站点模型卡片, 默认使用
    public boolean isUseStationCardInConfirmPage = true;

    // 是否打开关闭城市搜索页面的自定义index view, 设置默认true
    public boolean isShowCityIndexControlView = true;

    public boolean isSupportRespectOldMode = false;



    // 起点是否已被确认，默认未确认
    public boolean isConfirmed = false;

    public boolean isShowWayPointNewGuidebubble = false;
    public boolean isShowWayPointCompleteButton = false;

    // 是否允许城市列表上面的tab可选择的active态，
    public boolean isNeedEnableClickCityTopTab = false;

    /**
     * Starts as an empty list, so it is not null unless a caller reassigns it.
     */
    public ArrayList<WayPointDataPair> wayPointDataPairList = new ArrayList();

    /**
     * Header types run from 1 to 5. headerShowType starts at 0, which matches none of them until
     * it is set.
     */
    public static final int HEADER_TYPE_DEFAULT = 0X1;
    public static final int HEADER_TYPE_SEARCH = 0X2;
    public static final int HEADER_TYPE_CONFIRM = 0X3;
    public static final int HEADER_TYPE_DESTINATION = 0X4;
    public static final int HEADER_TYPE_WAYPOINT = 0X5;

    public int headerShowType;

    public boolean isShowTipsInDepartureConfirmPage = false;

    /**
     * Stores the caller's list itself, so later changes the caller makes to that list show through
     * getCities.
     */
    public void setCities(ArrayList<C> cities) {
        this.cities = cities;
    }

    public ArrayList<C> getCities() {
        return cities;
    }

    /**
     * True only when the pair exists and its rpcPoi exists and passes RpcPoi.isValid.
     */
    public boolean isStartPoiValid() {
        return startPoiAddressPair != null && startPoiAddressPair.isRpcPoiValid();
    }

    public boolean isEndPoiValid() {
        return endPoiAddressPair != null && endPoiAddressPair.isRpcPoiValid();
    }

    /**
     * Delegates to copyParam, which catches CloneNotSupportedException and returns null instead,
     * so this override never passes that exception on.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return copyParam();
    }

    /**
     * Copies through super.clone and casts the result. On CloneNotSupportedException it prints the
     * stack trace and returns null, so callers must handle null.
     */
    public PoiSelectParam copyParam() {
        PoiSelectParam poiSelectParam = null;
        try {
            poiSelectParam = (PoiSelectParam) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return poiSelectParam;

    }

    /**
     * 在公共参数基础上加入用户信息和搜索标识
     */
    public Map<String, Object> buildParams(Context context) {
        // Starts from getCommonParams and adds token and user_id only when the callback returns
        // non-empty values. getToken and getUserId are each called twice: once to test and once to
        // store.
        Map<String, Object> params = getCommonParams(context);
        if (getUserInfoCallback != null) {
            if (!TextUtils.isEmpty(getUserInfoCallback.getToken())) {
                params.put("token", getUserInfoCallback.getToken());
            }
            if (!TextUtils.isEmpty(getUserInfoCallback.getUserId())) {
                params.put("user_id", getUserInfoCallback.getUserId());
            }
        }
        // With isSearch set to 1 and an empty token, the map gains is_search=1 and no token key.
        if (isSearch > 0) {
            params.put("is_search", isSearch);
        }
        return params;
    }

    /**
     * Returns an empty string when there is no callback; otherwise the callback's value is
     * returned unchanged, null included.
     */
    public String getUserId() {
        String userId = "";
        if (getUserInfoCallback != null) {
            userId = getUserInfoCallback.getUserId();
        }
        return userId;
    }
}
