/*
 * Collects a contest's details and publishes them to the server. The user picks a contest type, an
 * end date, one image and one video. Each media pick starts an upload at once, and the returned
 * server addresses are kept in httpImageUrl and videoUrl. Submit checks the text fields and those
 * addresses in a fixed order, then releaseContest posts everything. On success it posts an
 * EventBus event and closes the activity.
 */
package com.selvobex.jiaoyu.ui.main_new.saishi;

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
import com.selvobex.jiaoyu.helper.EventBean;
import com.selvobex.jiaoyu.ui.dialog.ChooseTimeDialog;
import com.selvobex.jiaoyu.utils.StringUtil;
import com.selvobex.jiaoyu.utils.http.BeanCallback;
import com.selvobex.jiaoyu.utils.http.Http;
import com.selvobex.jiaoyu.utils.http.HttpUtils;
import com.selvobex.jiaoyu.widget.GridImageAdapter;
import com.selvobex.jiaoyu.widget.TopBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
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

import org.greenrobot.eventbus.EventBus;

public class AddSaishiVideoActivity extends BaseActivity {

    @BindView(R.id.mTopBar)
    TopBar mTopBar;
    @BindView(R.id.mCheckedTextViewVideo)
    AppCompatCheckedTextView mCheckedTextViewVideo;      //上传视频
    @BindView(R.id.mCheckedTextViewLive)
    AppCompatCheckedTextView mCheckedTextViewLive;      //直播
    @BindView(R.id.mImageRecyclerView)
    RecyclerView mImageRecyclerView;        //选择图片
    @BindView(R.id.mVideoRecyclerView)
    RecyclerView mVideoRecyclerView;        //选择视频
    @BindView(R.id.mSubmit)
    TextView mSubmit;
    @BindView(R.id.mVideoTitle)
    EditText mVideoTitle;
    @BindView(R.id.mLinearLayout_Video)
    LinearLayout mLinearLayoutVideo;
    @BindView(R.id.mPersonalLinearLayout)
    LinearLayout mPersonalLinearLayout;
    @BindView(R.id.mContent)
    EditText mContent;
    @BindView(R.id.mLocation)
    EditText mLocation;
    @BindView(R.id.mDetails)
    EditText mDetails;
    @BindView(R.id.mEndTime)
    TextView mEndTime;
    @BindView(R.id.mSportsRadioButton)
    RadioButton mSportsRadioButton;
    @BindView(R.id.mArtRadioButton)
    RadioButton mArtRadioButton;
    @BindView(R.id.mCultureRadioButton)
    RadioButton mCultureRadioButton;

    private SimpleDateFormat sdf;
    private ChooseTimeDialog timeDialog;
    /**
     * imageAdapter shows the picked image in a three-column grid, and videoAdapter shows the
     * picked video in a single column limited to one item.
     */
    private GridImageAdapter imageAdapter, videoAdapter;
    //赛事发布类型 默认为体育赛事  1 体育赛事 2文艺比赛 3文化研讨会
    private int fabuType = 1;
    /**
     * Set to true when the live option is chosen and back to false when the video option is
     * chosen; the video section is hidden while it is true.
     */
    private boolean isFaBuLive = false;

    /**
     * Both local selection lists are replaced by each picker result, and they are passed back to
     * the picker so the current choice appears preselected.
     */
    private List<LocalMedia> selectImageList = new ArrayList<>();
    private List<LocalMedia> selectVideoList = new ArrayList<>();
    /**
     * Holds server addresses, not local paths; only a successful image upload fills it, and submit
     * refuses to proceed while it is empty.
     */
    private ArrayList<String> httpImageUrl = new ArrayList<>();
    /**
     * Stays empty until a video upload succeeds, and submit requires it to be non-empty.
     */
    private String videoUrl = "";      //视频

