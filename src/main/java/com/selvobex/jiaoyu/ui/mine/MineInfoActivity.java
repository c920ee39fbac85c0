/*
 * Shows and edits the signed-in user's profile: avatar, phone, nickname, sex and birthday, plus a
 * row that leads to tutor or institution details depending on the stored role. Each onResume
 * fetches the profile from the server, caches it through UserHelper and fills the views. Taps open
 * dialogs, the gallery picker or the date picker, and a successful birthday or avatar update
 * fetches the profile again. EventBus events feed results back: a SexEvent updates the sex label,
 * a FilesEvent starts the avatar update, and an EventBean status switches the stored role and
 * shows the info row.
 */
package com.selvobex.jiaoyu.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.been.UserInforBeen;
import com.selvobex.jiaoyu.been.base.BaseBeen;
import com.selvobex.jiaoyu.event.FilesEvent;
import com.selvobex.jiaoyu.event.SexEvent;
import com.selvobex.jiaoyu.helper.CommonUtils;
import com.selvobex.jiaoyu.helper.EventBean;
import com.selvobex.jiaoyu.helper.UserHelper;
import com.selvobex.jiaoyu.ui.dialog.ChangeNickNameDialog;
import com.selvobex.jiaoyu.ui.dialog.ChangePhoneNumDialog;
import com.selvobex.jiaoyu.ui.dialog.ChangeSexDialog;
import com.selvobex.jiaoyu.ui.dialog.ChooseTimeDialog;
import com.selvobex.jiaoyu.ui.main_new.jigou.JiGouInfoDetailActivity;
import com.selvobex.jiaoyu.ui.setting.ApplyTutorActivity;
import com.selvobex.jiaoyu.ui.teacher.activity.TeacherInfoDataActivity;
import com.selvobex.jiaoyu.utils.ImageLoaderGlide;
import com.selvobex.jiaoyu.utils.StringUtil;
import com.selvobex.jiaoyu.utils.ToastUtil;
import com.selvobex.jiaoyu.utils.http.BeanCallback;
import com.selvobex.jiaoyu.utils.http.Http;
import com.selvobex.jiaoyu.utils.http.HttpUtils;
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

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineInfoActivity extends BaseActivity {

    @BindView(R.id.topbar)
    TopBar topBar;
    @BindView(R.id.headImg)
    ImageView headImg;
    @BindView(R.id.changeHeadImg)
    LinearLayout changeHeadImg;
    @BindView(R.id.phoneNum)
    TextView phoneNum;
    @BindView(R.id.changePhone)
    LinearLayout changePhone;
    @BindView(R.id.nickName)
    TextView nickName;
    @BindView(R.id.changeNickName)
    LinearLayout changeNickName;
    @BindView(R.id.sex)
    TextView sex;
    @BindView(R.id.nickname1)
    TextView nickname1;
    @BindView(R.id.changeSex)
    LinearLayout changeSex;
    @BindView(R.id.birthday)
    TextView birthday;
    @BindView(R.id.otder_title)
    TextView otder_title;
    @BindView(R.id.button)
    TextView button;
    @BindView(R.id.changeBirthday)
    LinearLayout changeBirthday;
    @BindView(R.id.layout_info_other)
    View layout_info_other;

    /**
     * Formats picked dates as year-month-day, both for the label and for the update request; it is
     * created in initView before any tap can reach the picker.
     */
    private SimpleDateFormat sdf;
    /**
     * Built on the first birthday tap and reused on later taps, so the same listener instance
     * handles every pick.
     */
    private ChooseTimeDialog timeChooseDialog;

    /**
     * Holds the picker's latest result. It is cleared before each gallery launch and passed in as
     * preselected media, so the picker always opens with nothing selected.
     */
    private List<LocalMedia> selectImageList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_info;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        topBar.setTitle("个人资料");
        sdf = new SimpleDateFormat("yyyy-MM-dd");
        button.setVisibility(View.GONE);
        // The role string decides whether the extra info row is shown and how it is titled: "1"
        // shows tutor info, "2" shows institution info, and any other value hides the row.
        if (UserHelper.getUserRoleNum().equals("0")) { //普通用户
            layout_info_other.setVisibility(View.GONE);
        } else if (UserHelper.getUserRoleNum().equals("1")) { //导师
            otder_title.setText("导师信息");
            layout_info_other.setVisibility(View.VISIBLE);
        } else if (UserHelper.getUserRoleNum().equals("2")) { //机构
            otder_title.setText("机构信息");
            layout_info_other.setVisibility(View.VISIBLE);
        } else { //其他用户
            layout_info_other.setVisibility(View.GONE);
        }

        layout_info_other.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The role is read again on every click, so a change made by updateUseInfo takes
                // effect without replacing this listener. For any role other than "1" or "2", the
                // click does nothing.
                if (UserHelper.getUserRoleNum().equals("2")) {
                    JiGouInfoDetailActivity.invoke(MineInfoActivity.this);
                }

                if (UserHelper.getUserRoleNum().equals("1")) {
                    TeacherInfoDataActivity.invoke(MineInfoActivity.this);
                }
            }
        });
    }

    public static void invoke(Context context) {
        context.startActivity(new Intent(context, MineInfoActivity.class));
    }

    public static void invoke(Context context, boolean isComeFromMainActivity) {
        Intent intent = new Intent(context, MineInfoActivity.class);
        context.startActivity(intent);
    }

    /**
     * The binding class wires each listed id to this method, and the switch dispatches on the
     * clicked view's id.
     */
    @OnClick({R.id.changeHeadImg, R.id.changePhone, R.id.changeNickName, R.id.changeSex, R.id.button, R.id.changeBirthday})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.button:
                toNext();
                break;
            case R.id.changeHeadImg:
                setUserIcon();
                break;
            case R.id.changePhone:
                ChangePhoneNumDialog.show(mContext);
                break;
            case R.id.changeNickName:
                ChangeNickNameDialog.show(mContext);
                break;
            case R.id.changeSex:
                // The dialog is offered only while the label holds neither "女" nor "男", for
                // example the placeholder that getData sets when the server sends no sex. Once a
                // sex is shown, the user is told to contact support instead.
                if (!"女".equals(sex.getText().toString()) && !"男".equals(sex.getText().toString())) {
                    if ("女".equals(sex.getText().toString())) {
                        ChangeSexDialog.show(mContext, 2);
                    } else {
                        ChangeSexDialog.show(mContext, 1);
                    }
                } else {
                    CommonUtils.showShort(this, "请联系客服进行修改");
                }
                break;
            case R.id.changeBirthday:
                // The birthday can be set only once: a non-empty label counts as already set and
                // shows the contact-support toast, while an empty label opens the picker.
                if (!StringUtil.isEmpty(birthday.getText().toString())) {
                    CommonUtils.showShort(this, "请联系客服进行修改");
                } else {
                    if (timeChooseDialog == null) {
                        timeChooseDialog = new ChooseTimeDialog(mContext, null, Calendar.getInstance(), new OnTimeSelectListener() {
                            @Override
                            public void onTimeSelect(Date date, View v) {
                                birthday.setText(sdf.format(date));
                                changeBirthday();
                            }
                        });
                    }
                    timeChooseDialog.show();
                }
                break;
        }
    }

    private void toNext() {
        // Asks the server for the application status. A userinfo value of "0" blocks the user with
        // a prompt to complete the profile, and any other value opens the tutor application
        // screen.
        Http.post("http://api.example:10000/api/teacher/applay_status", null, new BeanCallback<BaseBeen>(BaseBeen.class) {
            @Override
            public void onSuccess(BaseBeen been, Call call, Response response) {

                if ("0".equals(been.userinfo)) {
                    CommonUtils.showShort(MineInfoActivity.this, "请先完善个人信息");
                } else {
                    ApplyTutorActivity.invoke(MineInfoActivity.this);
                }
            }
        });
    }


    private void changeBirthday() {
        HashMap<String, String> map = new HashMap<>();
        // The date is captured before the label is cleared. The label is restored only when the
        // server result is 1, so a failed update leaves it empty and the picker stays available
        // for another try.
        final String date = birthday.getText().toString();
        map.put("birthday", date);
        birthday.setText("");
        Http.post("http://api.example:10000/api/user/update_info", map, new BeanCallback<BaseBeen>(BaseBeen.class) {
            @Override
            public void onSuccess(BaseBeen been, Call call, Response response) {
                // The server message is shown whether or not the update succeeded.
                ToastUtil.toast(been.msg);
                if (been.result == 1) {
                    birthday.setText(date);
                    // Fetching again keeps the UserHelper cache in step with the new birthday.
                    getData();
                }
            }
        });
    }

    /**
     * The given path is sent as the avatar value, and a result of 1 triggers a fresh profile fetch
     * so the header image reloads from the server.
     */
    private void changeHeadImg(String path) {
        HashMap<String, String> map = new HashMap<>();
        map.put("avatar", path);
        Http.post("http://api.example:10000/api/user/update_info", map, new BeanCallback<BaseBeen>(BaseBeen.class) {
            @Override
            public void onSuccess(BaseBeen been, Call call, Response response) {
                ToastUtil.toast(been.msg);
                if (been.result == 1) {
                    getData();
                }
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes on every resume, so changes made in dialogs or in the detail screens show up
        // on return.
        getData();
    }

    private void getData() {
        Http.post("http://api.example:10000/api/user/get_info", null, new BeanCallback<UserInforBeen>(UserInforBeen.class) {
            @Override
            public void onSuccess(UserInforBeen been, Call call, Response response) {
                // When the result is not 1, the views keep whatever they showed before.
                if (been.result == 1) {
                    // The profile is cached before the views are filled, so other screens reading
                    // UserHelper see the same data.
                    UserHelper.setUserInfo(been.getData());

                    if (StringUtil.isEmpty(been.getData().avatar)) {
                        headImg.setImageResource(R.mipmap.default_head_2);
                    } else {
                        ImageLoaderGlide.setImage(mContext, been.getData().avatar, headImg);
                    }
                    // When the nickname is empty, the mobile number fills both nickname labels.
                    if (!StringUtil.isEmpty(been.getData().nickname)) {
                        nickName.setText(been.getData().nickname);
                        nickname1.setText(been.getData().nickname);
                    } else {
                        nickName.setText(been.getData().mobile);
                        nickname1.setText(been.getData().mobile);
                    }
                    phoneNum.setText(been.getData().mobile);
                    // An empty birthday from the server leaves the label unchanged, so it stays
                    // empty after a failed update and the picker remains reachable.
                    if (!StringUtil.isEmpty(been.getData().birthday)) {
                        birthday.setText(been.getData().birthday);
                    }
                    if (StringUtil.isEmpty(been.getData().sex)) {
                        sex.setText("请设置您的性别");
                    } else {
                        // Only "x" maps to "男"; any other non-empty value is shown as "女".
                        if ("x".equals(been.getData().sex)) {
                            sex.setText("男");
                        } else {
                            sex.setText("女");
                        }
                    }
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvent(Object event) {
        if (event instanceof SexEvent) {
            int sex2 = ((SexEvent) event).sex;
            switch (sex2) {
                case 1:
                    sex.setText("男");
                    break;
                case 2:
                    sex.setText("女");
                    break;
            }

        }
        if (event instanceof FilesEvent) {
            // Only the first address is used, and an empty list would throw
            // IndexOutOfBoundsException.
            changeHeadImg(((FilesEvent) event).address.get(0));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateUseInfo(EventBean eventBean) {
        // Status 100 stores role "1" and status 101 stores role "2", each with the same title and
        // visibility that initView would set. Any other status is ignored.
        if (eventBean.getStatus() == 100) {
            UserHelper.setUserRoleNum("1");
            UserHelper.setUserRoleNumRead("1");
            otder_title.setText("导师信息");
            layout_info_other.setVisibility(View.VISIBLE);
        } else if (eventBean.getStatus() == 101) {
            UserHelper.setUserRoleNum("2");
            UserHelper.setUserRoleNumRead("2");
            otder_title.setText("机构信息");
            layout_info_other.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置头像
     **/
    private void setUserIcon() {
        // Cleared so that selectionMedia below passes an empty list.
        selectImageList.clear();
        // Single-image selection with camera allowed; request code 909 is the value
        // onActivityResult matches.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage()) // 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .maxSelectNum(1)// 最大图片选择数量
                .imageSpanCount(3)// 每行显示个数
                .previewImage(true)// 是否可预览图片
                .isCamera(true)// 是否显示拍照按钮
                .selectionMode(PictureConfig.SINGLE)// 单选
                .sizeMultiplier(0.5f)// glide 加载图片大小
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间
                .setOutputCameraPath("/CustomPath")// 自定义拍照保存路径
                .selectionMedia(selectImageList)// 传入已选图片
                .previewEggs(true)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                .forResult(909);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request 909 is handled, and a cancelled pick leaves the avatar unchanged.
        switch (requestCode) {
            case 909:
                // 结果回调
                if (resultCode == RESULT_OK) {
                    // 例如 LocalMedia 里面返回三种path
                    // 1.media.getPath(); 为原图path
                    // 2.media.getCutPath();为裁剪后path，需判断media.isCut();切勿直接使用
                    // 3.media.getCompressPath();为压缩后path，需判断media.isCompressed();切勿直接使用
                    // 如果裁剪并压缩了，已取压缩路径为准，因为是先裁剪后压缩的
                    selectImageList = PictureSelector.obtainMultipleResult(data);
                    // Shows the picked image locally right away, then uploads the original path
                    // from getPath rather than a cropped or compressed one.
                    if (selectImageList.size() != 0) {
                        ImageLoaderGlide.setAlbumImage(mContext, headImg, selectImageList.get(0));

                        //上传到服务器
                        HttpUtils.postImg(MineInfoActivity.this, selectImageList.get(0).getPath());
                    }

                }
                break;
        }

    }


}
