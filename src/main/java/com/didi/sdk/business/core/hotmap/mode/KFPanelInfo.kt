package com.didi.sdk.business.core.hotmap.mode

/** The hot map's panel: its rows, each of a type (RecommendListAdapter's TYPE_*) with its data. */
class KFPanelInfo {
    interface IMultiItemType {
        val itemType: Int
        val data: Any?
    }

    class Item(override val itemType: Int, override val data: Any?) : IMultiItemType
}
