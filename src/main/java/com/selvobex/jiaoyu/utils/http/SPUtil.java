/*
 * Keeps one app-wide private SharedPreferences store for typed reads and writes, and also offers a
 * network connectivity check. The store is opened once, when the class loads, through the
 * application context, so every static method works on the same preferences file. put and get
 * choose the typed SharedPreferences call from the runtime class of the value or the default; the
 * typed getters skip that choice.
 */
package com.selvobex.jiaoyu.utils.http;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.selvobex.jiaoyu.app.MyApp;
import com.selvobex.jiaoyu.utils.StringUtil;

public class SPUtil {
    /**
     * Opened in the static initializer, so MyApp.getContext() must already return a context the
     * first time any SPUtil member is touched.
     */
    private static SharedPreferences spf = MyApp.getContext().getSharedPreferences("jiaoyu", Context.MODE_PRIVATE);

    private SPUtil() {
    }

    /**
     * Writes asynchronously through apply(). A null value or a string StringUtil.isEmpty rejects
     * is ignored, so an older value under the key stays in place. Values that are not String,
     * Long, Integer, Boolean or Float are not stored.
     */
    public static void put(String key, Object object) {

        if (object == null)
            return;

        if (object instanceof String) {
            String value = (String) object;
            if (!StringUtil.isEmpty(value)) {
                spf.edit().putString(key, value).apply();
            } else
                return;
        } else if (object instanceof Long) {
            spf.edit().putLong(key, (Long) object).apply();
        } else if (object instanceof Integer) {
            spf.edit().putInt(key, (Integer) object).apply();
        } else if (object instanceof Boolean) {
            spf.edit().putBoolean(key, (Boolean) object).apply();
        } else if (object instanceof Float) {
            spf.edit().putFloat(key, (Float) object).apply();
        }
    }

    /**
     * The default's class picks the getter: get("k", 0) reads an int and get("k", 0L) reads a
     * long. A null or unsupported default returns null. Reading a key with a type other than the
     * one it was stored with makes SharedPreferences throw ClassCastException.
     */
    public static Object get(String key, Object defaultObject) {

        if (defaultObject instanceof String) {
            return spf.getString(key, (String) defaultObject);
        } else if (defaultObject instanceof Long) {
            return spf.getLong(key, (Long) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return spf.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return spf.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return spf.getFloat(key, (Float) defaultObject);
        }

        return null;
    }

    public static void clearSpf() {
        // commit() writes synchronously before returning, unlike the apply() writes in put; remove
        // works the same way.
        spf.edit().clear().commit();
    }

    public static void remove(String key) {
        spf.edit().remove(key).commit();
    }

    public static String getString(String key, String defaul) {
        return spf.getString(key, defaul);
    }

    public static String getString(String key) {
        // A missing key comes back as an empty string, not null.
        return spf.getString(key, "");
    }

    public static int getInt(String key, int defaul) {
        return spf.getInt(key, defaul);
    }

    public static long getLong(String key, long defaul) {
        return spf.getLong(key, defaul);
    }

    public static float getFloat(String key, float defaul) {
        return spf.getFloat(key, defaul);
    }

    public static boolean getBoolean(String key, boolean defaul) {
        return spf.getBoolean(key, defaul);
    }

    /**
     * Returns true at the first network from getAllNetworkInfo whose state is CONNECTED. A missing
     * connectivity service, a null array or no connected entry gives false.
     */
    public static boolean isNetworkAvalible(Context ctx) {
        ConnectivityManager cm = (ConnectivityManager) ctx
                .getSystemService(ctx.CONNECTIVITY_SERVICE);
        if (cm == null)
            return false;
        else {

            NetworkInfo[] info = cm.getAllNetworkInfo();
            if (info != null) {
                for (int i = 0; i < info.length; i++) {
                    if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
