/*
 * Displays a list of image URLs full-screen in a swipeable pager where each image can be zoomed.
 * Callers start it through show, which packs the list and start position into the Intent. initView
 * reads them back and looks up the pager and counter label, then initData sets the adapter and
 * jumps to the start page. The counter label shows the one-based page over the total and is
 * updated on each page selection.
 */
package com.selvobex.jiaoyu.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.widget.PhotoViewPager;
import com.melrarix.base.BaseActivity;

import java.util.ArrayList;

/**
 * 功能:图片大图(放大缩小)
 */

public class ImageEnlargeActivity extends BaseActivity {


    //图片列表
    private ArrayList<String> imgList;
    //当前图片位置
    private int position;
    //viewpager
    private PhotoViewPager mImageViewPager;
    //总共多少张图片
    private int size;
    //第几张/总共多少张
    private TextView mImageSize;

    /**
     * Intent extra keys shared by show and initView; both must use the same names.
     */
    private static final String IMG_LIST = "IMG_LIST";
    private static final String IMG_POSITION = "IMG_POSITION";

    /**
     * 跳入图片大图
     *
     * @param activity
     * @param imgList  需要传入图片数据
     * @param position 图片位置
     */
    public static void show(Context activity, ArrayList<String> imgList, int position) {
        Intent intent = new Intent(activity, ImageEnlargeActivity.class);
        intent.putExtra(IMG_POSITION, position);
        intent.putStringArrayListExtra(IMG_LIST, imgList);
        activity.startActivity(intent);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        imgList = getIntent().getStringArrayListExtra(IMG_LIST);
        // A missing position extra falls back to the first image.
        position = getIntent().getIntExtra(IMG_POSITION, 0);
        mImageViewPager = (PhotoViewPager) findViewById(R.id.mImageViewPager);
        mImageSize = (TextView) findViewById(R.id.mImageSize);
        initData();
    }

    public void initData() {
        // Size is cached here for the counter text; the adapter reads the list size directly.
        size = imgList.size();
        setAdapter();
        // The adapter must be set before setCurrentItem, otherwise the pager has no pages to
        // select.
        mImageViewPager.setCurrentItem(position);
    }

    private void setAdapter() {
        //第几张/共几张
        mImageSize.setText((position + 1) + "/" + size);
        mImageViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return imgList.size();
            }

            @NonNull
            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // A new PhotoView is created for each page and added to the container, giving each
                // image pinch zoom.
                PhotoView photoView = new PhotoView(ImageEnlargeActivity.this);
                // An IllegalArgumentException from the Glide load is caught and ignored, so the
                // page is still added without an image.
                try {
                    Glide.with(ImageEnlargeActivity.this).load(imgList.get(position)).into(photoView);
                } catch (IllegalArgumentException e) {
                }
                container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return photoView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removing the page view here pairs with addView in instantiateItem, keeping only
                // live pages in the container.
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Pages are keyed by the PhotoView itself, since instantiateItem returns the view.
                return view == object;
            }
        });
        mImageViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The selected index is zero-based, so one is added for display.
                mImageSize.setText((position + 1) + "/" + size);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_image_enlarge;
    }
}
