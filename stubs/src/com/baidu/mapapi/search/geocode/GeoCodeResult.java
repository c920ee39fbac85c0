// Stand-in for Baidu map SDK's GeoCodeResult: the point found for an address.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;

public class GeoCodeResult {
    private final LatLng location;
    private final String address;

    GeoCodeResult(LatLng location, String address) {
        this.location = location;
        this.address = address;
    }

    /** Null when the address was not found. */
    public LatLng getLocation() {
        return location;
    }

    public String getAddress() {
        return address;
    }
}
