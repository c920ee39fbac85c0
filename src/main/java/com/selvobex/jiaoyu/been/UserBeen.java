/*
 * Wraps a response carrying a token and the member_info record of a user.
 */
package com.selvobex.jiaoyu.been;

import com.selvobex.jiaoyu.been.base.BaseBeen;

public class UserBeen extends BaseBeen {
    public String token;
    public MemberInfo member_info;

    public MemberInfo getMember_info() {
        return member_info;
    }
}
