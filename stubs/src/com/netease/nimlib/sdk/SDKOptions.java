// Stand-in for the NetEase IM SDK: init options (the IM cloud stand-in reads storage path and user info provider).
package com.netease.nimlib.sdk;

import com.netease.nimlib.sdk.uinfo.UserInfoProvider;

public class SDKOptions {
    public StatusBarNotificationConfig statusBarNotificationConfig;
    public String sdkStorageRootPath;
    public boolean preloadAttach;
    public UserInfoProvider userInfoProvider;
}
