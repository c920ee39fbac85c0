// Stand-in for Qiniu's com.qiniu.android.common.Zone: where uploads go.
package com.qiniu.android.common;

public abstract class Zone {
    /** The upload endpoint URL. */
    public abstract String upHost();
}
