// Stand-in for Baidu map SDK's GeoCoder. There is no map data here, only the configured device position
// (see com.baidu.location.DevicePosition): reverse geocoding answers any point with that position's city,
// district and address; geocoding finds an address in that city at that position, and any other city of
// the table stubs/cities.properties (or the file named by the system property "baidu.cities.file";
// UTF-8 lines city=lat,lng) at that city's position. Answers come on the main thread.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.location.DevicePosition;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.model.LatLng;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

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
                found ? new LatLng(position.latitude, position.longitude) : cityPosition(option.city), option.address);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) mListener.onGetGeoCodeResult(result);
            }
        });
        return true;
    }

    /** The position of the city in the city table, or null when the table doesn't have it. */
    private static LatLng cityPosition(String city) {
        Properties table = new Properties();
        try (Reader in = new InputStreamReader(new FileInputStream(System.getProperty("baidu.cities.file", "stubs/cities.properties")),
                StandardCharsets.UTF_8)) {
            table.load(in);
        } catch (IOException e) {
            return null;
        }
        for (String name : table.stringPropertyNames()) {
            if (!matches(name, city)) continue;
            String[] at = table.getProperty(name).split(",");
            return new LatLng(Double.parseDouble(at[0].trim()), Double.parseDouble(at[1].trim()));
        }
        return null;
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
