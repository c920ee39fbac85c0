// Stand-in for Qiniu's com.qiniu.android.storage.UpCompletionHandler.
package com.qiniu.android.storage;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONObject;

public interface UpCompletionHandler {
    /** On the main thread; response is {"key":..., "hash":...} on success, null otherwise. */
    void complete(String key, ResponseInfo info, JSONObject response);
}
