/*
 * Collects first-occurrence timings and coordinates from map start-up, location, pin and product
 * steps into one shared map, then sends them as a single tracking event. A process-wide instance
 * comes from getInstance, and every instance method is synchronized on it, so threads update
 * params one at a time. Each record method writes its values only while its guard key is absent,
 * so the first call wins until reset clears the map. reportMapElements, also called from
 * recordAnnotationUpdate, fills absent time keys with -1 and sends the event at most once per
 * reset.
 */
package com.sdk.poibase;

import com.didichuxing.omega.sdk.Omega;
import com.didichuxing.omega.sdk.common.record.Event;

import java.util.HashMap;
import java.util.Map;

/**
 * 监控Omega日志
 */
public class PoiMetrics  {

    /**
     * Created lazily under the class lock in getInstance and never replaced afterwards.
     */
    private static PoiMetrics INSTANCE;

    /**
     * Keys of params; putAllAttrs sends them unchanged as the event's attribute names.
     */
    public static final String APP_LAUNCH_TYPE = "app_launch_type";
    public static final String APP_LAUNCH_TIME = "app_launch_time";
    public static final String SPLASH_START_TIME = "splash_start_time";
    public static final String MAIN_ACTIVITY_CREATE_TIME = "mainactivity_create_time";
    public static final String MAPFRAGMENT_CREATE_TIME = "mapfragment_create_time";
    public static final String MAIN_ACTIVITY_ONSTART_TIME = "mainactivity_onstart_time";
    public static final String MAP_CREATE_TIME = "map_create_time";
    public static final String MAP_INITIALIZE_TIME = "map_initialize_time";
    public static final String MAP_SHOW_TIME = "map_show_time";

    public static final String LOC_START_TIME = "loc_start_time";
    public static final String LOC_FIRST_CALLBACK_TIME = "loc_first_callback_time";
    public static final String LOC_FIRST_ERR_CODE = "loc_first_err_code";
    public static final String LOC_FIRST_ERR_TIME = "loc_first_err_time";
    public static final String LOC_FIRST_SHOW_TIME = "loc_first_show_time";
    public static final String LOC_FIRST_SHOW_LNG = "loc_first_show_lng";
    public static final String LOC_FIRST_SHOW_LAT = "loc_first_show_lat";
    public static final String ANNOTATION_UPDATE_LNG = "annotation_update_lng";
    public static final String ANNOTATION_UPDATE_LAT = "annotation_update_lat";
    public static final String ANNOTATION_UPDATE_TIME = "annotation_update_time";

    public static final String PRODUCTID = "productid";
    public static final String ADD_PRODUCTID_TIME = "add_productid_time";
    public static final String PIN_REQUEST_TIME = "pin_request_time";
    public static final String PIN_REQUEST_LNG = "pin_request_lng";
    public static final String PIN_REQUEST_LAT = "pin_request_lat";
    public static final String PIN_RESPONSE_TIME = "pin_response_time";
    public static final String PIN_RESPONSE_LNG = "pin_response_lng";
    public static final String PIN_RESPONSE_LAT = "pin_response_lat";
    public static final String PIN_RESPONSE_STATE = "pin_response_state";
    /**
     * No recorder in this class sets this key; only recordTime with this key can store it,
     * otherwise the report sends -1.
     */
    public static final String INTERNAL_MAP_INITIALIZED_TIME = "internal_map_initialized_time";

    public static final String MAPVIEW_ADJUST_COUNT = "mapview_adjust_count";
    public static final String MAPVIEW_ADJUST_END_TIME = "mapview_adjust_end_time";
    public static final String BUBBLE_SHOW_TIME = "bubble_show_time";

    public static final String BUBBLE_ETA_SHOW_TIME = "bubble_eta_show_time";
    public static final String BUBBLE_ETA_SHOW_CONTENT = "bubble_eta_show_content";

    public static final String HOT = "hot";
    public static final String COLD = "cold";
    public static final String LOCATIONPOI_RESPONSE_CODE = "locationpoi_response_code";
    public static final String LOCATIONPOI_RESPONSE_TIME = "locationpoi_response_time";

    // 请求locationpoi
    public static final String LOCATIONPOI_REQUEST_TIME = "locationpoi_request_time";

    public static final String PIN_RESULT_LNG1 = "pin_result_lng1";
    public static final String PIN_RESULT_LAT1 = "pin_result_lat1";
    public static final String PIN_RESULT_LNG2 = "pin_result_lng2";
    public static final String PIN_RESULT_LAT2 = "pin_result_lat2";
    public static final String PIN_RESULT_LNG3 = "pin_result_lng3";
    public static final String PIN_RESULT_LAT3 = "pin_result_lat3";

