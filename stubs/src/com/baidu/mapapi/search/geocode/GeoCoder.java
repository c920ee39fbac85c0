// Stand-in for Baidu map SDK's GeoCoder. There is no map data here, only the configured device position
// (see com.baidu.location.DevicePosition): reverse geocoding answers any point with that position's city,
// district and address; geocoding finds an address only in that city, at that position. Answers come on
// the main thread.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.location.DevicePosition;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.model.LatLng;

public class GeoCoder {
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener mListener;

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        if (!SDKInitializer.isInitialized()) {
            throw new IllegalStateException("call SDKInitializer.initialize(Context) first");
        }
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        mListener = listener;
    }

    public boolean geocode(GeoCodeOption option) {
        if (option == null || (option.city == null && option.address == null)) return false;
        DevicePosition position = DevicePosition.read();
        boolean found = position != null && position.city != null
                && (matches(position.city, option.city) || matches(position.city, option.address));
        final GeoCodeResult result = new GeoCodeResult(
                found ? new LatLng(position.latitude, position.longitude) : null, option.address);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) mListener.onGetGeoCodeResult(result);
            }
        });
        return true;
    }

    /** "北京" matches "北京市" and the other way round. */
    private static boolean matches(String city, String asked) {
        if (asked == null || asked.isEmpty()) return false;
        String c = city.endsWith("市") ? city.substring(0, city.length() - 1) : city;
        return asked.contains(c) || city.contains(asked);
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        if (option == null || option.location == null) return false;
        DevicePosition position = DevicePosition.read();
        ReverseGeoCodeResult.AddressComponent detail = null;
        if (position != null && position.city != null) {
            detail = new ReverseGeoCodeResult.AddressComponent();
            detail.city = position.city;
            detail.district = position.district;
        }
        final ReverseGeoCodeResult result = new ReverseGeoCodeResult(option.location, detail,
                position == null ? null : position.address);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) mListener.onGetReverseGeoCodeResult(result);
            }
        });
        return true;
    }

    public void destroy() {
        mListener = null;
        mHandler.removeCallbacksAndMessages(null);
    }
}
