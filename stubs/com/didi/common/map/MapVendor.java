// Stand-in for the map SDK's vendor list (com.didi.common.map), a host.
package com.didi.common.map;

public enum MapVendor {
    DIDI,
    GOOGLE
}
