/*
 * Loads images into ImageView instances with Glide, each method applying its own RequestOptions.
 * These include error or placeholder images, cross-fade transitions, rounded or circular crops, a
 * blur transform, and a path chosen from a selected album item. Most methods return early on a
 * null context or view, or on an Activity that is already destroyed, because Glide.with rejects a
 * destroyed Activity. The blur transform lives in one static field: setVagueImage replaces it on
 * each call, and onDestory releases and clears whichever one is current.
 */
package com.selvobex.jiaoyu.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.utils.transformation.GlideBlurformation;
import com.luck.picture.lib.entity.LocalMedia;

public class ImageLoaderGlide {

    /**
     * Holds the blur transform created by the latest setVagueImage call; onDestory releases it and
     * resets the field to null.
     */
    private static GlideBlurformation transformation;

    /**
     * 加载图片，失败时显示默认图
     *
     * @param context
     * @param url
     * @param imageView
     */
    public static void setImage(Context context, String url, final ImageView imageView) {

        // These checks come first because Glide.with throws on a destroyed Activity; a
        // non-Activity context such as the application context skips the second check.
        if(context == null || imageView == null){
            return;
        }

        if(context instanceof Activity && ((Activity) context).isDestroyed()){
            return;
        }

        // No placeholder is set, so the view keeps its current content while loading; the default
        // image appears only when the load fails.
        RequestOptions options = new RequestOptions().error(R.mipmap.all_default_img);
        Glide.with(context).load(url).apply(options).into(imageView);
    }

    public static void setImage(Context context, String url, final ImageView imageView, RequestListener<Drawable> requestListener) {

        if(context == null || imageView == null){
            return;
        }

        if(context instanceof Activity && ((Activity) context).isDestroyed()){
            return;
        }

        // Cross-fades from the placeholder colour to the loaded image. requestListener receives
        // the success or failure callback, and its return value decides whether Glide still sets
        // the image itself.
        Glide.with(context).load(url)
                .transition(DrawableTransitionOptions.withCrossFade().crossFade())
                .apply(new RequestOptions().placeholder(R.color.app_place_holder))
                .listener(requestListener)
                .into(imageView);
    }

    public static void setImage(Context context, String url, final ImageView imageView, int placeHolderId) {

        if(context == null || imageView == null){
            return;
        }

        if(context instanceof Activity && ((Activity) context).isDestroyed()){
            return;
        }

        Glide.with(context).load(url)
                .transition(DrawableTransitionOptions.withCrossFade().crossFade())
                .apply(new RequestOptions().placeholder(placeHolderId))
                .into(imageView);
    }

    public static void setImage(Context context, String url, final ImageView imageView, Drawable placeHolder) {

        if(context == null || imageView == null){
            return;
        }

        if(context instanceof Activity && ((Activity) context).isDestroyed()){
            return;
        }

        Glide.with(context).load(url)
                .transition(DrawableTransitionOptions.withCrossFade().crossFade())
                .apply(new RequestOptions().placeholder(placeHolder))
                .into(imageView);
    }

    public static void setImageNotPlaceHolder(Context context, String url, final ImageView imageView) {

        if(context == null || imageView == null){
            return;
        }

        if(context instanceof Activity && ((Activity) context).isDestroyed()){
            return;
        }

        // No options or transition are applied: the view shows its previous content until the load
        // completes, and no error image is shown.
        Glide.with(context).load(url)
                .into(imageView);
    }


    public static void setImage(Context context, String url, final ImageView imageView, int placeHolderId, int errorHolderId) {

        if(context == null || imageView == null){
            return;
        }

        if(context instanceof Activity && ((Activity) context).isDestroyed()){
            return;
        }

        // errorHolderId replaces the placeholder when the load fails.
        Glide.with(context).load(url)
                .transition(DrawableTransitionOptions.withCrossFade().crossFade())
                .apply(new RequestOptions().placeholder(placeHolderId).error(errorHolderId))
                .into(imageView);
    }


    /**
     * 设置圆角
     *
     * @param context
     * @param url
     * @param imageView
     * @param ceil
     */
    public static void setCornerRadiusImage(Context context, String url, final ImageView imageView, int ceil) {

        if(context == null || imageView == null){
            return;
        }

        if(context instanceof Activity && ((Activity) context).isDestroyed()){
            return;
        }

        // ceil is the corner radius in pixels. Skipping both memory and disk cache makes every
        // call load and transform the source again.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(ceil))
                .skipMemoryCache(true).error(R.mipmap.all_default_img).diskCacheStrategy(DiskCacheStrategy.NONE);
        Glide.with(context).load(url).apply(options).into(imageView);
    }

    public static void setCornerRadiusImage(Context context, String url, final ImageView imageView) {

        if(context == null || imageView == null){
            return;
        }

        if(context instanceof Activity && ((Activity) context).isDestroyed()){
            return;
        }

        // Uses a fixed 15-pixel radius with Glide's default caching, unlike the overload above.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(15));
        Glide.with(context).load(url).apply(options).into(imageView);
    }

    /**
     * 设置圆形图片
     *
     * @param context
     * @param url
     * @param imageView
     */
    public static void setCircleImg(Context context, String url, final ImageView imageView) {

        // There is no null or destroyed-context check here, so callers must pass a live context;
        // caching is disabled as in the radius overload.
        Glide.with(context).load(url).apply(RequestOptions.bitmapTransform(new CircleCrop())
                .skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)).into(imageView);
    }


    /**
     * 设置模糊效果的图片
     *
     * @param context
     * @param url
     * @param imageView
     */
    public static void setVagueImage(Context context, String url, final ImageView imageView) {

        // A new transform is built on each call and stored in the static field, so onDestory must
        // run after the last call to release it.
        transformation = new GlideBlurformation(context);

        Glide.with(context).load(url).apply(RequestOptions.bitmapTransform(transformation)).into(imageView);
    }

    public static void onDestory() {
        if (transformation != null) {
            // Releases the transform and clears the field, so a second call does nothing.
            transformation.destory();
            transformation = null;
        }
    }

    public static void setAlbumImage(Context context, ImageView iv, LocalMedia info) {
        info.getMimeType();
        String picPath;
        // Picks the path the picker produced last: a cropped-only item gives the cut path, any
        // compressed item gives the compress path, and anything else the original path. For
        // example, cut=true with compressed=true loads the compressed file.
        if (info.isCut() && !info.isCompressed()) {
            picPath = info.getCutPath();
        } else if (info.isCompressed() || info.isCut() && info.isCompressed()) {
            picPath = info.getCompressPath();
        } else {
            picPath = info.getPath();
        }
        // centerCrop fills the view, and DiskCacheStrategy.ALL keeps both the source and the
        // transformed result on disk for repeated thumbnails.
        RequestOptions options = new RequestOptions().centerCrop()
                .placeholder(R.color.color_f6)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(context)
                .load(picPath)
                .apply(options)
                .into(iv);
    }
}
