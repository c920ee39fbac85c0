/*
 * Lets a teacher edit and resubmit a rejected live-course application, with the form prefilled
 * from the extras given to invoke. The media button opens a single-item picker, and the chosen
 * file is uploaded right away; the returned addresses replace httpImageUrl. Submit reads the three
 * editors, adds the live id from the intent and, after an upload has finished, the file addresses,
 * then posts the update. A result of 1 shows a dialog whose button closes the screen after a short
 * loading pause. Upload and submit run independently, so submitting before an upload completes
 * sends no files.
 */
package com.selvobex.jiaoyu.ui.teacher.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.been.base.BaseBeen;
import com.selvobex.jiaoyu.event.FilesEvent;
import com.selvobex.jiaoyu.ui.dialog.SubmitSuccessDialog;
import com.selvobex.jiaoyu.utils.http.BeanCallback;
import com.selvobex.jiaoyu.utils.http.Http;
import com.selvobex.jiaoyu.utils.http.HttpUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.melrarix.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class TeacherAgainApplicationIofoActivity extends BaseActivity {

    @BindView(R.id.mUploadVideo)
    TextView mUploadVideo;
    @BindView(R.id.mSubmit)
    TextView mSubmit;
    @BindView(R.id.mCloseDialogIv)
    ImageView mCloseDialogIv;
    @BindView(R.id.mTitle)
    EditText mTitle;
    @BindView(R.id.mCourseContent)
    EditText mCourseContent;
    @BindView(R.id.mPhone)
    EditText mPhone;

    /**
     * Current picker selection; it is handed back to the picker so a reopened picker shows the
     * previous choice, and each new result replaces it.
     */
    private List<LocalMedia> selectImageList = new ArrayList<>();//选择照片
    /**
     * Server addresses from the latest finished upload; submit sends them only when this list is
     * not empty.
     */
    private ArrayList<String> httpImageUrl = new ArrayList<>();//网络图片
    /**
     * Extra keys shared by invoke, which writes them, and initView, which reads them.
     */
    private static final String LIVE_ID = "LIVE_ID";
    private static final String LIVE_TITLE = "LIVE_TITLE";
    private static final String LIVE_CONTENT = "LIVE_CONTENT";
    private static final String LIVE_MOBILE = "LIVE_MOBILE";
    private String liveId;
    private String title;
    private String content;
    private String mobile;

    /**
     * Any argument may be null; the matching editor then starts empty, because getStringExtra
     * returns null and setText(null) shows no text.
     */
    public static void invoke(Context context, String liveId, String title, String content, String mobile) {
        Intent intent = new Intent(context, TeacherAgainApplicationIofoActivity.class);
        intent.putExtra(LIVE_ID, liveId);
        intent.putExtra(LIVE_TITLE, title);
        intent.putExtra(LIVE_CONTENT, content);
        intent.putExtra(LIVE_MOBILE, mobile);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_teacher_application_iofo;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        liveId = getIntent().getStringExtra(LIVE_ID);
        title = getIntent().getStringExtra(LIVE_TITLE);
        content = getIntent().getStringExtra(LIVE_CONTENT);
        mobile = getIntent().getStringExtra(LIVE_MOBILE);
        mTitle.setText(title);
        mCourseContent.setText(content);
        mPhone.setText(mobile);
    }

    @Override
    protected void doAfterLayout() {
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    protected void doBeforeLayout() {
        super.doBeforeLayout();
        setFinishOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.mUploadVideo, R.id.mSubmit, R.id.mCloseDialogIv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mSubmit:
                upLoadFiles();

                break;
            case R.id.mUploadVideo:
                selectFiles();
                break;
            case R.id.mCloseDialogIv:
                finish();
                break;
        }
    }

    /**
     * 上传文件
     */
    private void upLoadFiles() {
        String title = mTitle.getText().toString().trim();
        String courseContent = mCourseContent.getText().toString().trim();
        String phone = mPhone.getText().toString().trim();
        HashMap<String, Object> map = new HashMap<>();
        // liveid links the update to the existing application, and its value comes from the intent
        // without any check.
        map.put("liveid", liveId);
        // Values are trimmed but not checked, so empty fields are sent as empty strings.
        map.put("title", title);
        map.put("content", courseContent);
        map.put("mobile", phone);
        // The files key is left out, not sent empty, when no upload has finished.
        if (httpImageUrl.size() > 0) {
            map.put("files", httpImageUrl.toArray(new String[httpImageUrl.size()]));
        }
        Http.postArr("http://api.edu-sample.example:10000/api/teacher/update_apply_live", map, new BeanCallback<BaseBeen>(BaseBeen.class) {
            @Override
            public void onSuccess(BaseBeen bean, Call call, Response response) {
                // Any other result gives no feedback and leaves the form open for another try.
                if (bean.result == 1) {
                    showDialog();
                }
            }
        });

    }

    /**
     * 选择文件
     */
    private void selectFiles() {
        // Picker for any media type with a camera option, limited to one item; 909 is the request
        // code that onActivityResult checks for.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofAll())
                .maxSelectNum(1)
                .imageSpanCount(3)
                .previewImage(true)
                .isCamera(true)
                .selectionMode(PictureConfig.SINGLE)
                .sizeMultiplier(0.5f)
                .isZoomAnim(true)
                .sizeMultiplier(0.5f)
                .setOutputCameraPath("/CustomPath")
                .selectionMedia(selectImageList)
                .previewEggs(true)
                .forResult(909);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes are ignored, so the earlier selection and
        // uploaded addresses stay in place.
        if (resultCode == RESULT_OK) {
            if (requestCode == 909) {
                // 图片、视频、音频选择结果回调
                selectImageList = PictureSelector.obtainMultipleResult(data);
                // An empty result keeps the old httpImageUrl, so an earlier upload is still sent
                // with the next submit.
                if (selectImageList.size() == 0) {
                    return;
                }
                upLoadImage();
            }
        }
    }


    /**
     * 上传文件
     */
    private void upLoadImage() {
        ArrayList<String> imgPath = new ArrayList<>();
        // Collects the local paths; with maxSelectNum set to 1 there is normally a single path.
        for (int i = 0; i < selectImageList.size(); i++) {
            imgPath.add(selectImageList.get(i).getPath());
        }
        HttpUtils.postImgs(this, new HttpUtils.OnPostFileResultListener() {
            @Override
            public void onStart() {
                // The loading dialog is dismissed only in onSuccess, which is the only callback
                // handled here.
                showLoadingDialog();

            }

            @Override
            public void onSuccess(FilesEvent filesEvent) {
                dismissLoadingDialog();
                // Replaces the list instead of adding to it, so only the newest upload's addresses
                // are submitted.
                httpImageUrl.clear();
                httpImageUrl.addAll(filesEvent.address);
            }
        }, imgPath);
    }

    private void showDialog() {
        SubmitSuccessDialog.show(mContext, "正在审核，请注意查看消息通知!", "返回个人中心", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows a loading indicator for 500 ms before finishing; postDelayed on the
                // clicked view runs the Runnable on the UI thread.
                showLoadingDialog();
                v.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismissLoadingDialog();
                        finish();
                    }
                }, 500);
            }
        });
    }
}
