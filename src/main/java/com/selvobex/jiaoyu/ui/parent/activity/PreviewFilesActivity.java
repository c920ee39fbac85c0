/*
 * Shows a grid of image, video and voice resources fetched from a server for the id passed in the
 * launch intent, on a background picked by the server's cover number. initView reads the id, fills
 * the skin list, wires a three-column grid to dataList and then posts the request. getData refills
 * dataList and imgList and sets the background when the reply arrives. A tap dispatches on the row
 * type: images open the enlarge viewer over imgList, videos open a landscape or portrait player
 * after one frame is decoded off the main thread, and voice rows go to the picture selector's
 * audio player.
 */
package com.selvobex.jiaoyu.ui.parent.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.barlibrary.ImmersionBar;
import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.activitys.ImageEnlargeActivity;
import com.selvobex.jiaoyu.been.PreviewFilesBean;
import com.selvobex.jiaoyu.ui.main_new.video.VideoActivity;
import com.selvobex.jiaoyu.ui.main_new.video.VideoLandscapeActivity;
import com.selvobex.jiaoyu.ui.parent.adapter.PreviewFilesAdapter;
import com.selvobex.jiaoyu.utils.http.BeanCallback;
import com.selvobex.jiaoyu.utils.http.Http;
import com.luck.picture.lib.PictureSelector;
import com.melrarix.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class PreviewFilesActivity extends BaseActivity {

    /**
     * Intent extra key under which invoke stores the id and initExtra reads it back.
     */
    private static final String FILE_LIST = "FILE_LIST";
    @BindView(R.id.bar_view)
    View barView;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSkinRelativeLayout)
    RelativeLayout mSkinRelativeLayout;

    /**
     * Sent as the "id" request parameter; null when the activity was started without the extra.
     */
    private String id;
    /**
     * Background drawables in order; getData uses index cover - 1, so a cover of "1" selects the
     * first and "10" the last.
     */
    private List<Integer> skinImage;

    /**
     * Rows of the grid, handed to the adapter at construction and refilled in place by getData
     * before the adapter is notified.
     */
    private ArrayList<PreviewFilesBean.DataBean.ResourceBean> dataList = new ArrayList<>();
    private PreviewFilesAdapter photoWallAdapter;
    /**
     * URLs of image rows only, in grid order; each image row's position field indexes into this
     * list.
     */
    private ArrayList<String> imgList = new ArrayList<>();

    /**
     * Starts this screen with the id of the resources to load.
     */
    public static void invoke(Context context, String id) {
        Intent intent = new Intent(context, PreviewFilesActivity.class);
        intent.putExtra(FILE_LIST, id);
        context.startActivity(intent);
    }

    private void initExtra() {
        id = getIntent().getStringExtra(FILE_LIST);
    }

    @Override
    protected void setStatusBar() {
        mImmersionBar = ImmersionBar.with(this)
                .statusBarView(barView)
                .statusBarColor(R.color.colorPrimary);
        mImmersionBar.init();
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // Must run before getData, which sends id.
        initExtra();

        skinImage = new ArrayList<>();
        skinImage.add(R.mipmap.icon_parents_message_skin_01);
        skinImage.add(R.mipmap.icon_parents_message_skin_02);
        skinImage.add(R.mipmap.icon_parents_message_skin_03);
        skinImage.add(R.mipmap.icon_parents_message_skin_04);
        skinImage.add(R.mipmap.icon_parents_message_skin_05);
        skinImage.add(R.mipmap.icon_parents_message_skin_06);
        skinImage.add(R.mipmap.icon_parents_message_skin_07);
        skinImage.add(R.mipmap.icon_parents_message_skin_08);
        skinImage.add(R.mipmap.icon_parents_message_skin_09);
        skinImage.add(R.mipmap.icon_parents_message_skin_10);

        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        photoWallAdapter = new PreviewFilesAdapter(dataList);
        mRecyclerView.setAdapter(photoWallAdapter);
        photoWallAdapter.notifyDataSetChanged();
        photoWallAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position is the adapter position, which matches dataList because the adapter was
                // built on that list.
                PreviewFilesBean.DataBean.ResourceBean item = dataList.get(position);
                String type = item.getType();
                String path = item.getUrl();
                Log.e("path===", "" + path);
                // Types other than image, video and voice do nothing on tap.
                if (type.equals("image")) {
                    // getPosition is the index into imgList set in getData, not the grid position;
                    // with rows [video, image, image] the last image is grid position 2 but
                    // imgList index 1.
                    ImageEnlargeActivity.show(PreviewFilesActivity.this, imgList, item.getPosition());
                } else if (type.equals("video")) {
                    Log.e("图片宽高", "" + path);
                    // Orientation comes from one decoded frame. Wider than tall opens the
                    // landscape player, otherwise the portrait one. With no frame, nothing opens.
                    // The frame is fetched over the network, so off the main thread.
                    new Thread(() -> {
                        Bitmap bitmap = getVideoThumb(path);
                        runOnUiThread(() -> {
                            if (bitmap != null) {
                                Log.e("图片宽高:", bitmap.getWidth() + "===" + bitmap.getHeight());
                                if (bitmap.getWidth() > bitmap.getHeight()) {
                                    VideoLandscapeActivity.invoke(PreviewFilesActivity.this, path);
                                } else {
                                    VideoActivity.invoke(PreviewFilesActivity.this, path);
                                }
                            }
                        });
                    }).start();

                } else if (type.equals("voice")) {
                    // Voice rows play through PictureSelector's external audio player, using the
                    // raw URL.
                    PictureSelector.create(PreviewFilesActivity.this).externalPictureAudio(path);
                }
            }
        });

        getData();
    }

    /**
     * Posts the id; only a reply whose result is 1 applies the cover and replaces the rows, and
     * any other result leaves the screen as it was.
     */
    private void getData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", id);
        Http.post("http://api.app.example:10000/api/parent/get_resource", params, new BeanCallback<PreviewFilesBean>(PreviewFilesBean.class) {
            @Override
            public void onSuccess(PreviewFilesBean previewFilesBean, Call call, Response response) {
                if (previewFilesBean.result != 1) {
                    return;
                }
                PreviewFilesBean.DataBean data = previewFilesBean.getData();
                // cover arrives as a string; parseInt throws on non-numeric text, and only values
                // 1 to 10 fall inside skinImage.
                int cover = Integer.parseInt(data.getCover());
                if (skinImage != null) {
                    mSkinRelativeLayout.setBackgroundResource(skinImage.get(cover - 1));
                }
                List<PreviewFilesBean.DataBean.ResourceBean> resource = data.getResource();
                // An empty or missing resource list keeps the previous rows and only renotifies
                // the adapter.
                if (resource != null && resource.size() != 0) {
                    dataList.clear();
                    dataList.addAll(resource);

                    imgList.clear();
                    // Walks in grid order, so imgList pages in the same order the images appear;
                    // [image, voice, image] gives positions 0 and 1 and an imgList of two URLs.
                    for (int i = 0; i < resource.size(); i++) {
                        if ("image".equals(resource.get(i).getType())) {
                            imgList.add(resource.get(i).getUrl());
                            resource.get(i).setPosition(imgList.size() - 1);
                        }
                    }
                }
                photoWallAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_preview_files;
    }

    /**
     * Both the back control and the list icon simply close the screen.
     */
    @OnClick({R.id.mBack, R.id.mImageViewList})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mBack:
            case R.id.mImageViewList:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Opens the URL with an empty header map and returns the sync frame nearest 1 microsecond, one
     * near the start of the video. Any RuntimeException from the retriever yields null, which the
     * caller treats as "open nothing". The retriever is released on every path, and a failure
     * while releasing is only logged.
     */
    private Bitmap getVideoThumb(String path) {
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        try {
            media.setDataSource(path, new HashMap());
            return media.getFrameAtTime(1, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
        } catch (RuntimeException e) {
            Log.e("getVideoThumb", "" + e.getMessage());
            return null;
        } finally {
            try {
                media.release();
            } catch (Exception e) {
                Log.e("getVideoThumb", "" + e.getMessage());
            }
        }
    }
}
