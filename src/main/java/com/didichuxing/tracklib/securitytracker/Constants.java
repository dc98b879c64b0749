/*
 * Groups the tracker's fixed values: storage and preference names, retry limits, numeric code
 * sets, size bounds and configuration keys. Each is held either in a nested interface or as a
 * public static final field. Members of a nested interface are implicitly public static final, so
 * every value here is a compile-time constant read as Constants.Group.NAME. Nothing in the class
 * has state or behavior.
 */
package com.didichuxing.tracklib.securitytracker;

/**
 * Internal SDK constants of the SecurityTracker.
 */
public class Constants {

    /**
     * mmkv names
     */
    public interface MmkvName {
        String NAME = "security_tracker_mmkv";
    }

    /**
     * Storage names
     */
    public interface StorageName {
        String REQUESTS_NAME = "security_tracker_requests";
        String DATABASE_NAME = "security_tracker_database";
    }

    /**
     * These three limits are independent plain ints, and nothing here ties MAX_RETRY to MAX_COUNT,
     * so changing one does not adjust the others.
     */
    public interface RetryLimits {
        int MAX_RETRY = 3;
        int MAX_COUNT = 10;
        int RETRY_TIMEOUT_MS = 5000;
    }

    /**
     * The thresholds are symmetric around ZERO: MIN_VALUE and MAX_VALUE bound the range -200 to
     * 200, and LOW_VALUE and HIGH_VALUE sit halfway, at -100 and 100.
     */
    public interface ThresholdValues {
        int MAX_VALUE = 200;
        int MIN_VALUE = -200;
        int LOW_VALUE = -100;
        int HIGH_VALUE = 100;
        int ZERO = 0;
    }

    /**
     * SDK version tag
     */
    public static final String VERSION_TAG = "CJ-1.0.0";

    /**
     * The numbered codes are plain ints with a gap, since STATE_NINE follows STATE_FOUR with
     * nothing between them, and STATE_NONE is 0 like MODE_NONE below.
     */
    public interface StateCodes {
        int STATE_ONE = 1;
        int STATE_TWO = 2;
        int STATE_THREE = 3;
        int STATE_FOUR = 4;
        int STATE_NINE = 9;
        int STATE_NONE = 0;
    }

    public interface ModeCodes {
        int MODE_ONE = 1;
        int MODE_TWO = 2;
        int MODE_THREE = 3;
        int MODE_FOUR = 4;
        int MODE_FIVE = 5;
        int MODE_NONE = 0;
    }

    /**
     * Result codes span -2 to 4, with RESULT_ZERO between the negative and positive values.
     */
    public interface ResultCodes {
        int RESULT_ONE = 1;
        int RESULT_TWO = 2;
        int RESULT_THREE = 3;
        int RESULT_FOUR = 4;
        int RESULT_MINUS_ONE = -1;
        int RESULT_MINUS_TWO = -2;
        int RESULT_ZERO = 0;
    }

    /**
     * The level numbers rise with their names, LOW at 1 through HIGH at 3, so comparing the ints
     * orders the levels.
     */
    public interface LevelCodes {
        int LEVEL_LOW = 1;
        int LEVEL_MID = 2;
        int LEVEL_HIGH = 3;
    }

    /**
     * Char encoding
     */
    public static final String CHARSET_NAME = "UTF-8";

    /**
     * SharedPreferences names, keys and values
     */
    public static final String KEY_DRIVER_COUNTRY = "SP_KEY_DRIVER_COUNTRY";
    public static final String DRIVER_INFO_PREF = "SP_DRIVER_INFO";
    public static final String DRIVER_NAME_PREF = "SP_DRIVER_NAME";
    /**
     * NO_VALUE is the text -1 rather than a number, so comparing it with an int value needs
     * parsing first.
     */
    public static final String NO_VALUE = "-1";

