/*
 * Collects the fields for publishing a contest: category, live or video mode, title, summary,
 * location, end date, images, optional video and details. Media is uploaded as soon as it is
 * picked: onActivityResult stores the new selection, clears any earlier server address and starts
 * the upload, whose success callback fills httpImageUrl or videoUrl. Submit validates the form
 * against these addresses rather than the local picks, then releaseContest posts everything in one
 * request and closes the screen when the server reports result 1.
 */
package com.selvobex.jiaoyu.ui.main.fragment.find.zhiyi.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatCheckedTextView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.been.base.BaseBeen;
import com.selvobex.jiaoyu.event.FilesEvent;
import com.selvobex.jiaoyu.helper.CommonUtils;
import com.selvobex.jiaoyu.ui.dialog.ChooseTimeDialog;
import com.selvobex.jiaoyu.utils.StringUtil;
import com.selvobex.jiaoyu.utils.http.BeanCallback;
import com.selvobex.jiaoyu.utils.http.Http;
import com.selvobex.jiaoyu.utils.http.HttpUtils;
import com.selvobex.jiaoyu.widget.GridImageAdapter;
import com.selvobex.jiaoyu.widget.TopBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.melrarix.base.BaseActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class ReleaseContestActivity extends BaseActivity {

    @BindView(R.id.mTopBar)
    TopBar mTopBar;
    @BindView(R.id.mSportsRadioButton)
    RadioButton mSportsRadioButton;
    @BindView(R.id.mArtRadioButton)
    RadioButton mArtRadioButton;
    @BindView(R.id.mCultureRadioButton)
    RadioButton mCultureRadioButton;
    @BindView(R.id.mVideoTitle)
    EditText mVideoTitle;
    @BindView(R.id.mCheckedTextViewLive)
    AppCompatCheckedTextView mCheckedTextViewLive;
    @BindView(R.id.mCheckedTextViewVideo)
    AppCompatCheckedTextView mCheckedTextViewVideo;
    @BindView(R.id.mContent)
    EditText mContent;
    @BindView(R.id.mLocation)
    EditText mLocation;
    @BindView(R.id.mEndTime)
    TextView mEndTime;
    @BindView(R.id.mImageRecyclerView)
    RecyclerView mImageRecyclerView;
    @BindView(R.id.mLinearLayout_Video)
    LinearLayout mLinearLayoutVideo;
    @BindView(R.id.mVideoRecyclerView)
    RecyclerView mVideoRecyclerView;
    @BindView(R.id.mDetails)
    EditText mDetails;
    @BindView(R.id.mPersonalLinearLayout)
    LinearLayout mPersonalLinearLayout;
    @BindView(R.id.mSubmit)
    TextView mSubmit;
    /**
     * Category code sent as "type"; it starts at 1 to match the sports button checked in initView.
     */
    private int fabuType = 1;//1体育 2艺术 3文化
    /**
     * True once the live option is picked; it hides the video section and lifts the video
     * requirement on submit. Starts false, so a video is required until live is chosen.
     */
    private boolean isFaBuLive = false;
    private GridImageAdapter imageAdapter;//image
    private GridImageAdapter videoAdapter;//video

    /**
     * Selected local media; the adapters and pickers read these lists, and onActivityResult
     * replaces them with new list objects, so each adapter must be given the new list.
     */
    private List<LocalMedia> selectImageList = new ArrayList<>();
    private List<LocalMedia> selectVideoList = new ArrayList<>();

    /**
     * Formatter and date dialog are created on the first end-time tap and reused afterwards.
     */
    private SimpleDateFormat sdf;
    private ChooseTimeDialog timeDialog;

    /**
     * Server addresses from the image upload of the current pick, cleared when images are picked again.
     * Submit rejects the form while this is empty.
     */
    private ArrayList<String> httpImageUrl = new ArrayList<>();
    /**
     * Server address of the uploaded video; an empty string means none has finished uploading.
     */
    private String videoUrl = "";


    public static void invoke(Context context) {
        context.startActivity(new Intent(context, ReleaseContestActivity.class));
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        mTopBar.setTitle("我要发布");
        // Three image thumbnails per row.
        mImageRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        imageAdapter = new GridImageAdapter(this, onAddImagePicClickListener);
        imageAdapter.setList(selectImageList);
        mImageRecyclerView.setAdapter(imageAdapter);


        mVideoRecyclerView.setLayoutManager(new LinearLayoutManager(this));// 加载视频控件
        videoAdapter = new GridImageAdapter(this, onAddVideoPicClickListener);
        videoAdapter.setList(selectVideoList);
        // The video list holds at most one entry.
        videoAdapter.setSelectMax(1);
        mVideoRecyclerView.setAdapter(videoAdapter);
        mSportsRadioButton.setChecked(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_release_contest;
    }

    @OnClick({R.id.mSportsRadioButton, R.id.mArtRadioButton, R.id.mCultureRadioButton, R.id.mCheckedTextViewLive, R.id.mCheckedTextViewVideo, R.id.mEndTime, R.id.mSubmit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Each category branch sets all three buttons so one stays checked, then records code
            // 1, 2 or 3.
            case R.id.mSportsRadioButton:
                mSportsRadioButton.setChecked(true);
                mArtRadioButton.setChecked(false);
                mCultureRadioButton.setChecked(false);
                fabuType = 1;
                break;
            case R.id.mArtRadioButton:
                mSportsRadioButton.setChecked(false);
                mArtRadioButton.setChecked(true);
                mCultureRadioButton.setChecked(false);
                fabuType = 2;
                break;
            case R.id.mCultureRadioButton:
                mSportsRadioButton.setChecked(false);
                mArtRadioButton.setChecked(false);
                mCultureRadioButton.setChecked(true);
                fabuType = 3;
                break;
            case R.id.mCheckedTextViewLive:
                // Returning when already checked stops toggle() from unchecking it, so one of live
                // or video always stays selected.
                if (mCheckedTextViewLive.isChecked()) return;
                mCheckedTextViewLive.toggle();
                mCheckedTextViewVideo.setChecked(false);
                // Live mode hides the video picker; switching back to video shows it again.
                mLinearLayoutVideo.setVisibility(View.GONE);
                isFaBuLive = true;
                break;
            case R.id.mCheckedTextViewVideo:
                if (mCheckedTextViewVideo.isChecked()) return;
                mCheckedTextViewVideo.toggle();
                mCheckedTextViewLive.setChecked(false);
                mLinearLayoutVideo.setVisibility(View.VISIBLE);
                isFaBuLive = false;
                break;
            case R.id.mEndTime:
                if (timeDialog == null) {
                    // Dates are written zero-padded as year-month-day; the result is shown in
                    // mEndTime and sent as-is.
                    sdf = new SimpleDateFormat("yyyy-MM-dd");
                    timeDialog = new ChooseTimeDialog(mContext, Calendar.getInstance(), null, new OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {
                            ReleaseContestActivity.this.mEndTime.setText(sdf.format(date));
                        }
                    });
                }
                // The soft keyboard is hidden first so it is not left open over the date dialog.
                hideSoftKeyBoard();
                timeDialog.show();
                break;
            case R.id.mSubmit:
                // Values are trimmed, so input of only spaces counts as empty in the checks below.
                String videoTitle = mVideoTitle.getText().toString().trim();
                String content = mContent.getText().toString().trim();
                String location = mLocation.getText().toString().trim();
                String details = mDetails.getText().toString().trim();

                if (-1 == fabuType) {
                    CommonUtils.showShort(this, "请选择赛点类型");
                    return;
                }

                if (StringUtil.isEmpty(videoTitle)) {
                    CommonUtils.showShort(this, "标题不能为空");
                    return;
                }

                if (StringUtil.isEmpty(content)) {
                    CommonUtils.showShort(this, "活动简介不能为空");
                    return;
                }

                if (StringUtil.isEmpty(location)) {
                    CommonUtils.showShort(this, "活动地点不能为空");
                    return;
                }

                // Checks the shown end date text, which only the date dialog sets.
                if (StringUtil.isEmpty(mEndTime.getText().toString())) {
                    CommonUtils.showShort(this, "请填写结束时间");
                    return;
                }

                // Requires a finished image upload: while an upload is still running, or after it
                // failed, the list is empty and submit is refused.
                if (httpImageUrl.size() <= 0) {
                    CommonUtils.showShort(this, "图片必须上传");
                    return;
                }
                // The video is required only in video mode; in live mode an empty videoUrl passes.
                if (!isFaBuLive && StringUtil.isEmpty(videoUrl)) {
                    CommonUtils.showShort(this, "视频必须上传");
                    return;
                }

                if (StringUtil.isEmpty(details)) {
                    CommonUtils.showShort(this, "活动内容不能为空");
                    return;
                }

                // Reached only when every check above has passed; the request itself re-reads the
                // fields.
                releaseContest();
                break;
        }
    }

    // 发布赛事
    private void releaseContest() {
        // Reads the fields again because onViewClicked keeps its values in locals.
        String videoTitle = mVideoTitle.getText().toString().trim();
        String content = mContent.getText().toString().trim();
        String location = mLocation.getText().toString().trim();
        String details = mDetails.getText().toString().trim();

        HashMap<String, Object> map = new HashMap<>();
        map.put("name", videoTitle);
        map.put("desc", content);
        map.put("address", location);
        // Details are added only when non-empty; a later key would otherwise carry an empty value.
        if (!details.equals("")) {
            map.put("details", details);
        }
        // Category goes out as a string, e.g. the art button gives "2".
        map.put("type", String.valueOf(fabuType));
        //活动截止时间
        map.put("time", mEndTime.getText().toString());
        // watch_type is always sent as "1", whichever of live or video is chosen.
        map.put("watch_type", "1");

        if (httpImageUrl.size() > 0) {
            // Uploaded image addresses are sent as a String array under "image"; the key is left
            // out when the list is empty.
            String[] strings = httpImageUrl.toArray(new String[httpImageUrl.size()]);
            map.put("image", strings);
        }

        // The video key is sent only when an upload has set videoUrl, so live posts normally omit
        // it.
        if (!videoUrl.equals("")) {
            map.put("video", videoUrl);
        }

        // Shows the server's message either way, but closes the screen only when result is 1,
        // leaving the form filled for another try otherwise.
        Http.postArr("http://api.contest-app.example:10000/api/publish/match", map, new BeanCallback<BaseBeen>(BaseBeen.class) {
            @Override
            public void onSuccess(BaseBeen base, Call call, Response response) {
                CommonUtils.showShort(ReleaseContestActivity.this, base.msg);
                if (base.result == 1) {
                    finish();
                }
            }
        });
    }


    /**
     * Opens the image picker for one image, pre-selecting the current pick; 909 is the request
     * code matched in onActivityResult.
     */
    private GridImageAdapter.onAddPicClickListener onAddImagePicClickListener = new GridImageAdapter.onAddPicClickListener() {

        @Override
        public void onAddPicClick() {
            PictureSelector.create(ReleaseContestActivity.this)
                    .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                    .maxSelectNum(1)// 最大图片选择数量
                    .minSelectNum(1)// 最小选择数量
                    .imageSpanCount(3)// 每行显示个数
                    .previewImage(true)// 是否可预览图片
                    .isCamera(true)// 是否显示拍照按钮
                    .selectionMode(2)//同时选择多个
                    .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间 如设置 .glideOverride()无效
                    .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                    .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间 如设置 .glideOverride()无效
                    .setOutputCameraPath("/CustomPath")// 自定义拍照保存路径
                    .selectionMedia(selectImageList)// 是否传入已选图片
                    .previewEggs(true)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                    .forResult(909);//结果回调onActivityResult code
        }
    };


    /**
     * Opens the video picker in single-select mode with recording capped at 15 seconds; result
     * arrives under request code 2.
     */
    private GridImageAdapter.onAddPicClickListener onAddVideoPicClickListener = new GridImageAdapter.onAddPicClickListener() {

        @Override
        public void onAddPicClick() {
            PictureSelector.create(ReleaseContestActivity.this)
                    .openGallery(PictureMimeType.ofVideo())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                    .maxSelectNum(1)// 最大图片选择数量
                    .minSelectNum(1)// 最小选择数量
                    .imageSpanCount(3)// 每行显示个数
                    .previewImage(true)// 是否可预览图片
                    .isCamera(true)// 是否显示拍照按钮
                    .selectionMode(1)// 单选
                    .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间 如设置 .glideOverride()无效
                    .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                    .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间 如设置 .glideOverride()无效
                    .setOutputCameraPath("/CustomPath")// 自定义拍照保存路径
                    .selectionMedia(selectVideoList)// 是否传入已选图片
                    .previewEggs(true)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                    .videoQuality(0)// 视频录制质量 0 or 1
                    .recordVideoSecond(15)//视频秒数录制
                    .forResult(2);//结果回调onActivityResult code
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only confirmed picks are handled; a cancelled pick leaves the lists and any uploaded
        // addresses unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 909:
                    // The picker returns a new list, so it is given to the adapter again before
                    // the grid is refreshed.
                    selectImageList = PictureSelector.obtainMultipleResult(data);
                    imageAdapter.setList(selectImageList);
                    imageAdapter.notifyDataSetChanged();
                    // Old addresses are cleared before uploading, so submit stays blocked until
                    // this pick's upload succeeds.
                    httpImageUrl.clear();
                    upLoadImage();
                    break;
                case 2:
                    selectVideoList = PictureSelector.obtainMultipleResult(data);
                    videoAdapter.setList(selectVideoList);
                    videoAdapter.notifyDataSetChanged();
                    // The old video address is dropped before the new upload, so a failed upload
                    // cannot leave a stale video attached.
                    videoUrl = "";
                    upLoadVideo();
                    break;

            }
        }
    }

    // 上传图片
    private void upLoadImage() {
        // Builds the list of local file paths from the current image selection, in the order
        // picked.
        ArrayList<String> filePaths = new ArrayList<>();
        for (int i = 0; i < selectImageList.size(); i++) {
            filePaths.add(selectImageList.get(i).getPath());
        }
        HttpUtils.postImgs(this, new HttpUtils.OnPostFileResultListener() {
            @Override
            public void onSuccess(FilesEvent event) {
                // Replaces the stored addresses with this upload's server-relative addresses; the
                // loading dialog opened in onStart closes here.
                dismissLoadingDialog();
                httpImageUrl.clear();
                httpImageUrl.addAll(event.address);//将后台相对地址保留下来
            }

            @Override
            public void onStart() {
                showLoadingDialog();
            }
        }, filePaths);
    }

    // 上传视频
    private void upLoadVideo() {
        HttpUtils.postImgs(this, new HttpUtils.OnPostFileResultListener() {
            @Override
            public void onSuccess(FilesEvent event) {
                dismissLoadingDialog();
                // Keeps only the first returned address, since a single file is uploaded.
                videoUrl = event.address.get(0);
            }

            @Override
            public void onStart() {
                showLoadingDialog();
            }
        }, selectVideoList.get(0).getPath());
    }

}
