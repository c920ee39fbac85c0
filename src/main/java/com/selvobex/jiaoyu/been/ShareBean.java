package com.selvobex.jiaoyu.been;

import com.selvobex.jiaoyu.been.base.BaseBeen;

/**
 * data is the share poster image; when empty, url is shared instead (shareVideo shares url as the
 * link).
 */
public class ShareBean extends BaseBeen {
    public String url;
    public String data;

    public String getUrl() {
        return url;
    }

    public String getData() {
        return data;
    }
}
