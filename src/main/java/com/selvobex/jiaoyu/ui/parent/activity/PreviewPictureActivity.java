/*
 * Full-screen zoomable view of one image: invoke puts the URL in the launch intent, and initView
 * reads it back and has Glide load it into the PhotoView.
 */
package com.selvobex.jiaoyu.ui.parent.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.selvobex.jiaoyu.R;
import com.melrarix.base.BaseActivity;

public class PreviewPictureActivity extends BaseActivity {

    /**
     * Intent extra key shared by invoke and initExtra.
     */
    private static final String IMG_URL = "IMG_URL";
    @BindView(R.id.photo_view)
    PhotoView photoView;

    private String imgUrl;

    /**
     * Starts the viewer for the given image URL.
     */
    public static void invoke(Context context, String url) {
        Intent intent = new Intent(context, PreviewPictureActivity.class);
        intent.putExtra(IMG_URL, url);
        context.startActivity(intent);
    }

    private void initExtra() {
        imgUrl = getIntent().getStringExtra(IMG_URL);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_preview_picture;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // initExtra has to run first so imgUrl is set before Glide loads it.
        initExtra();
        Glide.with(this)
                .load(imgUrl)
                .into(photoView);
    }
}
