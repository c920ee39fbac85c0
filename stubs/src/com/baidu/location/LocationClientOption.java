// Stand-in for Baidu location SDK's com.baidu.location.LocationClientOption. GPS and the coordinate
// type are kept but change nothing: the position comes from the settings file (see DevicePosition).
package com.baidu.location;

public class LocationClientOption {
    boolean isNeedAddress;
    int scanSpan;
    boolean openGps;
    String coorType = "bd09ll";

    public void setIsNeedAddress(boolean isNeedAddress) {
        this.isNeedAddress = isNeedAddress;
    }

    /** Milliseconds between reports; below 1000 a started client reports once. */
    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }

    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }
}
