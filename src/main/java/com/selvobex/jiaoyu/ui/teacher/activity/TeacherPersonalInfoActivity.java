/*
 * Shows and edits the teacher's profile. A post to the teacher data endpoint fills the avatar,
 * phone, name, sex and birthday; it runs from initView, again on every onResume, and after a
 * birthday or avatar save. Taps on the rows go through onViewClicked, which opens dialogs for
 * phone and name, lets sex and birthday be set only while still blank, and starts the avatar flow.
 * That flow is a chain: setUserIcon opens the picker with request code 909, onActivityResult shows
 * the loading dialog and calls compressionImage, the compressed file goes to getUpimg on a new
 * thread, and the uploaded URL goes to putUserIcon, which saves it and reloads. Strings posted on
 * EventBus fill the description text.
 */
package com.selvobex.jiaoyu.ui.teacher.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.been.TeacherBean;
import com.selvobex.jiaoyu.been.base.BaseBeen;
import com.selvobex.jiaoyu.ui.dialog.ChooseTimeDialog;
import com.selvobex.jiaoyu.ui.teacher.dialog.TeacherChangeNickNameDialog;
import com.selvobex.jiaoyu.ui.teacher.dialog.TeacherChangePhoneNumDialog;
import com.selvobex.jiaoyu.ui.teacher.dialog.TeacherChangeSexDialog;
import com.selvobex.jiaoyu.utils.ImageLoaderGlide;
import com.selvobex.jiaoyu.utils.StringUtil;
import com.selvobex.jiaoyu.utils.ToastUtil;
import com.selvobex.jiaoyu.utils.http.BeanCallback;
import com.selvobex.jiaoyu.utils.http.Http;
import com.selvobex.jiaoyu.widget.TopBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.melrarix.base.BaseActivity;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 导师端个人中心
 */
public class TeacherPersonalInfoActivity extends BaseActivity {


    @BindView(R.id.mTopBar)
    TopBar mTopBar;
    @BindView(R.id.mUserIcon)
    CircleImageView mUserIcon;
    @BindView(R.id.mLookIntroduction)
    RelativeLayout mLookIntroduction;
    @BindView(R.id.mPhone)
    TextView mPhone;
    @BindView(R.id.mUserName)
    TextView mUserName;
    @BindView(R.id.mSex)
    TextView mSex;
    @BindView(R.id.mBirthday)
    TextView mBirthday;
    @BindView(R.id.desTxt)
    TextView desTxt;
    @BindView(R.id.otder_title)
    TextView otder_title;

    /**
     * Created in initView with a year-month-day pattern joined by hyphens, and used to format the
     * picked birthday before it is shown and sent.
     */
    private SimpleDateFormat sdf;           //时间格式化
    /**
     * Built lazily on the first birthday tap and reused afterwards, so the same listener keeps
     * writing into mBirthday.
     */
    private ChooseTimeDialog timeChooseDialog;      //选择时间窗口

    /**
     * No extras are passed, so everything shown comes from the server fetch.
     */
    public static void invoke(Context context) {
        context.startActivity(new Intent(context, TeacherPersonalInfoActivity.class));
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        mTopBar.setTitle("个人资料");
        otder_title.setText("导师信息");
        // Must be set before any birthday pick, because the time dialog callback formats with it.
        sdf = new SimpleDateFormat("yyyy-MM-dd");


        // First load; onResume repeats this fetch whenever the screen comes back to the front.
        getData();
    }

