/*
 * Wraps Baidu location and geocoding in callbacks. initLocationOption starts a LocationClient,
 * takes the first fix, stores its coordinates in UserHelper and then calls reverse, which stores
 * the city and passes the address on. The forward lookup and the two map hand-offs work on their
 * own. Each client and GeoCoder is created per call and torn down inside its own callback, so
 * nothing stays registered once a result arrives.
 */
package com.selvobex.jiaoyu.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.selvobex.jiaoyu.helper.UserHelper;

/**
 * Baidu location: one fix of where the phone is (saved as the lat/lng every request sends), its
 * city, address look-ups, and hand-over to Baidu Maps.
 */
public class LocationUtils {

    /**
     * onSuccess comes first with the raw fix. onAddressResult follows only for an accepted fix,
     * and its result may be null.
     */
    public interface OnLocationResultListener {
        void onSuccess(BDLocation location);

        void onAddressResult(ReverseGeoCodeResult result);
    }

    public interface OnGetLatLngFromAddressListener {
        void onSuccess(String lng, String lat);
    }

    /**
     * Takes one location fix, stores it, reports it, then reports its reverse-geocoded address
     * (the city is stored as the location city).
     */
    public static void initLocationOption(Context context, final OnLocationResultListener listener) {
        final LocationClient client = new LocationClient(context.getApplicationContext());
        LocationClientOption option = new LocationClientOption();
        // bd09ll is Baidu's lat/lng system; the map URIs below declare the same type, so stored
        // coordinates can go straight into them.
        option.setCoorType("bd09ll");
        client.setLocOption(option);
        client.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                // Unregisters and stops on the first callback, so a call takes one fix only, even
                // when that fix failed.
                client.unRegisterLocationListener(this);
                client.stop();
                if (location == null) return;
                int type = location.getLocType();
                // Only GPS, network and offline fixes are accepted. Any other type ends the call
                // with nothing stored and no listener callback.
                if (type != BDLocation.TypeGpsLocation && type != BDLocation.TypeNetWorkLocation
                        && type != BDLocation.TypeOffLineLocation) return;
                UserHelper.setLatitude(String.valueOf(location.getLatitude()));
                UserHelper.setLongitude(String.valueOf(location.getLongitude()));
                if (listener != null) listener.onSuccess(location);
                // The reverse lookup starts after the values are stored and onSuccess has run, so
                // callers see the coordinates before the address.
                reverse(new LatLng(location.getLatitude(), location.getLongitude()), listener);
            }
        });
        client.start();
    }

    private static void reverse(LatLng latLng, final OnLocationResultListener listener) {
        final GeoCoder coder = GeoCoder.newInstance();
        coder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult result) {
            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
                // Destroyed first, so the coder is released even if the listener throws.
                coder.destroy();
                // The city is stored only when it is non-empty, so a failed lookup keeps the city
                // stored earlier.
                if (result != null && result.getAddressDetail() != null && !StringUtil.isEmpty(result.getAddressDetail().city)) {
                    UserHelper.setLocationCity(result.getAddressDetail().city);
                }
                // Called even when result is null or has no detail, so listeners must check it.
                if (listener != null) listener.onAddressResult(result);
            }
        });
        coder.reverseGeoCode(new ReverseGeoCodeOption().location(latLng));
    }

    /**
     * Looks up the coordinates of an address in a city; nothing is reported when it isn't found.
     */
    public static void getLatLngFromAddressNet(String city, String address, final OnGetLatLngFromAddressListener listener) {
        final GeoCoder coder = GeoCoder.newInstance();
        coder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult result) {
                coder.destroy();
                // When there is no location the address wasn't found, and the listener is never
                // called.
                if (result == null || result.getLocation() == null) return;
                LatLng p = result.getLocation();
                // Longitude comes first, matching the listener's (lng, lat) parameters.
                listener.onSuccess(String.valueOf(p.longitude), String.valueOf(p.latitude));
            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
            }
        });
        coder.geocode(new GeoCodeOption().city(city).address(address));
    }

    /**
     * Baidu Maps route (driving) to the point; the web map when the app isn't installed.
     */
    public static void goAddress(Activity activity, String lng, String lat) {
        // Null or empty coordinates show a toast instead of opening a map.
        if (StringUtil.isEmpty(lng) || StringUtil.isEmpty(lat)) {
            ToastUtil.toast("暂无位置信息");
            return;
        }
        // Both URIs put latitude before longitude and mark the point as bd09ll; the web URL also
        // passes the package name as src.
        open(activity, "baidumap://map/direction?destination=latlng:" + lat + "," + lng + "|name:目的地&coord_type=bd09ll&mode=driving",
                "http://api.map.baidu.com/direction?destination=latlng:" + lat + "," + lng + "|name:目的地&coord_type=bd09ll&mode=driving&region=&output=html&src=" + activity.getPackageName());
    }

    /**
     * Baidu Maps with a marker at the point; the web map when the app isn't installed.
     */
    public static void goMapLocation(Activity activity, String lng, String lat) {
        if (StringUtil.isEmpty(lng) || StringUtil.isEmpty(lat)) {
            ToastUtil.toast("暂无位置信息");
            return;
        }
        open(activity, "baidumap://map/marker?location=" + lat + "," + lng + "&title=位置&coord_type=bd09ll",
                "http://api.map.baidu.com/marker?location=" + lat + "," + lng + "&title=位置&coord_type=bd09ll&output=html&src=" + activity.getPackageName());
    }

    private static void open(Activity activity, String appUri, String webUrl) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(appUri));
        // resolveActivity returns null when no installed app handles the baidumap scheme, and that
        // switches to the web URL.
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(webUrl));
        }
        activity.startActivity(intent);
    }
}
