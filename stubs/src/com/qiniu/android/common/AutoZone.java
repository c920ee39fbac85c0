// Stand-in for Qiniu's com.qiniu.android.common.AutoZone. Qiniu's cloud can't be reached here: uploads go
// to the backend stand-in's file store, at the system property "qiniu.upload.url"
// (default http://127.0.0.1:10000/upload), read at each upload.
package com.qiniu.android.common;

public class AutoZone extends Zone {
    public static final AutoZone autoZone = new AutoZone();

    @Override
    public String upHost() {
        return System.getProperty("qiniu.upload.url", "http://127.0.0.1:10000/upload");
    }
}
