package com.sdk.poibase;

/**
 * The params an address page opens with.
 */
public class AddressParam<A, C> extends PoiSelectParam<A, C> {
    private static final long serialVersionUID = 1L;
}
