/*
 * Collects a first live-course application: title, content, phone and an optional media file, with
 * the form starting from the layout's contents. The media button opens a single-item picker whose
 * result is uploaded at once, and the returned addresses replace httpImageUrl. Submit posts the
 * trimmed editor values plus any uploaded addresses, without a live id. When the result is 1, the
 * returned status decides the outcome: status 1 shows the review dialog, which later closes the
 * screen, while 2 and 3 only show a toast and leave the screen open.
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
import com.selvobex.jiaoyu.utils.ToastUtil;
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

public class TeacherApplicationIofoActivity extends BaseActivity {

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
     * Previous selection, handed back to the picker so it reopens with that choice marked.
     */
    private List<LocalMedia> selectImageList = new ArrayList<>();//选择照片
    /**
     * Addresses from the latest finished upload; sent as files only when this list is not empty.
     */
    private ArrayList<String> httpImageUrl = new ArrayList<>();//网络图片

    /**
     * Passes no extras, so the form starts unfilled.
     */
    public static void invoke(Context context) {
        Intent intent = new Intent(context, TeacherApplicationIofoActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_teacher_application_iofo;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {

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
        // Trimmed but not checked, so empty fields are sent as empty strings.
        String title = mTitle.getText().toString().trim();
        String courseContent = mCourseContent.getText().toString().trim();
        String phone = mPhone.getText().toString().trim();
        HashMap<String, Object> map = new HashMap<>();
        map.put("title", title);
        map.put("content", courseContent);
        map.put("mobile", phone);
        // Without a finished upload the files key is left out, not sent empty.
        if (httpImageUrl.size() > 0) {
            map.put("files", httpImageUrl.toArray(new String[httpImageUrl.size()]));
        }
        Http.postArr("http://api.edu-sample.example:10000/api/teacher/apply_live", map, new BeanCallback<BaseBeen>(BaseBeen.class) {
            @Override
            public void onSuccess(BaseBeen bean, Call call, Response response) {
                // Any other result gives no feedback and leaves the form open.
                if (bean.result == 1) {
                    // status is turned into text so the cases match its decimal form; any value
                    // other than 1, 2 or 3 does nothing.
                    switch (bean.status + "") {
                        case "1":
                            //1 待处理（申请中） 2 审核通过申请成功 3 申请失败
                            showDialog();

                            break;
                        case "2":
                            ToastUtil.toast("导师申请成功");
                            break;
                        case "3":
                            ToastUtil.toast("导师申请失败");
                            break;
                    }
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
        if (resultCode == RESULT_OK) {
            if (requestCode == 909) {
                // 图片、视频、音频选择结果回调
                selectImageList = PictureSelector.obtainMultipleResult(data);
                // An empty result keeps the earlier httpImageUrl, so a previous upload is still
                // sent with the next submit.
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
        for (int i = 0; i < selectImageList.size(); i++) {
            imgPath.add(selectImageList.get(i).getPath());
        }
        // The loading dialog shown in onStart is dismissed only in onSuccess, which is the only
        // other callback handled here.
        HttpUtils.postImgs(this, new HttpUtils.OnPostFileResultListener() {
            @Override
            public void onStart() {
                showLoadingDialog();

            }

            @Override
            public void onSuccess(FilesEvent filesEvent) {
                dismissLoadingDialog();
                // Replaces the list instead of adding to it, so picking again sends only the
                // newest file's addresses.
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
