package com.sdk.poibase;

import com.sdk.poibase.model.search.SearchResult;

/**
 * 出发地/目的地搜索结果监听
 */
public interface SearchResultListener {
    /**
     * 出发地/目的地搜索结果回调接口
     */
    void onSearchResult(SearchResult searchResult);
}
