// Stand-in for Baidu map SDK's ReverseGeoCodeResult: the address found for a point.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;

public class ReverseGeoCodeResult {
    private final LatLng location;
    private final AddressComponent addressDetail;
    private final String address;

    ReverseGeoCodeResult(LatLng location, AddressComponent addressDetail, String address) {
        this.location = location;
        this.addressDetail = addressDetail;
        this.address = address;
    }

    public LatLng getLocation() {
        return location;
    }

    /** Null when no address was found. */
    public AddressComponent getAddressDetail() {
        return addressDetail;
    }

    public String getAddress() {
        return address;
    }

    public static class AddressComponent {
        public String city;
        public String district;
    }
}
