/*
 * Reads the brand's ids, flags and strings from the app's resources through the app context held
 * by ActivityStack. getConfig builds a new HotMapConfig at each call, so getAppId, getCompanyId
 * and getPackageName each read the resources again. The other getters read one resource each.
 * Every call needs the app context to be there.
 */
package com.didi.sdk.business.api;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.peltelin.driver.R;

/**
 * The brand this app is built for: its ids and looks, read from the brand settings
 * (res/values/brand.xml).
 */
public class HotMapConfigHolder {
    private static final HotMapConfigHolder INSTANCE = new HotMapConfigHolder();

    /**
     * The same object getInstance returns, for callers that read a field.
     */
    public static final HotMapConfigHolder instance = INSTANCE;

    public static HotMapConfigHolder getInstance() {
        return INSTANCE;
    }

    public static HotMapConfig current() {
        return INSTANCE.getConfig();
    }

    /**
     * A new object at each call, so a caller that needs several ids can keep one and read the
     * resources once.
     */
    public HotMapConfig getConfig() {
        return new HotMapConfig(ActivityStack.getInstance().getAppContext());
    }

    public String getAppId() {
        return getConfig().appId;
    }

    public String getCompanyId() {
        return getConfig().companyId;
    }

    public String getPackageName() {
        return getConfig().packageName;
    }

    /** Whether the brand has the hot-map look (res/values bool brand_hot_map_enabled). */
    public boolean isEnabled() {
        return ActivityStack.getInstance().getAppContext().getResources().getBoolean(R.bool.brand_hot_map_enabled);
    }

    /** Whether the home screens have the fun-order look (bool brand_fun_order_style). */
    public boolean isFunOrderStyle() {
        return ActivityStack.getInstance().getAppContext().getResources().getBoolean(R.bool.brand_fun_order_style);
    }

    /** The news line shown when the hot map's broadcast has no title. */
    public String getNewsBroadcastDefault() {
        return ActivityStack.getInstance().getAppContext().getString(R.string.brand_news_broadcast_default);
    }

    public String getCurrencySymbol() {
        return ActivityStack.getInstance().getAppContext().getString(R.string.brand_currency_symbol);
    }

    public boolean isBaichuanEnabled() {
        return ActivityStack.getInstance().getAppContext().getResources().getBoolean(R.bool.brand_baichuan_enabled);
    }

    public String getBaichuanAppId() {
        return ActivityStack.getInstance().getAppContext().getString(R.string.brand_baichuan_app_id);
    }

    public static class HotMapConfig {
        /**
         * Kept so bizType, accessKeyId, appMarketChannel and textCursorColor read their resources
         * when called, while the three ids are read once in the constructor.
         */
        private final Context context;
        public final String appId;
        public final String companyId;
        public final String packageName;

        /**
         * Package-private, so code outside this package gets one through getConfig or current.
         */
        HotMapConfig(Context context) {
            this.context = context;
            appId = context.getString(R.string.brand_app_id);
            companyId = context.getString(R.string.brand_company_id);
            packageName = context.getPackageName();
        }

        public int bizType() {
            return context.getResources().getInteger(R.integer.brand_biz_type);
        }

        public String accessKeyId() {
            return context.getString(R.string.brand_access_key_id);
        }

        /**
         * The same value as the companyId field, for callers that use a method.
         */
        public String companyId() {
            return companyId;
        }

        public String appMarketChannel() {
            return context.getString(R.string.brand_app_market_channel);
        }

        public int textCursorColor() {
            // ContextCompat resolves the colour on every API level, using the context's theme
            // where the platform supports it.
            return ContextCompat.getColor(context, R.color.brand_text_cursor);
        }
    }
}
