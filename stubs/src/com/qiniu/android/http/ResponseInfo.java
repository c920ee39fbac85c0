// Stand-in for Qiniu's com.qiniu.android.http.ResponseInfo: how an upload ended.
package com.qiniu.android.http;

/**
 * This stub holds only a status code and an error; Qiniu's ResponseInfo also carries request id,
 * host and timing fields.
 */
public final class ResponseInfo {
    public static final int NetworkError = -1;
    public static final int Cancelled = -2;
    public static final int InvalidFile = -3;
    public static final int InvalidToken = -5;

    /** The HTTP status, or one of the negative codes above. */
    public final int statusCode;
    public final String error;

    public ResponseInfo(int statusCode, String error) {
        this.statusCode = statusCode;
        this.error = error;
    }

    public static ResponseInfo invalidToken(String desc) {
        return new ResponseInfo(InvalidToken, desc);
    }

    public boolean isOK() {
        return statusCode == 200 && error == null;
    }

    public boolean isCancelled() {
        return statusCode == Cancelled;
    }

    @Override
    public String toString() {
        return "ResponseInfo{statusCode=" + statusCode + ", error=" + error + "}";
    }
}