    /**
     * 获取数据
     */
    private void getData() {
        // Posts with no parameters; the response is applied only when result is 1, otherwise the
        // views keep what they already show.
        Http.post("http://api.app.example:10000/api/teacher/get_data", null, new BeanCallback<TeacherBean>(TeacherBean.class) {
            @Override
            public void onSuccess(TeacherBean bean, Call call, Response response) {
                if (bean.result == 1) {
                    TeacherBean.DataBean data = bean.getData();

                    // Values go straight to their views; sex and birthday are skipped when empty
                    // so those rows stay blank, which is what lets onViewClicked allow a
                    // first-time edit.
                    String avatar = data.getAvatarX();
                    String mobile = data.getMobile();
                    String name = data.getName();
                    String user_sex = data.getSex();
                    String birthday = data.getBirthday();

                    ImageLoaderGlide.setImage(TeacherPersonalInfoActivity.this, avatar, mUserIcon);
                    mPhone.setText(mobile);
                    mUserName.setText(name);
                    if (!StringUtil.isEmpty(user_sex)) {
                        // Only the value "x" maps to 男; any other non-empty value shows 女.
                        if (user_sex.equals("x")) {
                            mSex.setText("男");
                        } else {
                            mSex.setText("女");
                        }
                    }
                    if (!StringUtil.isEmpty(birthday)) {
                        mBirthday.setText(birthday);
                    }

                }
            }
        });
    }


