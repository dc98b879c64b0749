/*
 * Holds the county-region setting parsed from JSON by Gson, and moves the selected counties
 * between it and an H5 page as JSON. The page reads the current choice through
 * getH5CallbackCountyInfoJson and sends a new one through updateCountyInfoByH5, which replaces
 * chooseCountyInfo in place. getSubmitSelectCountyValues then serialises that choice for
 * submission, but only while isOpen is true. The nested classes mirror the JSON path setting_items
 * → county_region → county_info → choose_county_info, and two of them build display text from it.
 */
package com.didi.sdk.business.core.modesettings.model

import com.didi.sdk.business.core.modesettings.R
import com.didi.sdk.tools.utils.StringUtils
import com.didi.sdk.tools.utils.ktx.getString
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class CountyOrder (
    @SerializedName("setting_items")
    val settingItems: SettingItems?
) : Serializable {

    /**
     * 根据H5回传的选中的县域覆盖当前的选中县域
     */
    fun updateCountyInfoByH5(countyInfoJson: String?) {
        if (countyInfoJson == null || StringUtils.isEmpty(countyInfoJson)) {
            return
        }
        // If the parsed object has no chooseCountyInfo, or any link from settingItems down to
        // countyInfo is null, the current selection stays unchanged.
        Gson().fromJson<CountyH5BridgeInfo>(countyInfoJson, CountyH5BridgeInfo::class.java)?.let {
            it.chooseCountyInfo?.let { newChooseCountyInfo ->
                this.settingItems?.countyRegion?.countyInfo?.chooseCountyInfo = newChooseCountyInfo
            }
        }
    }

    /**
     * 获取当前选中的县域信息返回给H5
     */
    fun getH5CallbackCountyInfoJson(): String {
        return try {
            // Any exception during serialisation yields an empty string rather than propagating to
            // the H5 caller.
            Gson().toJson(CountyH5BridgeInfo(settingItems?.countyRegion?.countyInfo?.chooseCountyInfo))
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * 获取提交的选中的县域値
     */
    fun getSubmitSelectCountyValues(): String {
        val countyRegion = this.settingItems?.countyRegion
        // A null isOpen counts as closed, so a closed region always submits an empty string.
        return if (countyRegion != null && countyRegion.isOpen == true) {
            val chooseCountyInfo = countyRegion.countyInfo?.chooseCountyInfo
            if (chooseCountyInfo != null) {
                try {
                    // This return leaves the function directly; if serialisation throws, the catch
                    // value is discarded and execution falls through to the empty string below.
                    return Gson().toJson(chooseCountyInfo)
                } catch (e: Exception) {
                    ""
                }
            }
            ""
        } else {
            ""
        }
    }

    class SettingItems (
        @SerializedName("county_region")
        val countyRegion: CountyRegion?,
    ) : Serializable

    class CountyRegion (
        @SerializedName("open_button_desc")
       val openButtonDesc: String?,
        @SerializedName("open_recommend_icon")
        val openRecommendIcon: String?,
        @SerializedName("county_info")
        val countyInfo: CountyInfo?,
    ) : Serializable, Switch() {
        fun getOpenButtonDescResult(): String? {
            // The chosen format gets the market county description as its argument, or empty text
            // when that description is missing.
            val descFormat: String? = if (!StringUtils.isEmpty(openButtonDesc)) openButtonDesc else getString(R.string.hh_modesettings_open_button_desc)
            val values = this.countyInfo?.chooseCountyInfo?.marketCountyInfo?.countyDesc ?: ""
            return descFormat?.let { String.format(it, values) }
        }
    }

    class CountyInfo (
        @SerializedName("link")
        val link: String?,
        @SerializedName("choose_county_desc")
        var chooseCountyDesc: String?,
        @SerializedName("choose_county_info")
        var chooseCountyInfo: ChooseCountyInfo?
    ) : Serializable {
        fun getChooseCountyDescResult(): String {
            // The non-null assertion is reached only after isEmpty has returned false for
            // chooseCountyDesc.
            val descFormat: String = if (StringUtils.isEmpty(chooseCountyDesc)) getString(R.string.hh_modesettings_selected_county_desc) else chooseCountyDesc!!
            val values = this.chooseCountyInfo?.getSelectValues()
            return if (!StringUtils.isEmpty(values)) String.format(descFormat, values) else ""
        }
    }

    class ChooseCountyInfo (
        @SerializedName("market_county_info")
        val marketCountyInfo: CountyModel?,
        @SerializedName("county_region_list")
        val countyRegionList: ArrayList<CountyModel>?
    ) : Serializable {
        fun getSelectValues(): String? {
            // Entries with descriptions "A", null and "B" give "A、B"; a null list gives null, and
            // an empty list gives an empty string.
            return countyRegionList?.filter { !StringUtils.isEmpty(it.countyDesc) }?.joinToString(separator = "、", transform = {it.countyDesc.toString()})
        }
    }

    class CountyModel (
        @SerializedName("county_id")
        val countyId: String?,
        @SerializedName("county_desc")
        val countyDesc: String?
    ) : Serializable

}