    public static void invoke(Context context) {
        context.startActivity(new Intent(context, AddSaishiVideoActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_release_contest;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {

        mTopBar.setTitle("我要发布");
        //图片适配器
        mImageRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        // The adapter gets the same list object the field holds, so later picker results must be
        // handed over again through setList.
        imageAdapter = new GridImageAdapter(this, onAddImagePicClickListener);
        imageAdapter.setList(selectImageList);
        mImageRecyclerView.setAdapter(imageAdapter);
        //视频控件适配器
        mVideoRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        videoAdapter = new GridImageAdapter(this, onAddVideoPicClickListener);
        videoAdapter.setList(selectVideoList);
        // Caps the video grid at one entry, which matches the single-selection video picker.
        videoAdapter.setSelectMax(1);
        mVideoRecyclerView.setAdapter(videoAdapter);

        // Checks the sports button at start so the screen matches the default fabuType of 1.
        mSportsRadioButton.setChecked(true);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * The three radio buttons are handled by hand, and each case sets all three so that exactly
     * one stays checked with fabuType at 1, 2 or 3.
     */
    @OnClick({R.id.mSportsRadioButton, R.id.mArtRadioButton, R.id.mCultureRadioButton, R.id.mEndTime, R.id.mCheckedTextViewLive, R.id.mSubmit, R.id.mCheckedTextViewVideo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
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
            case R.id.mEndTime:
                // The formatter and dialog are built on the first tap and then reused, so the
                // picked date is always written as yyyy-MM-dd.
                if (timeDialog == null) {
                    sdf = new SimpleDateFormat("yyyy-MM-dd");
                    timeDialog = new ChooseTimeDialog(mContext, Calendar.getInstance(), null, new OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {
                            mEndTime.setText(sdf.format(date));
                        }
                    });
                }
                hideSoftKeyBoard();
                timeDialog.show();
                break;
            case R.id.mCheckedTextViewLive:
                // Tapping the option that is already active returns early; otherwise toggle turns
                // it on, and the other option is unchecked.
                if (mCheckedTextViewLive.isChecked()) {
                    return;
                }
                mCheckedTextViewLive.toggle();
                mCheckedTextViewVideo.setChecked(false);
                mLinearLayoutVideo.setVisibility(View.GONE);
                isFaBuLive = true;
                break;
            case R.id.mCheckedTextViewVideo:
                if (mCheckedTextViewVideo.isChecked()) {
                    return;
                }
                mCheckedTextViewVideo.toggle();
                mCheckedTextViewLive.setChecked(false);
                mLinearLayoutVideo.setVisibility(View.VISIBLE);
                isFaBuLive = false;
                break;
            // Each check below shows a toast and stops at the first failure. The image and video
            // checks test uploaded server addresses rather than local picks, so a submit made
            // while an upload is still running is rejected.
            case R.id.mSubmit:
                String videoTitle = mVideoTitle.getText().toString().trim();
                String mContentStr = mContent.getText().toString().trim();
                String mLocationStr = mLocation.getText().toString().trim();
                String mDetailsStr = mDetails.getText().toString().trim();
                if (-1 == fabuType) {
                    CommonUtils.showShort(this, "请选择赛点类型");
                    return;
                }
                if (StringUtil.isEmpty(videoTitle)) {
                    CommonUtils.showShort(this, "标题不能为空");
                    return;
                }
                if (StringUtil.isEmpty(mContentStr)) {
                    CommonUtils.showShort(this, "活动简介不能为空");
                    return;
                }
                if (StringUtil.isEmpty(mLocationStr)) {
                    CommonUtils.showShort(this, "活动地点不能为空");
                    return;
                }
                if (StringUtil.isEmpty(mEndTime.getText().toString())) {
                    CommonUtils.showShort(this, "请填写结束时间");
                    return;
                }
                if (httpImageUrl.size() <= 0) {
                    CommonUtils.showShort(this, "图片必须上传");
                    return;
                }
                /**
                 * 视频
                 */
                if (StringUtil.isEmpty(videoUrl)) {
                    CommonUtils.showShort(this, "视频必须上传");
                    return;
                }
                if (StringUtil.isEmpty(mDetailsStr)) {
                    CommonUtils.showShort(this, "活动内容不能为空");
                    return;
                }
                releaseContest();
                break;
        }
    }

    /**
     * 发布赛事接口
     */
    private void releaseContest() {
        // The fields are read and trimmed again, so the request carries the same values that
        // passed the checks in onViewClicked.
        String mVideoTitleStr = mVideoTitle.getText().toString().trim();
        String mContentStr = mContent.getText().toString().trim();
        String mLocationStr = mLocation.getText().toString().trim();
        String mDetailsStr = mDetails.getText().toString().trim();

        HashMap<String, Object> params = new HashMap<>();
        params.put("name", mVideoTitleStr);
        params.put("desc", mContentStr);
        params.put("address", mLocationStr);
        if (!mDetailsStr.equals("")) {
            params.put("details", mDetailsStr);
        }
        // The type goes out as the string "1", "2" or "3", and watch_type is always "1".
        params.put("type", String.valueOf(fabuType));
        params.put("time", mEndTime.getText().toString());
        params.put("watch_type", "1");
        if (httpImageUrl.size() > 0) {
            // Image addresses are sent as a String array rather than a list.
            params.put("image", httpImageUrl.toArray(new String[httpImageUrl.size()]));
        }
        if (!videoUrl.equals("")) {
            params.put("video", videoUrl);
        }
        Http.postArr("http://api.app.example:10000/api/publish/jcss_match", params, new BeanCallback<BaseBeen>(BaseBeen.class) {
            @Override
            public void onSuccess(BaseBeen data, Call call, Response response) {
                // Publishes EventBean 55 before closing so other EventBus subscribers can react.
                // The server's msg text is then shown as a toast.
                EventBus.getDefault().post(new EventBean(55, ""));
                CommonUtils.showShort(AddSaishiVideoActivity.this, data.msg);
                finish();
            }
        });
    }

    /**
     * The image picker uses request code 909 with exactly one image, allows the camera, and
     * preselects the current selectImageList.
     */
    private GridImageAdapter.onAddPicClickListener onAddImagePicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            PictureSelector.create(AddSaishiVideoActivity.this)
                    .openGallery(PictureMimeType.ofImage())
                    .maxSelectNum(1)
                    .minSelectNum(1)
                    .imageSpanCount(3)
                    .previewImage(true)
                    .isCamera(true)
                    .selectionMode(PictureConfig.MULTIPLE)
                    .sizeMultiplier(0.5f)
                    .isZoomAnim(true)
                    .sizeMultiplier(0.5F)
                    .setOutputCameraPath("/CustomPath")
                    .selectionMedia(selectImageList)
                    .previewEggs(true)
                    .forResult(909);
        }
    };
    /**
     * 选视频
     */
    private GridImageAdapter.onAddPicClickListener onAddVideoPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        // The video picker uses request code 2 with single selection and no camera; its result is
        // handled in onActivityResult.
        @Override
        public void onAddPicClick() {
            PictureSelector.create(AddSaishiVideoActivity.this)
                    .openGallery(PictureMimeType.ofVideo())
                    .maxSelectNum(1)
                    .minSelectNum(1)
                    .imageSpanCount(3)
                    .previewImage(true)
                    .isCamera(false)
                    .selectionMode(PictureConfig.SINGLE)
                    .sizeMultiplier(0.5f)
                    .isZoomAnim(true)
                    .sizeMultiplier(0.5F)
                    .setOutputCameraPath("/CustomPath")
                    .selectionMedia(selectVideoList)
                    .previewEggs(true)
                    .videoQuality(0)//视频录制质量 0 or 1
                    .recordVideoSecond(15)//视频秒数录制
                    .forResult(2);
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored, so a cancelled pick keeps the earlier
        // selection and any address already uploaded.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 909:
                    // The picker returns a new list, so the adapter is given that list again
                    // before it is refreshed.
                    selectImageList = PictureSelector.obtainMultipleResult(data);
                    imageAdapter.setList(selectImageList);
                    imageAdapter.notifyDataSetChanged();
                    // The upload starts right after picking, and httpImageUrl is cleared first so
                    // only a successful upload of this pick fills it.
                    httpImageUrl.clear();
                    upLoadImage();
                    break;
                case 2:
                    selectVideoList = PictureSelector.obtainMultipleResult(data);
                    videoAdapter.setList(selectVideoList);
                    videoAdapter.notifyDataSetChanged();
                    // The old address is cleared before uploading, so submit cannot send the
                    // previous video while the new one is still uploading.
                    videoUrl = "";
                    upLoadVideo();
                    break;
            }
        }
    }

    /**
     * 上传服务器
     */
    private void upLoadImage() {
        // Builds the upload list from the local file paths of the picked images.
        ArrayList<String> imageList = new ArrayList<>();
        for (int i = 0; i < selectImageList.size(); i++) {
            imageList.add(selectImageList.get(i).getPath());
        }
        HttpUtils.postImgs(this, new HttpUtils.OnPostFileResultListener() {
            @Override
            public void onSuccess(FilesEvent event) {
                dismissLoadingDialog();
                // Clears the list before adding, so the server's addresses replace the old
                // contents rather than add to them.
                httpImageUrl.clear();
                httpImageUrl.addAll(event.address);
            }

            @Override
            public void onStart() {
                showLoadingDialog();
            }
        }, imageList);
    }

    private void upLoadVideo() {
        HttpUtils.postImgs(this, new HttpUtils.OnPostFileResultListener() {
            @Override
            public void onSuccess(FilesEvent event) {
                dismissLoadingDialog();
                // Only the first returned address is kept, since a single video is uploaded.
                videoUrl = event.address.get(0);
            }

            @Override
            public void onStart() {
                showLoadingDialog();
            }
        }, selectVideoList.get(0).getPath());
    }
}
