package com.selvobex.jiaoyu.been;

import com.selvobex.jiaoyu.been.base.BaseBeen;

/** data is the withdrawal fee text, e.g. "1%". */
public class WithdrawalFeeBean extends BaseBeen {
    public String data;

    public String getData() {
        return data;
    }
}
