/*
 * Wraps a response whose data is a single MemberInfo record.
 */
package com.selvobex.jiaoyu.been;

import com.selvobex.jiaoyu.been.base.BaseBeen;

public class UserInforBeen extends BaseBeen {
    public MemberInfo data;

    public MemberInfo getData() {
        return data;
    }
}