    public static final String CALL_RECORD_PREF = "SP_CALL_RECORD";
    public static final String KEY_LAST_WARN_CITY = "SP_KEY_LAST_WARN_WARNING_CITY";
    public static final String KEY_WARN_DATA_VERSION = "SP_KEY_WARN_DATA_VERSION";
    public static final String KEY_WARN_DATA = "SP_KEY_WARN_DATA";
    public static final String DEVICE_ID_FILE = "device_id.txt";
    public static final String DEVICE_ID_COLUMN = "COLUMN_DEVICE_ID";
    public static final String DEVICE_ID_KEY = "device_id";
    /**
     * This value starts with a dot and only forms a full dotted name once it is appended to
     * another string.
     */
    public static final String DEVICE_ID_PROVIDER_SUFFIX = ".provider.securitytracker.deviceid";
    /**
     * Slashes at both ends let this sit between a base path and a file name without extra
     * separators; for example /data plus this plus device_id.txt gives
     * /data/security_tracker/device_id.txt.
     */
    public static final String SECURITY_TRACKER_DIR = "/security_tracker/";

    /**
     * Constants related to the hitchhiking source.
     */
    public interface HitchhikingBiz {
        /**
         * Biz type that, together with the hitchhiking app source, marks a hitchhiking driver
         */
        int HITCHHIKING_BIZ_TYPE = 259;
    }

    public static final String EVENT_BACKGROUND_PREF = "SP_EVENT_BACKGROUND";
    public static final String EVENT_PHONE_PREF = "SP_EVENT_PHONE";
    /**
     * DriverInfo prepends the driver id to this key and to KEY_DRIVER_COUNTRY before encoding it,
     * so each driver gets its own stored entry.
     */
    public static final String KEY_DRIVER_COORDINATE = "SP_KEY_DRIVER_COORDINATE";

    public interface SignCodes {
        int SIGN_ONE = 1;
        int SIGN_TWO = 2;
        int SIGN_THREE = 3;
        int SIGN_FOUR = 4;
        int SIGN_NEGATIVE = -1;
    }

    public interface BinaryFlags {
        int FLAG_ON = 1;
        int FLAG_OFF = 2;
    }

    public interface PairFlags {
        int PAIR_FIRST = 1;
        int PAIR_SECOND = 2;
    }

    /**
     * Config related constants
     */
    public interface ConfigKeys {
        String NETWORK_CACHE_KEY = "enable_network_cache";
        String LOG_ENABLED_KEY = "enable_log";
        String SENSOR_MODEL_CONFIG_KEY = "tracks_sensor_model_config";
        String OPEN_CONFIG_MAP_KEY = "tracks_open_config_map_android";
        String LIMIT_MAP_KEY = "tracks_config_limit_map";
        String COMMON_LIMIT_KEY = "omega_limit_common";
        String HEART_BEAT_LIMIT_KEY = "omega_limit_heart_beat";
        String BIZ_CONFIG_KEY = "tracks_biz_config_android";
        String EXEMPT_DISTRACTION_KEY = "tracks_open_exempt_distraction";

        /**
         * Each of these four enable values is 1.
         */
        int ENABLED_FLAG = 1;
        int ENABLED_ONE = 1;
        int ENABLED_TWO = 1;
        int ENABLED_THREE = 1;

        int VERSION_TWO = 2;

        int MAX_DEPTH_LEVEL = 4;

        /**
         * Every size constant here is a power of two, from SIZE_EIGHT at 8 up to MAX_BUFFER_LARGE
         * at 1024.
         */
        int MAX_CONFIG_SIZE = 128;
        int MAX_BUFFER_LARGE = 1024;
        int MAX_BUFFER_MEDIUM = 512;
        int MAX_BUFFER_SMALL = 256;

        int SIZE_SIXTEEN = 16;
        int SIZE_THIRTY_TWO = 32;
        int SIZE_SIXTY_FOUR = 64;
        int SIZE_THIRTY_TWO_B = 32;

        int SIZE_EIGHT = 8;
    }

}
