/*
 * Shows a bottom-sheet share menu and passes the chosen target to the Umeng ShareAction API. share
 * and shareVideo first post to the share endpoint and open a menu only when the parsed ShareBean
 * has result 1; shareWeb opens its menu at once. Each menu click shows one shared loading dialog
 * before dispatching. The static umShareListener later closes that dialog and records the outcome
 * in IS_SHARE_SUCCESS. The loading dialog and the outcome string are static, so they are shared by
 * every caller of this class.
 */
package com.selvobex.jiaoyu.utils;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.been.ShareBean;
import com.selvobex.jiaoyu.utils.http.BeanCallback;
import com.selvobex.jiaoyu.utils.http.Http;
import com.melrarix.dialog.LoadingDialogView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import okhttp3.Call;
import okhttp3.Response;

public class ShareUtils {

    /**
     * Last share outcome. It starts as its own key name, and umShareListener overwrites it with
     * SHARE_SUCCESS, SHARE_FAILURE or SHARE_CANCEL. Callers compare it against those three
     * constants.
     */
    public static String IS_SHARE_SUCCESS = "IS_SHARE_SUCCESS";
    public static final String SHARE_SUCCESS = "SHARE_SUCCESS";
    public static final String SHARE_FAILURE = "SHARE_FAILURE";
    public static final String SHARE_CANCEL = "SHARE_CANCEL";

    public static void share(Activity TheThis) {

        // Only onSuccess is overridden, so a menu appears only after a response parsed into
        // ShareBean has result 1. Any other result returns without showing anything.
        Http.post("http://admin.share.example/api/user/share", null, new BeanCallback<ShareBean>(ShareBean.class) {
            @Override
            public void onSuccess(ShareBean bean, Call call, Response response) {

                if (bean.result != 1) {
                    return;
                }

                String url = bean.getUrl();
                String data = bean.getData();

                // Non-empty data wins over url. Either way, the chosen string becomes the image
                // source in showShareDialog.
                if (!StringUtil.isEmpty(data)) {
                    showShareDialog(TheThis, data, 1);
                } else {
                    showShareDialog(TheThis, url, 2);
                }


            }
        });


    }

    /**
     * Makes no network call. The caller's link, title, thumbnail and description go straight to
     * the menu.
     */
    public static void shareWeb(final Activity TheThis, final String weburl, final String title, final String thumbUrl, final String description) {
        showShareWebDialog(TheThis, weburl, title, thumbUrl, description);
    }

    public static void shareVideo(final Activity TheThis, final String title, final String content, final String cover) {


        // The server-supplied url becomes the shared web link, while title, content and cover come
        // from the caller.
        Http.post("http://admin.share.example/api/user/share", null, new BeanCallback<ShareBean>(ShareBean.class) {
            @Override
            public void onSuccess(ShareBean bean, Call call, Response response) {

                if (bean.result != 1) {
                    return;
                }

                String url = bean.getUrl();
                showShareVdieoDialog(TheThis, url, title, content, cover);
            }
        });


    }


