// Stand-in for Qiniu's com.qiniu.android.storage.UpProgressHandler.
package com.qiniu.android.storage;

public interface UpProgressHandler {
    /** percent 0..1, on the main thread. */
    void progress(String key, double percent);
}
