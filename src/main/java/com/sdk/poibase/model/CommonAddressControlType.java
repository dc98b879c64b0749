package com.sdk.poibase.model;

/**
 * How the common-address control shows.
 */
public enum CommonAddressControlType {
}
