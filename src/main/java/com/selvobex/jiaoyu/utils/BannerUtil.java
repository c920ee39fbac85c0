/*
 * Configures and starts a Banner in one call. It makes the banner visible, sends every image load
 * through ImageLoaderGlide, sets the images and titles, and turns on auto-play.
 */
package com.selvobex.jiaoyu.utils;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import java.util.List;

public class BannerUtil {

    /**
     * Shows the images (URLs) with their titles and starts auto-play every 3 seconds.
     */
    public static void setImages(Banner banner, List<String> images, List<String> titles) {
        banner.setVisibility(View.VISIBLE);
        banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // The banner library passes path as an Object. String.valueOf turns each URL entry
                // back into a string, and a null entry becomes the text "null".
                ImageLoaderGlide.setImage(context, String.valueOf(path), imageView);
            }
        });
        banner.setImages(images);
        banner.setBannerTitles(titles);
        banner.setDelayTime(3000);
        banner.isAutoPlay(true);
        banner.start();
    }
}
