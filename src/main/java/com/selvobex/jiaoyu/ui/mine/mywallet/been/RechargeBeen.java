/*
 * Result holder that extends BaseBeen and pairs a string payload with a boolean success flag. Both
 * fields are public and can be set by the constructor or directly.
 */
package com.selvobex.jiaoyu.ui.mine.mywallet.been;

import com.selvobex.jiaoyu.been.base.BaseBeen;

public class RechargeBeen extends BaseBeen {

    public String data;
    public boolean success;

    public RechargeBeen() {
    }

    public RechargeBeen(String data, boolean success) {
        this.data = data;
        this.success = success;
    }
}
