// Stand-in for Baidu location SDK's com.baidu.location.BDLocation: one location fix.
package com.baidu.location;

public class BDLocation {
    /** A GPS fix; the stand-in never makes one. */
    public static final int TypeGpsLocation = 61;
    /** A fix from the offline database; the stand-in never makes one. */
    public static final int TypeOffLineLocation = 66;
    /** A fix was made (from the configured position). */
    public static final int TypeNetWorkLocation = 161;
    /** No position could be had. */
    public static final int TypeServerError = 167;

    private final int locType;
    private final double latitude;
    private final double longitude;
    private final String city;
    private final String district;
    private final String addrStr;

    BDLocation(DevicePosition position, boolean withAddress) {
        locType = position == null ? TypeServerError : TypeNetWorkLocation;
        latitude = position == null ? Double.MIN_VALUE : position.latitude;
        longitude = position == null ? Double.MIN_VALUE : position.longitude;
        city = position != null && withAddress ? position.city : null;
        district = position != null && withAddress ? position.district : null;
        addrStr = position != null && withAddress ? position.address : null;
    }

    public int getLocType() {
        return locType;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getAddrStr() {
        return addrStr;
    }
}
