// Stand-in for the NetEase IM SDK: logout from the in-process IM cloud.
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.NimCloud;

public class AuthService {
    public void logout() {
        NimCloud.logout();
    }
}
