// Stand-in for Umeng share's com.umeng.socialize.ShareAction. The platforms' apps and SDKs aren't here:
// share() hands the link (title, description, URL) or image URL to the host as an ACTION_SEND chooser,
// then reports onStart and, once handed over, onResult (onError if nothing can take it), on the main thread.
package com.umeng.socialize;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.BaseMediaObject;

public class ShareAction {
    private final Activity mActivity;
    private SHARE_MEDIA mPlatform;
    private BaseMediaObject mMedia;
    private UMShareListener mListener;

    public ShareAction(Activity activity) {
        mActivity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        mPlatform = platform;
        return this;
    }

    public ShareAction withMedia(BaseMediaObject media) {
        mMedia = media;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        mListener = listener;
        return this;
    }

    public void share() {
        if (mListener != null) mListener.onStart(mPlatform);
        StringBuilder text = new StringBuilder();
        if (mMedia != null) {
            for (String part : new String[]{mMedia.getTitle(), mMedia.getDescription(), mMedia.toUrl()}) {
                if (part != null && !part.isEmpty()) text.append(text.length() > 0 ? "\n" : "").append(part);
            }
        }
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, text.toString());
        if (mMedia != null && mMedia.getTitle() != null) send.putExtra(Intent.EXTRA_SUBJECT, mMedia.getTitle());
        Throwable failure = null;
        try {
            mActivity.startActivity(Intent.createChooser(send, String.valueOf(mPlatform)));
        } catch (ActivityNotFoundException e) {
            failure = e;
        }
        final Throwable error = failure;
        final UMShareListener listener = mListener;
        final SHARE_MEDIA platform = mPlatform;
        if (listener == null) return;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (error == null) listener.onResult(platform);
                else listener.onError(platform, error);
            }
        });
    }
}