    /**
     * Stored once as the int passed to recordMapVendor.
     */
    public static final String MAP_VENDOR = "map_vendor";

    private static final String MAP_ELEMENT_SHOW_TIME = "map_element_show_time";

    /**
     * Tag and key=value pattern that recordTime uses for its log line.
     */
    private static final String OMEGA_TAG = "Track";

    private static final String TIME_FORMAT = "%s=%s";

    /**
     * Set once the event is sent, so later reportMapElements calls only fill placeholders; reset
     * clears it.
     */
    private boolean reported = false;

    /**
     * Values are Long milliseconds from currentTimeMillis or caller timestamps, doubles for
     * coordinates, ints for codes and ids, and Integer -1 for placeholders.
     */
    private Map<String, Object> params = new HashMap<>();

    private PoiMetrics(){

    }

    public static synchronized PoiMetrics getInstance(){
        if(INSTANCE == null){
            INSTANCE = new PoiMetrics();
        }
        return INSTANCE;
    }

    /**
     * Logs every call, but stores only the first time seen for the key, so repeated calls never
     * move a recorded time.
     */
    public synchronized void recordTime(String key){
        long time = System.currentTimeMillis();
        PoiLogger.log(OMEGA_TAG, TIME_FORMAT, key, time);
        if(!params.containsKey(key)){
            params.put(key, time);
        }
    }

    public synchronized void init(){
        if(params == null) return;
    }

    /**
     * Guarded by APP_LAUNCH_TYPE, so a second launch type is ignored until reset; the launch time
     * is taken at the moment the type is first stored.
     */
    public synchronized void recordAppLaunch(String type){
        if(params.get(APP_LAUNCH_TYPE) == null){
            params.put(APP_LAUNCH_TYPE, type);
            long timestamp = System.currentTimeMillis();
            params.put(APP_LAUNCH_TIME, timestamp);
        }
    }

    /**
     * These three recorders guard on their own time key. Once reportMapElements has written -1 for
     * a missing key, a later call cannot replace it until reset.
     */
    public synchronized void recordMapCreate(){
        if(params.get(MAP_CREATE_TIME) == null){
            params.put(MAP_CREATE_TIME, System.currentTimeMillis());
        }
    }

    public synchronized void recordMapInitialize(){
        if(params.get(MAP_INITIALIZE_TIME) == null){
            params.put(MAP_INITIALIZE_TIME, System.currentTimeMillis());
        }
    }

    public synchronized void recordMapShow(){
        if(params.get(MAP_SHOW_TIME) == null){
            params.put(MAP_SHOW_TIME, System.currentTimeMillis());
        }
    }

    public synchronized void recordMapVendor(int map_vendor) {
        if(params.get(MAP_VENDOR) == null){
            params.put(MAP_VENDOR, map_vendor);
        }
    }

    /**
     * Guards on the longitude key, which reportMapElements never fills. A call after a report can
     * still overwrite a -1 LOC_FIRST_SHOW_TIME, but the event already sent keeps the -1.
     */
    public synchronized void recordLocFirstShow(double lng, double lat){
        if(params.get(LOC_FIRST_SHOW_LNG) == null){
            params.put(LOC_FIRST_SHOW_LNG, lng);
            params.put(LOC_FIRST_SHOW_LAT, lat);
            params.put(LOC_FIRST_SHOW_TIME, System.currentTimeMillis());
        }
    }

    /**
     * Takes the time from the caller's timestamp rather than the clock, unlike the map and
     * location recorders.
     */
    public synchronized void recordPinRequest(double lng, double lat, long timestamp){
        if(params.get(PIN_REQUEST_LNG) == null){
            params.put(PIN_REQUEST_LNG, lng);
            params.put(PIN_REQUEST_LAT, lat);
            params.put(PIN_REQUEST_TIME, timestamp);
        }
    }

    /**
     * The longitude, latitude, state and time are written together under the longitude guard, so
     * they always come from the same call.
     */
    public synchronized void recordPinResponse(double lng, double lat, int state, long timestamp){
        if(params.get(PIN_RESPONSE_LNG) == null){
            params.put(PIN_RESPONSE_LNG, lng);
            params.put(PIN_RESPONSE_LAT, lat);
            params.put(PIN_RESPONSE_STATE, state);
            params.put(PIN_RESPONSE_TIME, timestamp);
        }
    }

