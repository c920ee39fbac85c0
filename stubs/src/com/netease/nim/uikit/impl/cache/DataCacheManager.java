// Stand-in for the NetEase IM UIKit cache manager: its log line for cache changes.
package com.netease.nim.uikit.impl.cache;

import java.util.List;

public class DataCacheManager {
    public static void Log(List<String> accounts, String event, String tag) {
        android.util.Log.i(tag, event + ", count=" + (accounts == null ? 0 : accounts.size()) + (accounts == null ? "" : " " + accounts));
    }
}