    /**
     * The dialog is shown before its buttons get listeners and before its window is sized. The six
     * buttons share one listener that switches on the view id.
     */
    public static void showShareVdieoDialog(final Activity TheThis, final String webUrl, final String title, final String content, final String cover) {
        final View shareView = LayoutInflater.from(TheThis).inflate(R.layout.share_layout, null);
        final Dialog dialog = new Dialog(TheThis, R.style.common_dialog);
        dialog.setContentView(shareView);
        dialog.show();

        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The UMWeb is rebuilt on every click from the captured arguments, with cover
                // loaded as the thumbnail image.
                UMImage image = new UMImage(TheThis, cover);
                UMWeb web = new UMWeb(webUrl);
                web.setTitle(title);//标题
                web.setDescription(content);//描述
                web.setThumb(image);  //缩略图
                // The loading dialog opens before the switch and stays up until a umShareListener
                // callback calls dismissLoadingDialog. The cancel branch closes it right away.
                showLoadingDialog(TheThis);
                switch (v.getId()) {
                    case R.id.view_share_QQ://QQ
                        new ShareAction(TheThis).setPlatform(SHARE_MEDIA.QQ)
                                .withMedia(web)
                                .setCallback(umShareListener)
                                .share();
                        break;
                    case R.id.view_share_weibo://微博
                        new ShareAction(TheThis).setPlatform(SHARE_MEDIA.SINA)
                                .withMedia(web)
                                .setCallback(umShareListener)
                                .share();
                        break;
                    case R.id.view_share_weixin://微信
                        new ShareAction(TheThis).setPlatform(SHARE_MEDIA.WEIXIN)
                                .withMedia(web)
                                .setCallback(umShareListener)
                                .share();
                        break;
                    case R.id.view_share_weixinfriend://朋友圈
                        new ShareAction(TheThis).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                                .withMedia(web)
                                .setCallback(umShareListener)
                                .share();
                        break;
                    case R.id.view_share_QQ_space:
                        new ShareAction(TheThis).setPlatform(SHARE_MEDIA.QZONE)
                                .withMedia(web)
                                .setCallback(umShareListener)
                                .share();
                        break;
                    case R.id.share_cancel_btn:
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        dismissLoadingDialog();
                        break;
                }
                // The menu closes after any of the six buttons, share or cancel, so one menu
                // serves one share.
                dialog.dismiss();
            }
        };
        TextView view_share_weixinfriend = (TextView) shareView.findViewById(R.id.view_share_weixinfriend);
        TextView view_share_weixin = (TextView) shareView.findViewById(R.id.view_share_weixin);
        TextView view_share_QQ = (TextView) shareView.findViewById(R.id.view_share_QQ);
        TextView view_share_QQ_space = (TextView) shareView.findViewById(R.id.view_share_QQ_space);
        TextView view_share_weibo = (TextView) shareView.findViewById(R.id.view_share_weibo);
        TextView share_cancel_btn = (TextView) shareView.findViewById(R.id.share_cancel_btn);

        view_share_weibo.setOnClickListener(clickListener);
        view_share_weixin.setOnClickListener(clickListener);
        view_share_weixinfriend.setOnClickListener(clickListener);
        view_share_QQ.setOnClickListener(clickListener);
        view_share_QQ_space.setOnClickListener(clickListener);
        share_cancel_btn.setOnClickListener(clickListener);

        // Zero decor padding, full width and bottom gravity make the dialog a strip along the
        // bottom edge. These attributes are set after show().
        Window window = dialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
    }


    /**
     * shareImgUrl is both the shared image and, through setThumb(image), its own thumbnail. The
     * menu layout, listeners and window sizing match showShareVdieoDialog.
     */
    public static void showShareDialog(final Activity TheThis, final String shareImgUrl, int type) {
        final View shareView = LayoutInflater.from(TheThis).inflate(R.layout.share_layout, null);
        final Dialog dialog = new Dialog(TheThis, R.style.common_dialog);
        dialog.setContentView(shareView);
        dialog.show();

        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The loading dialog opens first for every button, including cancel, which then
                // closes it in its own branch.
                showLoadingDialog(TheThis);
                UMImage image = new UMImage(TheThis, shareImgUrl);
                image.setThumb(image);
                switch (v.getId()) {
                    case R.id.view_share_QQ://QQ
                        new ShareAction(TheThis).setPlatform(SHARE_MEDIA.QQ)
                                .withMedia(image)
                                .setCallback(umShareListener)
                                .share();
                        break;
                    case R.id.view_share_weibo://微博
                        new ShareAction(TheThis).setPlatform(SHARE_MEDIA.SINA)
                                .withMedia(image)
                                .setCallback(umShareListener)
                                .share();
                        break;
                    case R.id.view_share_weixin://微信
                        new ShareAction(TheThis).setPlatform(SHARE_MEDIA.WEIXIN)
                                .withMedia(image)
                                .setCallback(umShareListener)
                                .share();
                        break;
                    case R.id.view_share_weixinfriend://朋友圈
                        new ShareAction(TheThis).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                                .withMedia(image)
                                .setCallback(umShareListener)
                                .share();
                        break;
                    case R.id.view_share_QQ_space:
                        new ShareAction(TheThis).setPlatform(SHARE_MEDIA.QZONE)
                                .withMedia(image)
                                .setCallback(umShareListener)
                                .share();
                        break;
                    case R.id.share_cancel_btn:
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        dismissLoadingDialog();
                        break;
                }
                dialog.dismiss();
            }
        };

        TextView view_share_weixinfriend = (TextView) shareView.findViewById(R.id.view_share_weixinfriend);
        TextView view_share_weixin = (TextView) shareView.findViewById(R.id.view_share_weixin);
        TextView view_share_QQ = (TextView) shareView.findViewById(R.id.view_share_QQ);
        TextView view_share_QQ_space = (TextView) shareView.findViewById(R.id.view_share_QQ_space);
        TextView view_share_weibo = (TextView) shareView.findViewById(R.id.view_share_weibo);
        TextView share_cancel_btn = (TextView) shareView.findViewById(R.id.share_cancel_btn);


        view_share_weibo.setOnClickListener(clickListener);
        view_share_weixin.setOnClickListener(clickListener);
        view_share_weixinfriend.setOnClickListener(clickListener);
        view_share_QQ.setOnClickListener(clickListener);
        view_share_QQ_space.setOnClickListener(clickListener);
        share_cancel_btn.setOnClickListener(clickListener);

        Window window = dialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
    }


    /**
     * Each platform button hands the share to MyShareUtils.shareWeb with a SHARE_MEDIA value,
     * instead of building a ShareAction here.
     */
    public static void showShareWebDialog(final Activity TheThis, final String weburl, final String title, final String thumbUrl, final String description) {
        final View shareView = LayoutInflater.from(TheThis).inflate(R.layout.share_layout, null);
        final Dialog dialog = new Dialog(TheThis, R.style.common_dialog);
        dialog.setContentView(shareView);
        dialog.show();

        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoadingDialog(TheThis);
                switch (v.getId()) {
                    case R.id.view_share_QQ://QQ
                        // Arguments go as weburl, title, description, thumbUrl, which is not the
                        // order of this method's own parameters. Keep them matched to
                        // MyShareUtils.shareWeb's signature when editing.
                        MyShareUtils.shareWeb(TheThis, weburl, title, description, thumbUrl, SHARE_MEDIA.QQ);
                        break;
                    case R.id.view_share_weibo://微博
                        MyShareUtils.shareWeb(TheThis, weburl, title, description, thumbUrl, SHARE_MEDIA.SINA);
                        break;
                    case R.id.view_share_weixin://微信
                        MyShareUtils.shareWeb(TheThis, weburl, title, description, thumbUrl, SHARE_MEDIA.WEIXIN);
                        break;
                    case R.id.view_share_weixinfriend://朋友圈
                        MyShareUtils.shareWeb(TheThis, weburl, title, description, thumbUrl, SHARE_MEDIA.WEIXIN_CIRCLE);
                        break;
                    case R.id.view_share_QQ_space:
                        MyShareUtils.shareWeb(TheThis, weburl, title, description, thumbUrl, SHARE_MEDIA.QZONE);
                        break;
                    case R.id.share_cancel_btn:
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        dismissLoadingDialog();
                        break;
                }
                // As in the other menus, the sheet closes after any click.
                dialog.dismiss();
            }
        };

        TextView view_share_weixinfriend = (TextView) shareView.findViewById(R.id.view_share_weixinfriend);
        TextView view_share_weixin = (TextView) shareView.findViewById(R.id.view_share_weixin);
        TextView view_share_QQ = (TextView) shareView.findViewById(R.id.view_share_QQ);
        TextView view_share_QQ_space = (TextView) shareView.findViewById(R.id.view_share_QQ_space);
        TextView view_share_weibo = (TextView) shareView.findViewById(R.id.view_share_weibo);
        TextView share_cancel_btn = (TextView) shareView.findViewById(R.id.share_cancel_btn);


        view_share_weibo.setOnClickListener(clickListener);
        view_share_weixin.setOnClickListener(clickListener);
        view_share_weixinfriend.setOnClickListener(clickListener);
        view_share_QQ.setOnClickListener(clickListener);
        view_share_QQ_space.setOnClickListener(clickListener);
        share_cancel_btn.setOnClickListener(clickListener);

        Window window = dialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
    }


    /**
     * One listener shared by every ShareAction built in this class. Each end callback (result,
     * error or cancel) sets IS_SHARE_SUCCESS, shows a toast and closes the loading dialog, so a
     * share that starts but never reaches one of them leaves the loading dialog up.
     */
    private static UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            IS_SHARE_SUCCESS = SHARE_SUCCESS;
            ToastUtil.toast("分享成功");
            LogUtils.e("分享成功" + platform);
            dismissLoadingDialog();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            IS_SHARE_SUCCESS = SHARE_FAILURE;
            ToastUtil.toast("分享失败");
            // If the throwable has no message, string concatenation logs the text "null".
            LogUtils.e("分享失败" + t.getMessage());
            dismissLoadingDialog();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            IS_SHARE_SUCCESS = SHARE_CANCEL;
            ToastUtil.toast("取消了分享");
            dismissLoadingDialog();
        }

        /**
         * 开始分享的回调
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {
            // Only logs. The loading dialog was already shown by the click handler.
            LogUtils.e("分享开始的回调" + platform);
        }
    };


    /**
     * Single loading dialog shared by all share menus. It keeps a reference to the Activity it was
     * built with until replaced.
     */
    protected static LoadingDialogView dialog;

    /**
     * A new LoadingDialogView is created only when none exists or the stored one is no longer
     * showing. Repeated clicks while it is up reuse it instead of stacking dialogs.
     */
    private static void showLoadingDialog(boolean isDialogCanCancel, Activity TheThis) {
        if (dialog == null || !dialog.isShowing()) {
            dialog = new LoadingDialogView(TheThis, isDialogCanCancel);
            dialog.show();
        }
    }

    private static void showLoadingDialog(Activity TheThis) {
        // Share menus always pass true for isDialogCanCancel.
        showLoadingDialog(true, TheThis);
    }

    /**
     * Safe to call when nothing is showing. Any exception from dismiss is printed and swallowed,
     * so the share callbacks that call this cannot throw from here.
     */
    public static void dismissLoadingDialog() {
        try {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (Exception err) {
            err.printStackTrace();
        }
    }
}
