/*
 * Shows the teacher's own centre: profile, income, fans, promotion count, wallet balance and the
 * per-minute voice and video call prices. Each onResume re-fetches the profile over HTTP and
 * queries the NIM SDK for recent team chats, so the screen refreshes whenever the user comes back
 * to it. The price fields price and videoPrice are shared by three paths: the profile response
 * fills them, an EventBus event can replace the voice price, and the click handler reads them to
 * seed the price dialogs. Taps on the rows are routed through one onViewClicked switch to other
 * screens.
 */
package com.selvobex.jiaoyu.ui.teacher.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.event.BaseEvent;
import com.selvobex.jiaoyu.helper.UserHelper;
import com.selvobex.jiaoyu.ui.dialog.SetVideoPriceDialogActivity;
import com.selvobex.jiaoyu.ui.dialog.SetVoicePriceDialogActivity;
import com.selvobex.jiaoyu.ui.main_new.SwitchRoleDialogActivity;
import com.selvobex.jiaoyu.ui.main_new.teacher.TeacherFaBuActivity;
import com.selvobex.jiaoyu.ui.mine.chat.activity.MyGroupListActivity;
import com.selvobex.jiaoyu.ui.mine.mywallet.MyWalletSumActivity;
import com.selvobex.jiaoyu.ui.setting.SettingActivity;
import com.selvobex.jiaoyu.ui.setting.TuiguangActivity;
import com.selvobex.jiaoyu.ui.teacher.bean.TeacherInfoBean;
import com.selvobex.jiaoyu.utils.ImageLoaderGlide;
import com.selvobex.jiaoyu.utils.LogUtil;
import com.selvobex.jiaoyu.utils.StringUtil;
import com.selvobex.jiaoyu.utils.http.BeanCallback;
import com.selvobex.jiaoyu.utils.http.Http;
import com.selvobex.jiaoyu.widget.TopBar;
import com.melrarix.base.BaseActivity;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.Team;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 个人中心
 */

public class TeacherPersonalCenterActivity extends BaseActivity {

