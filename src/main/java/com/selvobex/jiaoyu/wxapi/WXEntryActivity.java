/*
 * Inherits all of WeChat's callback handling from WXCallbackActivity unchanged.
 */
package com.selvobex.jiaoyu.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}
