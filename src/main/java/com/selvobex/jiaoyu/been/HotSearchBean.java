/*
 * Wraps a server response whose data payload is a plain list of strings.
 */
package com.selvobex.jiaoyu.been;

import com.selvobex.jiaoyu.been.base.BaseBeen;

import java.util.List;

public class HotSearchBean extends BaseBeen {
    public List<String> data;

    public List<String> getData() {
        return data;
    }
}
