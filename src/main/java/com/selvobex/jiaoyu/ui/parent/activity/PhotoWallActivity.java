/*
 * Shows a three-column grid of a parent's resources (images, videos and voice clips) fetched from
 * the server, on a skin background chosen by the server's cover value. getData fills dataList,
 * which backs the adapter, and imgList, which holds only the image URLs. It also gives each image
 * item its index in imgList, so the enlarge viewer opens at the right picture. A tap opens a
 * viewer chosen by the item's type. A confirmed delete keeps both lists and those indexes in step,
 * then posts the remaining list to the server. Both lists are cleared and refilled in place, never
 * reassigned.
 */
package com.selvobex.jiaoyu.ui.parent.activity;

import android.app.Activity;
import android.app.Dialog;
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
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.apkfuns.logutils.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.activitys.ImageEnlargeActivity;
import com.selvobex.jiaoyu.been.ParentBean;
import com.selvobex.jiaoyu.been.ResourceBean;
import com.selvobex.jiaoyu.ui.main_new.video.VideoActivity;
import com.selvobex.jiaoyu.ui.main_new.video.VideoLandscapeActivity;
import com.selvobex.jiaoyu.ui.parent.adapter.PhotoWallAdapter;
import com.selvobex.jiaoyu.utils.StringUtil;
import com.selvobex.jiaoyu.utils.http.BeanCallback;
import com.selvobex.jiaoyu.utils.http.Http;
import com.luck.picture.lib.PictureSelector;
import com.lzy.okgo.callback.StringCallback;
import com.melrarix.base.BaseActivity;
import com.netease.nim.avchatkit.teamavchat.utils.NoticeDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class PhotoWallActivity extends BaseActivity {


    /**
     * No extras are needed, because the screen loads everything itself from the server.
     */
    public static void invoke(Context context) {
        Intent intent = new Intent(context, PhotoWallActivity.class);
        context.startActivity(intent);
    }

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mImageViewList)
    ImageView mImageViewList;
    @BindView(R.id.mSkinRelativeLayout)
    RelativeLayout mSkinRelativeLayout;

    private PhotoWallAdapter photoWallAdapter;
    /**
     * Every resource in server order. An item's index here is the position the click handlers
     * receive.
     */
    private ArrayList<ResourceBean> dataList = new ArrayList<>();
    /**
     * Image URLs only, in dataList order. A ResourceBean's position indexes into this list, not
     * into dataList. For example, resources [video, image, voice, image] give an imgList of size
     * 2, with positions 0 and 1 on the two images.
     */
    private ArrayList<String> imgList = new ArrayList<>();
    /**
     * Ten backgrounds: index i holds skin number i+1, matching the server's one-based cover value.
     */
    private List<Integer> skinImage;

    @Override
    public int getLayoutId() {
        return R.layout.activity_photo_wall;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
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
        photoWallAdapter = new PhotoWallAdapter(dataList);
        mRecyclerView.setAdapter(photoWallAdapter);
        // The adapter is attached to the still-empty dataList first. getData fills it later, from
        // its callback, and then notifies the adapter.
        getData();
        recyclerListener();
    }

    private void recyclerListener() {
        photoWallAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final BaseQuickAdapter adapter, View view, final int position) {
                ResourceBean resourceBean = dataList.get(position);
                String s = resourceBean.getType();
                String url = resourceBean.getUrl();
                if ("image".equals(s)) {
                    // Passes the whole image list plus this item's index in it, so the viewer can
                    // page across every image rather than just this one.
                    ImageEnlargeActivity.show(PhotoWallActivity.this, imgList, resourceBean.getPosition());
                } else if ("video".equals(s)) {
                    // Orientation comes from the first frame: 1280x720 opens the landscape player,
                    // and 720x1280 or a square frame opens the portrait one. If no frame is
                    // returned, nothing opens. The frame is fetched over the network, so off the
                    // main thread.
                    new Thread(() -> {
                        Bitmap bitmap = getVideoThumb(url);
                        runOnUiThread(() -> {
                            if (bitmap != null) {
                                Log.e("图片宽高:", bitmap.getWidth() + "===" + bitmap.getHeight());
                                if (bitmap.getWidth() > bitmap.getHeight()) {
                                    VideoLandscapeActivity.invoke(PhotoWallActivity.this, url);
                                } else {
                                    VideoActivity.invoke(PhotoWallActivity.this, url);
                                }
                            }
                        });
                    }).start();
                } else if ("voice".equals(s)) {
                    // Voice items go to PictureSelector's external audio player with their URL. An
                    // item of any other type does nothing.
                    PictureSelector.create(PhotoWallActivity.this).externalPictureAudio(url);
                }

            }
        });
        photoWallAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                switch (view.getId()) {
                    // Only the delete icon is handled here; clicks on any other child view do
                    // nothing.
                    case R.id.mDeleteImage:
                        // Nothing changes until OK is pressed, because the deletion runs inside
                        // the dialog's listener.
                        new NoticeDialog.NoticeDialogBuilder(PhotoWallActivity.this)
                                .setNoticeTxt("温馨提示")
                                .setNoticeTxt("你要删除这个文件吗?")
                                .setOkListener(new NoticeDialog.OnDialogClickListener() {
                                    @Override
                                    public void onClick(Dialog dialog, Activity activity, View view) {
                                        dialog.dismiss();
                                        // position was captured when the icon was tapped, so
                                        // dataList must not change between the tap and OK for this
                                        // lookup to pick the same item.
                                        ResourceBean deleted = dataList.get(position);
                                        if ("image".equals(deleted.getType())) {
                                            // Only an image has an imgList index. The images after
                                            // it move down one place, so their indexes do too.
                                            imgList.remove(deleted.getPosition());
                                            // For example, deleting the image at position 1 out of
                                            // positions 0, 1 and 2 removes imgList[1], and the
                                            // image at 2 becomes 1. The deleted item is also
                                            // visited here but left alone, because its position is
                                            // not greater than itself.
                                            for (ResourceBean item : dataList) {
                                                if ("image".equals(item.getType()) && item.getPosition() > deleted.getPosition()) {
                                                    item.setPosition(item.getPosition() - 1);
                                                }
                                            }
                                        }
                                        dataList.remove(position);
                                        photoWallAdapter.notifyDataSetChanged();
                                        // Sends the whole remaining list, not just the removed
                                        // item.
                                        saveDiary();
                                    }
                                }).build().show();
                        break;
                }
            }

        });
    }

    /**
     * Posts dataList as an array under the key resource, or an empty string once nothing is left.
     * The reply is only logged.
     */
    private void saveDiary() {
        HashMap<String, Object> map = new HashMap<>();
        if (dataList.size() != 0) {
            ResourceBean[] resourceBeans = new ResourceBean[dataList.size()];
            // The given array is exactly the list's size, so toArray fills it and returns that
            // same array.
            ResourceBean[] resourceBeans1 = dataList.toArray(resourceBeans);
            map.put("resource", (Object) resourceBeans1);
        } else {
            map.put("resource", "");
        }
        Http.postArr("http://api.school.example:10000/api/parent/send_word", map, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                LogUtils.e("父母寄语删除>>>>>>>>>>>" + s);
            }
        });
    }

    /**
     * If the reply's result is anything other than 1, or it has no data, both lists stay as they
     * were. If there is data but no resource list, only the skin may change.
     */
    private void getData() {
        Http.post("http://api.school.example:10000/api/parent/get_first", null, new BeanCallback<ParentBean>(ParentBean.class) {
            @Override
            public void onSuccess(ParentBean s, Call call, Response response) {
                if (s.result != 1) return;
                ParentBean.DataBean data = s.getData();
                if (data == null) return;
                String cover = data.getCover();
                if (!StringUtil.isEmpty(cover)) {
                    // cover is a one-based skin number held as a string. For example, "3" gives
                    // index 2, which is icon_parents_message_skin_03. It must lie between 1 and 10
                    // to index skinImage.
                    mSkinRelativeLayout.setBackgroundResource(skinImage.get(Integer.parseInt(cover) - 1));
                }
                List<ResourceBean> resource = data.getResource();
                if (resource == null) return;
                // Each position is set right after its URL is added, so it equals the index that
                // URL just took. The first image gets 0 and the next 1, with non-image items
                // skipped.
                imgList.clear();
                for (int i = 0; i < resource.size(); i++) {
                    if ("image".equals(resource.get(i).getType())) {
                        imgList.add(resource.get(i).getUrl());
                        resource.get(i).setPosition(imgList.size() - 1);
                    }
                }
                // Refilled only after every image has its position, so the adapter is notified
                // once, with complete items.
                dataList.clear();
                dataList.addAll(resource);
                photoWallAdapter.notifyDataSetChanged();
            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler after super.onCreate has run.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.mBack, R.id.mImageViewList})
    public void onViewClicked(View view) {
        // The back button and mImageViewList both simply close the screen.
        switch (view.getId()) {
            case R.id.mBack:
            case R.id.mImageViewList:
                finish();
                break;
        }
    }

    /**
     * 获取网络视频的第一帧图片
     *
     * @param videoPath 网络视频的地址
     */
    private Bitmap getVideoThumb(String videoPath) {
        //媒体元数据检索类
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        // This blocks while the retriever reads the video from its URL, so callers must run it off
        // the main thread. A time of 1 microsecond with OPTION_CLOSEST_SYNC asks for the sync
        // frame nearest the start. That call may itself return null, which the caller treats as no
        // frame.
        try {
            // 使用setDataSource方法装入数据源
            media.setDataSource(videoPath, new HashMap<String, String>());
            return media.getFrameAtTime(1, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
        } catch (RuntimeException e) {
            // A failed data source or frame read is logged and reported as null rather than
            // thrown, so the click handler simply opens nothing.
            Log.e("getVideoThumb", "" + e.getMessage());
            return null;
        } finally {
            try {
                // release runs on every path, including after the return above. Its own exception
                // is logged so that it cannot replace the returned frame.
                media.release();
            } catch (Exception e) {
                Log.e("getVideoThumb", "" + e.getMessage());
            }
        }
    }

}
