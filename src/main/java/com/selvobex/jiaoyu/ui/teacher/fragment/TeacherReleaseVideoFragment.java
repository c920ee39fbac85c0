/*
 * Lets a teacher pick a cover image, one video and up to nine content images, uploads each pick as
 * soon as it arrives, and posts the returned server addresses with a title, text, type and price
 * to a publish endpoint. The pickers launch with request codes 2, 3 and 4, and picked media come
 * back as EventBus BaseEvents whose what equals those codes; a what-7 event carries a typed price.
 * Upload callbacks store addresses in coverUrl, videoUrl and httpImageUrl, which releaseVideo
 * reads only when the release button is clicked. The three checkable views form a single-choice
 * group that decides the price sent.
 */
package com.selvobex.jiaoyu.ui.teacher.fragment;

import android.os.Bundle;
import android.support.v7.widget.AppCompatCheckedTextView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.apkfuns.logutils.LogUtils;
import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.been.base.BaseBeen;
import com.selvobex.jiaoyu.event.BaseEvent;
import com.selvobex.jiaoyu.event.FilesEvent;
import com.selvobex.jiaoyu.ui.dialog.SetPriceDialogActivity;
import com.selvobex.jiaoyu.ui.dialog.SubmitSuccessDialog;
import com.selvobex.jiaoyu.ui.teacher.activity.TeacherReleaseCourseListActivity;
import com.selvobex.jiaoyu.utils.StringUtil;
import com.selvobex.jiaoyu.utils.ToastUtil;
import com.selvobex.jiaoyu.utils.http.BeanCallback;
import com.selvobex.jiaoyu.utils.http.Http;
import com.selvobex.jiaoyu.utils.http.HttpUtils;
import com.selvobex.jiaoyu.widget.GridContentImageAdapter;
import com.selvobex.jiaoyu.widget.GridImageAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.melrarix.base.BaseFragment;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TeacherReleaseVideoFragment extends BaseFragment {
    @BindView(R.id.mGratisCheckBox)
    AppCompatCheckedTextView mGratisCheckBox;
    @BindView(R.id.mVIPCheckBox)
    AppCompatCheckedTextView mVIPCheckBox;
    @BindView(R.id.mPriceCheckBox)
    AppCompatCheckedTextView mPriceCheckBox;
    @BindView(R.id.mImageRecyclerView)
    RecyclerView mImageRecyclerView;
    @BindView(R.id.mVideoRecyclerView)
    RecyclerView mVideoRecyclerView;
    @BindView(R.id.mContentRecyclerView)
    RecyclerView mContentRecyclerView;
    @BindView(R.id.mReleaseButton)
    TextView mReleaseButton;
    @BindView(R.id.mTitle)
    EditText mTitle;
    @BindView(R.id.mContentText)
    EditText mContentText;
    /**
     * Adapter for the single cover image; its list is swapped whenever a what-3 event arrives.
     */
    private GridImageAdapter gridImageAdapter;
    /**
     * Local picks are kept so each picker can reopen with the current selection; the event
     * handlers replace these references rather than filling the original lists.
     */
    private List<LocalMedia> selectImageList = new ArrayList<>();
    private List<LocalMedia> selectVideoList = new ArrayList<>();
    private List<LocalMedia> selectContentageList = new ArrayList<>();

    private GridContentImageAdapter contentImageAdapter;
    private GridImageAdapter videoAdapter;
    /**
     * Sent as the "type" field; nothing in this class reassigns it, so every publish request
     * carries "1".
     */
    private int releaseType = 1;
    /**
     * Holds a sentinel when a fixed choice is made ("-1" for the gratis view, "-2" for the VIP
     * view), or the raw entered amount after a what-7 event.
     */
    private String price = "-1";

    /**
     * Server addresses from the latest finished uploads; an empty value makes releaseVideo refuse
     * to publish.
     */
    private String coverUrl = "";
    private String videoUrl = "";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_teacher_release_video;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initRecyclerView();
        // Registration here must be matched by the unregister in onDestroyView, or events would
        // reach a fragment whose views are gone.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        // Unregistering before super keeps event delivery from touching views that are being torn
        // down.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * Runs on the main thread, so adapter updates and dialogs here are allowed; what values 2, 3
     * and 4 match the forResult codes of the pickers below.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getData(BaseEvent event) {
        switch (event.what) {
            case 3:
                // The cast is unchecked; objects[0] must hold a List of LocalMedia or a
                // ClassCastException is thrown when the list is used.
                final List<LocalMedia> localMediaList = (List<LocalMedia>) event.objects[0];
                selectImageList = localMediaList;
                gridImageAdapter.setList(localMediaList);
                gridImageAdapter.notifyDataSetChanged();
                // Only the first item's path is uploaded, which matches the picker's limit of one;
                // an empty list throws at get(0).
                HttpUtils.postImgs(getActivity(), new HttpUtils.OnPostFileResultListener() {
                    @Override
                    public void onStart() {
                        showLoadingDialog(getActivity());
                    }

                    @Override
                    public void onSuccess(FilesEvent event) {
                        dismissLoadingDialog();
                        // The first returned address becomes the cover; a later pick overwrites
                        // it.
                        coverUrl = event.address.get(0);
                        LogUtils.e("封面图片路径》》》》》》》"+event.address);
                    }
                }, localMediaList.get(0).getPath());
                break;
            case 4:
                final List<LocalMedia> contentList = (List<LocalMedia>) event.objects[0];
                selectContentageList = contentList;
                contentImageAdapter.setList(contentList);
                contentImageAdapter.notifyDataSetChanged();
                // Local file paths are gathered so every content image goes up in one upload call.
                final ArrayList<String> contentImgUrl = new ArrayList<>();
                for (int i = 0;i < contentList.size();i ++){
                    contentImgUrl.add(contentList.get(i).getPath());
                }
                HttpUtils.postImgs(getActivity(), new HttpUtils.OnPostFileResultListener() {
                    @Override
                    public void onStart() {
                        showLoadingDialog(getActivity());
                    }

                    @Override
                    public void onSuccess(FilesEvent event) {
                        dismissLoadingDialog();
                        // Cleared before refilling because the picker reopens with the whole
                        // previous selection, so each result is the full set rather than an
                        // addition.
                        httpImageUrl.clear();
                        httpImageUrl.addAll(event.address);
                        LogUtils.e("图片路径》》》》》》》"+event.address);
                    }
                }, contentImgUrl);
                break;
            // Same flow as the cover case, but the first uploaded address becomes videoUrl.
            case 2:
                List<LocalMedia> localMedia = (List<LocalMedia>) event.objects[0];
                selectVideoList = localMedia;
                videoAdapter.setList(localMedia);
                videoAdapter.notifyDataSetChanged();
                HttpUtils.postImgs(getActivity(), new HttpUtils.OnPostFileResultListener() {
                    @Override
                    public void onStart() {
                        showLoadingDialog(getActivity());
                    }

                    @Override
                    public void onSuccess(FilesEvent event) {
                        dismissLoadingDialog();
                        videoUrl = event.address.get(0);
                        LogUtils.e("视频路径》》》》》》》"+event.address);
                    }
                }, localMedia.get(0).getPath());
                break;
            // Stores the raw string in price and shows a two-decimal version, so "12.5" is sent as
            // "12.5" but displayed as "12.50"; a non-numeric string makes parseDouble throw
            // NumberFormatException.
            case 7:
                price = (String)event.objects[0];
                Double priceDouble = Double.parseDouble(price);
                DecimalFormat decimalFormat=new DecimalFormat("0.00");//构造方法的字符格式这里如果小数不足2位,会以0补足.
                String priceStr = decimalFormat.format(priceDouble);
                if (!priceStr.equals("")){
                    mPriceCheckBox.setText(priceStr);
                }
                break;
        }
    }

    /**
     * Must run before any event arrives, since the handlers dereference the adapters created here.
     */
    private void initRecyclerView() {
        mImageRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        gridImageAdapter = new GridImageAdapter(getActivity(), onAddImagePicClickListener);
        gridImageAdapter.setList(selectImageList);
        // Limits the cover and video lists to one item each, matching the single-selection
        // pickers.
        gridImageAdapter.setSelectMax(1);
        mImageRecyclerView.setAdapter(gridImageAdapter);

        mVideoRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        videoAdapter = new GridImageAdapter(getActivity(), onAddVideoPicClickListener);
        videoAdapter.setList(selectVideoList);
        videoAdapter.setSelectMax(1);
        mVideoRecyclerView.setAdapter(videoAdapter);

        // Content images are shown three per row; this adapter gets no select maximum here, and
        // the picker caps the count at nine instead.
        mContentRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        contentImageAdapter = new GridContentImageAdapter(getActivity(), onAddContentImagePicClickListener);
        contentImageAdapter.setList(selectContentageList);
        mContentRecyclerView.setAdapter(contentImageAdapter);
    }

    /**
     * Checks the title and video first and the cover second, so a blank title with no cover shows
     * only the title-or-video message.
     */
    private void releaseVideo() {
        String titleStr = mTitle.getText().toString().trim();
        String contentStr = mContentText.getText().toString().trim();
        // Copied into an array because the request is built with postArr, which takes the images
        // entry as a String array.
        String[] imgs = httpImageUrl.toArray(new String[httpImageUrl.size()]);
        // Example: title "Lesson 1" with videoUrl still empty because its upload has not finished
        // shows the title-or-video toast and sends nothing.
        if (!titleStr.equals("") && !StringUtil.isEmpty(videoUrl)) {
            if (!StringUtil.isEmpty(coverUrl)) {
                Map<String, Object> objectMap = new HashMap<>();
                objectMap.put("type", releaseType + "");
                objectMap.put("title", titleStr);
                objectMap.put("price", price);
                objectMap.put("cover", coverUrl);
                objectMap.put("video", videoUrl);
                objectMap.put("content", contentStr);
                // contentStr and images may be empty; only title, video and cover are required.
                objectMap.put("images", imgs);
                Http.postArr("http://api.example:10000/api/teacher/publish", objectMap, new BeanCallback<BaseBeen>(BaseBeen.class) {
                    @Override
                    public void onSuccess(BaseBeen been, Call call, Response response) {
                        int result = been.result;
                        String msg = been.msg;
                        // A result of 1 counts as success and opens a dialog whose button leads to
                        // the published-course list; any other result shows the server's msg as a
                        // toast.
                        if (result == 1) {
                            SubmitSuccessDialog.show(mContext, "发布成功！", "查看发布状态", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    TeacherReleaseCourseListActivity.invoke(getActivity());
                                }
                            });
                        } else {
                            ToastUtil.toast(msg);
                        }
                    }
                });
            } else {
                ToastUtil.toast("视频封面不能为空！");
            }
        } else {
            ToastUtil.toast("标题或视频不能为空！");
        }
    }

    /**
     * Implements radio-button behaviour by hand: clicking an unchecked option checks it and clears
     * the other two.
     */
    @OnClick({R.id.mGratisCheckBox, R.id.mVIPCheckBox, R.id.mPriceCheckBox, R.id.mReleaseButton})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mGratisCheckBox:
                // Clicking the already-checked option returns early, leaving price unchanged.
                if (!mGratisCheckBox.isChecked()) {
                    mGratisCheckBox.toggle();
                    mVIPCheckBox.setChecked(false);
                    mPriceCheckBox.setChecked(false);
                    price = "-1";
                } else {
                    return;
                }
                break;
            case R.id.mVIPCheckBox:
                if (!mVIPCheckBox.isChecked()) {
                    mVIPCheckBox.toggle();
                    mGratisCheckBox.setChecked(false);
                    mPriceCheckBox.setChecked(false);
                    price = "-2";
                } else {
                    return;
                }
                break;
            // Choosing the price option does not change price itself; the earlier sentinel stays
            // until a what-7 event delivers the entered amount.
            case R.id.mPriceCheckBox:
                if (!mPriceCheckBox.isChecked()) {
                    mPriceCheckBox.toggle();
                    mGratisCheckBox.setChecked(false);
                    mVIPCheckBox.setChecked(false);
                } else {
                    // When already checked, a click only reopens the price dialog so the amount
                    // can be edited.
                    SetPriceDialogActivity.invoke(getContext());
                    return;
                }
                SetPriceDialogActivity.invoke(getContext());
                break;
            case R.id.mReleaseButton:
                releaseVideo();
                break;
        }
    }

    /**
     * Holds uploaded content-image addresses; field initializers run before any method, so its
     * position after the methods does not matter.
     */
    private ArrayList<String> httpImageUrl = new ArrayList<>();
    //图片拍照
    private GridImageAdapter.onAddPicClickListener onAddImagePicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // Opens the image gallery in single mode with camera capture; the result is requested
            // with code 3, handled by the what-3 case.
            PictureSelector.create(getActivity())
                    .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                    .maxSelectNum(1)// 最大图片选择数量
                    .minSelectNum(1)// 最小选择数量
                    .imageSpanCount(3)// 每行显示个数
                    .previewImage(true)// 是否可预览图片
                    .isCamera(true)// 是否显示拍照按钮
                    .selectionMode(PictureConfig.SINGLE)
                    .sizeMultiplier(0.5f)// glide 加载图片大小
                    .isZoomAnim(true)// 图片列表点击 缩放效果
                    .sizeMultiplier(0.5f)// glide 加载图片大小
                    .setOutputCameraPath("/CustomPath")// 自定义拍照保存路径
                    .selectionMedia(selectImageList)// 是否传入已选图片
                    .previewEggs(true)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                    .forResult(3);//结果回调onActivityResult code
        }
    };

    //内容图片相册回调
    private GridContentImageAdapter.onAddPicClickListener onAddContentImagePicClickListener = new GridContentImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // Multiple-selection picker for up to nine images; passing selectContentageList
            // preselects earlier picks, which is why the what-4 handler replaces the uploaded
            // addresses instead of adding to them.
            PictureSelector.create(getActivity())
                    .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                    .maxSelectNum(9)// 最大图片选择数量
                    .minSelectNum(1)// 最小选择数量
                    .imageSpanCount(3)// 每行显示个数
                    .previewImage(true)// 是否可预览图片
                    .isCamera(true)// 是否显示拍照按钮
                    .selectionMode(PictureConfig.MULTIPLE)
                    .sizeMultiplier(0.5f)// glide 加载图片大小
                    .isZoomAnim(true)// 图片列表点击 缩放效果
                    .sizeMultiplier(0.5f)// glide 加载图片大小
                    .setOutputCameraPath("/CustomPath")// 自定义拍照保存路径
                    .selectionMedia(selectContentageList)// 是否传入已选图片
                    .previewEggs(true)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                    .forResult(4);//结果回调onActivityResult code
        }
    };

    //视频拍照
    private GridImageAdapter.onAddPicClickListener onAddVideoPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // Video-only picker in single mode; its result code 2 matches the case that uploads
            // the video and sets videoUrl.
            PictureSelector.create(getActivity())
                    .openGallery(PictureMimeType.ofVideo())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                    .maxSelectNum(1)// 最大选择数量
                    .minSelectNum(1)// 最小选择数量
                    .imageSpanCount(3)// 每行显示个数
                    .previewImage(true)// 是否可预览图片
                    .isCamera(true)// 是否显示拍照按钮
                    .selectionMode(PictureConfig.SINGLE)
                    .sizeMultiplier(0.5f)// glide 加载图片大小
                    .isZoomAnim(true)// 图片列表点击 缩放效果
                    .sizeMultiplier(0.5f)// glide 加载图片大小
                    .setOutputCameraPath("/CustomPath")// 自定义拍照保存路径
                    .selectionMedia(selectVideoList)// 是否传入已选视频
                    .previewEggs(true)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                    .videoQuality(0)// 视频录制质量
                    .recordVideoSecond(15)// 录制视频秒数 int
                    .forResult(2);//结果回调onActivityResult code
        }
    };

}