    /**
     * Each view field below is filled from the layout by the matching binding class before
     * initView runs, and is set back to null when that binding is unbound.
     */
    @BindView(R.id.topbar)
    TopBar topbar;
    @BindView(R.id.photo)
    CircleImageView photo;
    @BindView(R.id.iv_vip)
    ImageView ivVip;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_id)
    TextView tvId;
    @BindView(R.id.mPrice)
    TextView mPrice;
    @BindView(R.id.mMyIncome)
    LinearLayout mMyIncome;
    @BindView(R.id.mMyRelease)
    LinearLayout mMyRelease;
    @BindView(R.id.mMyFansNum)
    TextView mMyFansNum;
    @BindView(R.id.mMyFans)
    LinearLayout mMyFans;
    @BindView(R.id.mTuiGuangNum)
    TextView mTuiGuangNum;
    @BindView(R.id.tvNUm4)
    TextView tvNUm4;
    @BindView(R.id.mTuiGuang)
    LinearLayout mTuiGuang;
    @BindView(R.id.mLlMyGroup)
    View mLlMyGroup;
    @BindView(R.id.mLlMyWallet)
    LinearLayout mLlMyWallet;
    @BindView(R.id.mVoiceChargePrice)
    TextView mVoiceChargePrice;
    @BindView(R.id.mLlVoiceCharge)
    LinearLayout mLlVoiceCharge;
    @BindView(R.id.mVideoChargePrice)
    TextView mVideoChargePrice;
    @BindView(R.id.mLlVideoCharge)
    LinearLayout mLlVideoCharge;
    @BindView(R.id.mMyReleaseCourse)
    ImageView mMyReleaseCourse;
    @BindView(R.id.mSwitchAccount)
    TextView mSwitchAccount;

    //音频
    private String price = "0";
    //视频
    private String videoPrice;

    /**
     * Starts this screen from any Context with no extras, since everything it shows is fetched in
     * onResume.
     */
    public static void invoke(Context context) {
        context.startActivity(new Intent(context, TeacherPersonalCenterActivity.class));
    }

    /**
     * EventBus calls this on the main thread, so the TextViews can be set directly; only what
     * codes 20 and 21 are handled, and the first object in event.objects must be a numeric String.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getData(BaseEvent event) {
        // The "0.00" pattern always prints two decimals, so a payload of "2.5" is shown as
        // "2.50元/分钟" and "3" as "3.00元/分钟".
        DecimalFormat df = new DecimalFormat("0.00");
        switch (event.what) {
            // Code 20 updates only the video price label; the videoPrice field keeps the value
            // from the last profile fetch until getTeacherInfo runs again.
            case 20:
                String dMediaPrice = (String) event.objects[0];
                // Double.parseDouble throws on a null or non-numeric payload, so the sender must
                // pass a plain number string.
                double maDiaPrice = Double.parseDouble(dMediaPrice);
                String strMePrice = df.format(maDiaPrice);
                if (!strMePrice.equals("")) {
                    mVideoChargePrice.setText(strMePrice + "元/分钟");
                } else {
                    mVideoChargePrice.setText("0元/分钟");
                }
                break;
            // Code 21 stores the raw string in price before formatting, so the next tap on the
            // voice row opens the dialog with this new value and not the formatted one.
            case 21:
                price = (String) event.objects[0];
                double e = Double.parseDouble(price);
                String str1 = df.format(e);
                if (!str1.equals("")) {
                    mVoiceChargePrice.setText(str1 + "元/分钟");
                } else {
                    mVoiceChargePrice.setText("0元/分钟");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Sets up the title bar and label styling once; all data is filled in later by onResume.
     */
    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        topbar.setTitle("导师中心");
        topbar.setRightImage(R.mipmap.mine_setting);
        // The right-hand settings icon opens SettingActivity with this activity as its Context.
        topbar.setOnRightImageClickListener(new TopBar.onRightImageClickListener() {
            @Override
            public void onRightImageClickListener(View view) {
                SettingActivity.invoke(TeacherPersonalCenterActivity.this);
            }
        });
        // The two price labels sit inside the tappable voice and video rows and are drawn
        // underlined.
        mVideoChargePrice.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        mVoiceChargePrice.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_teacher_personal_center_new;
    }

    /**
     * All fourteen bound ids arrive here; iv_vip is in the list but has no case, so its taps reach
     * default and do nothing.
     */
    @OnClick({R.id.photo, R.id.iv_vip, R.id.tv_name, R.id.tv_id, R.id.mMyIncome, R.id.mMyRelease, R.id.mMyFans, R.id.mTuiGuang, R.id.mLlMyGroup, R.id.mLlMyWallet, R.id.mLlVoiceCharge, R.id.mLlVideoCharge, R.id.mMyReleaseCourse, R.id.mSwitchAccount})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The avatar, name and ID label share one target, the personal info screen.
            case R.id.photo:
            case R.id.tv_name:
            case R.id.tv_id:
                //个人信息
                TeacherPersonalInfoActivity.invoke(this);
                break;
            case R.id.mMyIncome://我的收益
                TeacherIncomeActivity.invoke(TeacherPersonalCenterActivity.this, "1");
                break;
            case R.id.mMyRelease://我发布的
                TeacherFaBuActivity.invoke(TeacherPersonalCenterActivity.this);
                break;
            case R.id.mMyFans:
                //我的粉丝
                TeacherFansActivity.invoke(TeacherPersonalCenterActivity.this);
                break;
            case R.id.mTuiGuang:
                //我的推广
                TuiguangActivity.invoke(mContext);
                break;
            case R.id.mLlMyGroup://我的群组
                MyGroupListActivity.invoke(TeacherPersonalCenterActivity.this);
                break;
            case R.id.mLlMyWallet:
                //我的钱包
                MyWalletSumActivity.invoke(TeacherPersonalCenterActivity.this);
                break;
            // price starts as "0" and is overwritten by the profile fetch or event 21; if
            // StringUtil.isEmpty reports it empty, "0" is passed instead so the dialog always gets
            // a value.
            case R.id.mLlVoiceCharge:
                if (!StringUtil.isEmpty(price)) {
                    SetVoicePriceDialogActivity.invoke(TeacherPersonalCenterActivity.this, price);
                } else {
                    SetVoicePriceDialogActivity.invoke(TeacherPersonalCenterActivity.this, "0");
                }
                break;
            // videoPrice stays null until the first profile response arrives, so a tap before that
            // opens the video dialog with "0".
            case R.id.mLlVideoCharge:
                if (!StringUtil.isEmpty(videoPrice)) {
                    SetVideoPriceDialogActivity.invoke(TeacherPersonalCenterActivity.this, videoPrice);
                } else {
                    SetVideoPriceDialogActivity.invoke(TeacherPersonalCenterActivity.this, "0");
                }
                break;
            case R.id.mMyReleaseCourse:
                TutorialActivity.invoke(this, "0");
                break;
            // The role switch dialog is shown and this activity is finished, so going back from
            // the dialog does not return to the teacher centre.
            case R.id.mSwitchAccount:
                SwitchRoleDialogActivity.show(this);
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Both requests below are asynchronous and independent, so their callbacks may arrive in
     * either order.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getRedPoint();
        getTeacherInfo();
    }

    /**
     * Asks the NIM message service for recent contacts and keeps only team sessions.
     */
    private void getRedPoint() {
        //群
        NIMClient.getService(MsgService.class).queryRecentContacts()
                .setCallback(new RequestCallbackWrapper<List<RecentContact>>() {
                    @Override
                    public void onResult(int code, List<RecentContact> recents, Throwable exception) {
                        // Only code 200 with a non-null list is processed; any other result is
                        // dropped without logging.
                        if (code == 200 && recents != null) {
                            List<RecentContact> loadedRecents = new ArrayList<>();
                            for (RecentContact r : recents) {
                                if (r.getSessionType() == SessionTypeEnum.Team) {
                                    // The team whose id equals UserHelper.getVipChatId() is left
                                    // out of the list passed on.
                                    if (!r.getContactId().equals(UserHelper.getVipChatId())) {
                                        loadedRecents.add(r);
                                    }
                                }
                            }
                            shaixuan(loadedRecents);
                        }
                    }
                });
    }

    /**
     * Queries the user's team list from the NIM team service and compares each team id with each
     * filtered contact id, a p by r nested scan.
     */
    private void shaixuan(List<RecentContact> loadedRecents) {
        NIMClient.getService(TeamService.class).queryTeamList().setCallback(new RequestCallback<List<Team>>() {
            @Override
            public void onSuccess(List<Team> param) {
                int p = param.size();
                int r = loadedRecents.size();
                for (int i = 0; i < p; i++) {
                    for (int j = 0; j < r; j++) {
                        if (param.get(i).getId().equals(loadedRecents.get(j).getContactId())) {
                        }
                    }
                }
            }

            // Failures and exceptions from the team query are only logged with LogUtil.e; the
            // screen is not changed.
            @Override
            public void onFailed(int code) {
                LogUtil.e(code + "");
            }

            @Override
            public void onException(Throwable exception) {
                LogUtil.e(exception.getMessage() + "");
            }
        });
        for (RecentContact msg : loadedRecents) {
            String contactId = msg.getContactId();
        }
    }

    /**
     * Posts to the personal info endpoint with no parameters and fills every label from the parsed
     * TeacherInfoBean.
     */
    private void getTeacherInfo() {
        Http.post("http://api.eduapp.example:10000/api/teacher/get_personal_info", null, new BeanCallback<TeacherInfoBean>(TeacherInfoBean.class) {
            @Override
            public void onSuccess(TeacherInfoBean bean, Call call, Response response) {
                // Any result other than 1 returns before touching the views, so they keep what was
                // shown before.
                if (bean.result != 1) {
                    return;
                }
                TeacherInfoBean.DataBean data = bean.getData();
                TeacherInfoBean.DataBean.InfoBean info = data.getInfo();
                // The totals are taken as strings from the server and shown unchanged, apart from
                // the 元 suffix on money values.
                String mTotal_income = data.getTotal_income();//收益
                String mTotal_course = data.getTotal_course();//我发布的
                String mTotal_follow = data.getTotal_follow();//粉丝
                String mTotal_message = data.getTotal_message();//未读消息
                String mRemain = data.getTotal_yue();//余额
                String mExtension_number = data.getExtension_number();//推广
                String head_img = info.getAvatar();
                String mName = info.getName();
                String mUid = info.getId();
                //我的钱包
                tvNUm4.setText(mRemain + "元");
                //音频价格
                String media = info.getMedia();
                // videoPrice is replaced on every successful fetch, including with "0" or null,
                // and later seeds the video price dialog.
                videoPrice = info.getVideo();
                // A media value of "1.5" sets price to "1.5" and shows "1.5元/分钟" as received,
                // without the two-decimal formatting used by getData; for "0" price keeps its
                // previous value.
                if (!"0".equals(media)) {
                    price = media;
                    mVoiceChargePrice.setText(media + "元/分钟");
                } else {
                    mVoiceChargePrice.setText("0元/分钟");
                }
                if (!"0".equals(videoPrice)) {
                    mVideoChargePrice.setText(videoPrice + "元/分钟");
                } else {
                    mVideoChargePrice.setText("0元/分钟");
                }
                //logo,用户名，id
                ImageLoaderGlide.setImageNotPlaceHolder(TeacherPersonalCenterActivity.this, head_img, photo);
                // The VIP badge comes from the locally stored UserHelper.getIsVip flag and not
                // from this response; only "1" shows it.
                if ("1".equals(UserHelper.getIsVip())) {
                    ivVip.setVisibility(View.VISIBLE);
                } else {
                    ivVip.setVisibility(View.GONE);
                }
                tvName.setText(mName);
                tvId.setText("ID：" + mUid);
                //收益
                mPrice.setText(mTotal_income + "元");
                //我的粉丝
                mMyFansNum.setText(mTotal_follow);
                // The promotion count is shown as received, with no unit.
                mTuiGuangNum.setText(mExtension_number);
            }
        });
    }

    /**
     * Adds nothing beyond the base class teardown.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
