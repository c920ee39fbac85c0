// Stand-in for Baidu map SDK's com.baidu.mapapi.SDKInitializer. As in the SDK, map services
// (GeoCoder.newInstance) refuse to work before initialize(Context) has been called.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    private static Context sContext;

    public static void initialize(Context context) {
        sContext = context.getApplicationContext();
    }

    public static boolean isInitialized() {
        return sContext != null;
    }
}
