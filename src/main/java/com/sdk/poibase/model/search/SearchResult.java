/*
 * Declares no fields or methods of its own, so its instances carry no data.
 */
package com.sdk.poibase.model.search;

public class SearchResult {
}
