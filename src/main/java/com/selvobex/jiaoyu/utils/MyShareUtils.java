/*
 * Builds a web share with a title, a description and an optional thumbnail, and starts it through
 * Umeng's ShareAction. One static listener reports the outcome: it shows a toast and calls
 * ShareUtils.dismissLoadingDialog on success, failure or cancel, so that dialog is closed however
 * the share ends. onStart does nothing.
 */
package com.selvobex.jiaoyu.utils;

import android.app.Activity;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * Shares a web link to one platform (QQ, QZone, WeChat, Moments, Weibo).
 */
public class MyShareUtils {

    public static void shareWeb(Activity activity, String url, String title, String description, String thumbUrl, SHARE_MEDIA platform) {
        UMWeb web = new UMWeb(url);
        web.setTitle(title);
        web.setDescription(description);
        // A null or empty thumbUrl leaves the card without a thumbnail instead of building an
        // image from nothing.
        if (!StringUtil.isEmpty(thumbUrl)) web.setThumb(new UMImage(activity, thumbUrl));
        new ShareAction(activity).setPlatform(platform).withMedia(web).setCallback(LISTENER).share();
    }

    /**
     * One instance is shared by every call, so it keeps no per-share state.
     */
    private static final UMShareListener LISTENER = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            ToastUtil.toast("分享成功");
            ShareUtils.dismissLoadingDialog();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastUtil.toast("分享失败");
            ShareUtils.dismissLoadingDialog();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastUtil.toast("取消了分享");
            ShareUtils.dismissLoadingDialog();
        }
    };
}