    /**
     * Guarded by the latitude key; slots 1 to 3 are independent, so each keeps its own first
     * result.
     */
    public synchronized void recordPinResult1(double lng, double lat) {
        if(params.get(PIN_RESULT_LAT1) == null){
            params.put(PIN_RESULT_LAT1, lat);
            params.put(PIN_RESULT_LNG1, lng);
        }
    }

    public synchronized void recordPinResult2(double lng, double lat){
        if(params.get(PIN_RESULT_LAT2) == null){
            params.put(PIN_RESULT_LAT2, lat);
            params.put(PIN_RESULT_LNG2, lng);
        }
    }

    public synchronized void recordPinResult3(double lng, double lat){
        if(params.get(PIN_RESULT_LAT3) == null){
            params.put(PIN_RESULT_LAT3, lat);
            params.put(PIN_RESULT_LNG3, lng);
        }
    }

    /**
     * Stores values only on the first call, but calls reportMapElements on every call; the send
     * still happens at most once per reset.
     */
    public synchronized void recordAnnotationUpdate(double lng, double lat, long timestamp) {
        if(params.get(ANNOTATION_UPDATE_LNG) == null){
            params.put(ANNOTATION_UPDATE_LNG, lng);
            params.put(ANNOTATION_UPDATE_LAT, lat);
            params.put(ANNOTATION_UPDATE_TIME, timestamp);
        }

        reportMapElements();
    }

    /**
     * Guarded by PRODUCTID, so the first product id and the time it was added stay until reset.
     */
    public synchronized void recordProductId(int productId){
        if(params.get(PRODUCTID) == null){
            params.put(PRODUCTID, productId);
            params.put(ADD_PRODUCTID_TIME, System.currentTimeMillis());
        }
    }

    public synchronized void recordLocFirstError(int errCode){
        if(params.get(LOC_FIRST_ERR_CODE) == null){
            params.put(LOC_FIRST_ERR_CODE, errCode);
            params.put(LOC_FIRST_ERR_TIME, System.currentTimeMillis());
        }
    }

    /**
     * The first response code and its arrival time win; later codes are dropped until reset.
     */
    public synchronized void recordLocationPoiResponse(int code){
        if(params.get(LOCATIONPOI_RESPONSE_CODE) == null) {
            params.put(LOCATIONPOI_RESPONSE_CODE, code);
            params.put(LOCATIONPOI_RESPONSE_TIME, System.currentTimeMillis());
        }
    }

    /**
     * Clears every recorded value and placeholder and re-arms the send, so the next cycle records
     * fresh first values.
     */
    public synchronized void reset(){
        params.clear();
        reported = false;
    }

    /**
     * Fills -1 for each of the ten time keys still absent, even after the event was sent. Keys
     * with no default, such as coordinates, codes or product id, appear in the event only if they
     * were recorded.
     */
    public synchronized void reportMapElements() {
        if (params.get(MAP_CREATE_TIME) == null) {
            params.put(MAP_CREATE_TIME, -1);
        }

        if (params.get(MAP_INITIALIZE_TIME) == null) {
            params.put(MAP_INITIALIZE_TIME, -1);
        }

        if (params.get(LOC_FIRST_SHOW_TIME) == null) {
            params.put(LOC_FIRST_SHOW_TIME, -1);
        }

        if (params.get(MAP_SHOW_TIME) == null) {
            params.put(MAP_SHOW_TIME, -1);
        }

        if (params.get(PIN_REQUEST_TIME) == null) {
            params.put(PIN_REQUEST_TIME, -1);
        }

        if (params.get(PIN_RESPONSE_TIME) == null) {
            params.put(PIN_RESPONSE_TIME, -1);
        }

        if (params.get(ANNOTATION_UPDATE_TIME) == null) {
            params.put(ANNOTATION_UPDATE_TIME, -1);
        }

        if (params.get(ADD_PRODUCTID_TIME) == null) {
            params.put(ADD_PRODUCTID_TIME, -1);
        }

        if (params.get(LOC_FIRST_ERR_TIME) == null) {
            params.put(LOC_FIRST_ERR_TIME, -1);
        }

        if (params.get(INTERNAL_MAP_INITIALIZED_TIME) == null) {
            params.put(INTERNAL_MAP_INITIALIZED_TIME, -1);
        }

        // Sends params as the attributes of one event with the network type added; the
        // placeholders are written first, so they are included.
        if (!reported) {
            Event event = Omega.newEvent(MAP_ELEMENT_SHOW_TIME);

            event.putAllAttrs(params);

            event.putNetType();

            Omega.trackEvent(event);

            reported = true;
        }
    }
}