    @OnClick({R.id.mUserIcon, R.id.mPhoneRelativeLayout, R.id.mUserNameRelativeLayout,
            R.id.mSexRelativeLayout, R.id.mBirthdayRelativeLayout, R.id.mLookIntroduction})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mUserIcon://修改头像
                setUserIcon();
                break;
            case R.id.mPhoneRelativeLayout://修改手机号
                TeacherChangePhoneNumDialog.show(mContext);
                break;
            case R.id.mUserNameRelativeLayout://修改昵称
                TeacherChangeNickNameDialog.show(mContext);
                break;
            case R.id.mSexRelativeLayout://修改性别
                // A row already showing 男 or 女 counts as set and only gets a toast to contact
                // support; otherwise the sex dialog opens with argument 1.
                String sex = mSex.getText().toString();
                if ("男".equals(sex) || "女".equals(sex)) {
                    ToastUtil.toast("请联系客服修改");
                } else {
                    TeacherChangeSexDialog.show(mContext, 1);
                }
                break;
            case R.id.mBirthdayRelativeLayout://修改生日
                // Same rule as sex: an existing birthday cannot be changed here, so the picker
                // opens only while the row is empty.
                if (!StringUtil.isEmpty(mBirthday.getText().toString())) {
                    ToastUtil.toast("请联系客服修改");
                    return;
                }
                if (timeChooseDialog == null) {
                    // The dialog starts at the current time; the pick is written into mBirthday
                    // first because changeBirthday reads the value back from that view.
                    timeChooseDialog = new ChooseTimeDialog(mContext, null, Calendar.getInstance(), new OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {
                            mBirthday.setText(sdf.format(date));
                            changeBirthday();
                        }
                    });
                }
                timeChooseDialog.show();
                break;
            case R.id.mLookIntroduction:
                TeacherInfoDataActivity.invoke(this);
                break;
        }
    }

    /**
     * 修改生日
     */
    private void changeBirthday() {
        // Reads the date from mBirthday, then clears the view before posting; if the save does not
        // return result 1 the row stays blank, so the user can pick again. On result 1 the value
        // is put back and the profile reloaded.
        HashMap<String, String> parms = new HashMap<>();
        final String birthday = mBirthday.getText().toString();
        parms.put("birthday", birthday);
        mBirthday.setText("");
        Http.post("http://api.app.example:10000/api/teacher/set_data", parms, new BeanCallback<BaseBeen>(BaseBeen.class) {
            @Override
            public void onSuccess(BaseBeen bean, Call call, Response response) {
                // The server message is shown for both success and failure.
                ToastUtil.toast(bean.msg);
                if (bean.result == 1) {
                    mBirthday.setText(birthday);
                    getData();
                }
            }
        });
    }


    /**
     * Holds the picker result: cleared before opening the picker so nothing is preselected,
     * replaced in onActivityResult, then read at index 0 by compressionImage.
     */
    private List<LocalMedia> selectImageList = new ArrayList<>();

    /**
     * 修改头像
     */
    private void setUserIcon() {
        selectImageList.clear();
        // Single-image picker with a camera button; 909 is the request code onActivityResult
        // checks for.
        PictureSelector.create(TeacherPersonalInfoActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)
                .imageSpanCount(3)
                .previewImage(true)// 是否可预览图片 true or false
                .isCamera(true)// 是否显示拍照按钮 true or false
                .selectionMode(PictureConfig.SINGLE)// 单选
                .sizeMultiplier(0.5f)
                .isZoomAnim(true)//   是否播放图片缩放动画 true or false
                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间 如设置.glideOverride()无效
                .setOutputCameraPath("/CustomPath")// 自定义拍照保存路径
                .selectionMedia(selectImageList)// 是否传入已选图片 List<LocalMedia> list
                .previewEggs(true)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                .forResult(909);
    }


    /**
     * 获取图片地址
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return with request code 909 continues; an empty selection stops
        // before the loading dialog appears, so there is nothing to dismiss.
        if (resultCode == RESULT_OK) {
            if (requestCode == 909) {
                selectImageList = PictureSelector.obtainMultipleResult(data);
                if (selectImageList.size() == 0) {
                    return;
                }
                //显示上传中的dialog
                showLoadingDialog();
                // The loading dialog is dismissed in the compression onError, on upload failure in
                // getUpimg, or in putUserIcon's callback.
                compressionImage();
            }
        }
    }

    /**
     * 图片压缩
     */
    private void compressionImage() {
        //选择的图片地址
        final String url = selectImageList.get(0).getPath();
        // ignoreBy(100) lets Luban leave small files uncompressed; the resulting file arrives in
        // onSuccess.
        File file = new File(url);
        Luban.with(this)
                .load(file)
                .ignoreBy(100)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        // Stops when the screen is going away; isDestroyed is checked only from
                        // API 17, where it exists.
                        if (isFinishing()) {
                            return;
                        }
                        if (Build.VERSION.SDK_INT >= 17 && isDestroyed()) {
                            return;
                        }

                        // The upload starts off the main thread; its completion handler then
                        // drives the feedback and putUserIcon.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                getUpimg(file);
                            }
                        }).start();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoadingDialog();
                        ToastUtil.toast("图片压缩失败");
                    }
                }).launch();
    }

    public void getUpimg(File file) {
        // A null info, a non-OK status or a null key all count as failure.
        Http.postFileHttp(file, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                if (info == null || !info.isOK() || key == null) {
                    dismissLoadingDialog();
                    ToastUtil.toast("头像上传失败");
                    return;
                }
                // The saved avatar URL is the fixed resource host followed by the returned key.
                String url = "http://resource.app.example/" + key;
                putUserIcon(url);
            }
        });
    }

    /**
     * 修改头像  接口上传
     */
    private void putUserIcon(final String url) {
        // Uses the same endpoint as the birthday save; unlike changeBirthday it dismisses the
        // loading dialog and reloads whatever the result code is.
        HashMap<String, String> parms = new HashMap<>();
        parms.put("avatar", url);
        Http.post("http://api.app.example:10000/api/teacher/set_data", parms, new BeanCallback<BaseBeen>(BaseBeen.class) {
            @Override
            public void onSuccess(BaseBeen bean, Call call, Response response) {
                ToastUtil.toast(bean.msg);
                dismissLoadingDialog();
                getData();
            }
        });
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_teacher_personal_info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The annotated fields and click handler stay null or unwired until this bind runs.
        ButterKnife.bind(this);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the profile each time the screen returns.
        getData();
    }


    /**
     * 获取动态EventBus 数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getGetEvent(String text) {
        // Runs on the main thread so the view can be updated; empty strings are ignored and desTxt
        // keeps its previous text.
        if(!StringUtil.isEmpty(text))
            desTxt.setText(text);
    }

}
