/*
 * Shows the institution account's center screen: its income, fan count, promotion count, balance,
 * avatar, name and ID, plus panels that open other screens. getTeacherInfo fetches the display
 * values with a POST each time onResume runs, and the callback writes them straight into the bound
 * views. JiGouCenterActivity_ViewBinding wires the @BindView fields and @OnClick routing, so those
 * fields must be bound before initView or the request callback touches them. Taps on the bound
 * views all arrive in onViewClicked, which picks the next screen by view id.
 */
package com.selvobex.jiaoyu.ui.main_new;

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

import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.helper.UserHelper;
import com.selvobex.jiaoyu.ui.main_new.jigou.JiGouFaBuActivity;
import com.selvobex.jiaoyu.ui.main_new.jigou.JiGouFansActivity;
import com.selvobex.jiaoyu.ui.main_new.jigou.JiGouMySaidActivity;
import com.selvobex.jiaoyu.ui.mine.MineInfoActivity;
import com.selvobex.jiaoyu.ui.mine.mywallet.MyWalletSumActivity;
import com.selvobex.jiaoyu.ui.setting.SettingActivity;
import com.selvobex.jiaoyu.ui.setting.TuiguangActivity;
import com.selvobex.jiaoyu.ui.teacher.activity.TeacherIncomeActivity;
import com.selvobex.jiaoyu.ui.teacher.activity.TutorialActivity;
import com.selvobex.jiaoyu.ui.teacher.bean.TeacherInfoBean;
import com.selvobex.jiaoyu.utils.ImageLoaderGlide;
import com.selvobex.jiaoyu.utils.http.BeanCallback;
import com.selvobex.jiaoyu.utils.http.Http;
import com.selvobex.jiaoyu.widget.TopBar;
import com.melrarix.base.BaseActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import okhttp3.Call;
import okhttp3.Response;

public class JiGouCenterActivity extends BaseActivity {

    @BindView(R.id.topbar)
    TopBar topbar;
    @BindView(R.id.photo)
    CircleImageView photo;
    @BindView(R.id.iv_vip)
    ImageView ivVip;
    @BindView(R.id.tv_name)
    TextView tvName;
    /**
     * The request callback writes the raw balance string plus the yuan sign here, so a balance of
     * 30 shows as 30元.
     */
    @BindView(R.id.tvNUm4)
    TextView tvNUm4;//账号余额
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
    @BindView(R.id.mTuiGuang)
    LinearLayout mTuiGuang;
    /**
     * Typed as plain View, so the binding stores the found view without a cast.
     */
    @BindView(R.id.mLlMyGroup)
    View mLlMyGroup;
    @BindView(R.id.mLlMyWallet)
    LinearLayout mLlMyWallet;
    @BindView(R.id.mMyReleaseCourse)
    ImageView mMyReleaseCourse;
    @BindView(R.id.mSwitchAccount)
    TextView mSwitchAccount;

    /**
     * Starts this screen with an explicit intent that carries no extras; all displayed data is
     * loaded later in onResume.
     */
    public static void invoke(Context context)
    {
        Intent intent =new Intent(context,JiGouCenterActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_jigou_personal_center;
    }

    /**
     * Runs with topbar already bound; sets the title and the settings icon, and a tap on that icon
     * opens SettingActivity.
     */
    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        topbar.setTitle("机构中心");
        topbar.setRightImage(R.mipmap.mine_setting);
        topbar.setOnRightImageClickListener(new TopBar.onRightImageClickListener()
        {
            @Override
            public void onRightImageClickListener(View view)
            {
                SettingActivity.invoke(JiGouCenterActivity.this);
            }
        });
    }


    /**
     * Every id listed here is routed to this method. The photo, name and ID views share one
     * target, and a tap on the VIP badge matches no case and does nothing.
     */
    @OnClick({R.id.photo, R.id.iv_vip, R.id.tv_name, R.id.tv_id,
            R.id.mMyIncome, R.id.mMyRelease, R.id.mMyFans,R.id.mSwitchAccount,R.id.mLlMyWallet,
            R.id.mMyReleaseCourse,R.id.mLlMyGroup,R.id.mTuiGuang})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.photo:
            case R.id.tv_name:
            case R.id.tv_id:
                MineInfoActivity.invoke(JiGouCenterActivity.this);
                break;
            case R.id.mLlMyGroup:
                JiGouMySaidActivity.invoke(mContext);
                break;
            case R.id.mTuiGuang:
                TuiguangActivity.invoke(mContext);
                break;
            case R.id.mMyIncome:
                //跳转到机构的收益界面
                TeacherIncomeActivity.invoke(JiGouCenterActivity.this,"1");
                break;
            case R.id.mMyRelease:
                //跳转到我的发布机构界面
                JiGouFaBuActivity.invoke(this);
                break;
            case R.id.mMyFans:
                //跳转到我的粉丝界面
                JiGouFansActivity.invoke(this);
                break;
            case R.id.mLlMyWallet:
                //跳转到机构的钱包
                MyWalletSumActivity.invoke(JiGouCenterActivity.this);
                break;
            case R.id.mMyReleaseCourse:
                //机构发布的中课程
                TutorialActivity.invoke(JiGouCenterActivity.this,"1");
                break;
            // Shows the role-switch screen and finishes this one, so going back does not return to
            // this center.
            case R.id.mSwitchAccount:
                SwitchRoleDialogActivity.show(this);
                finish();
                break;
        }
    }

    /**
     * Because it refetches on every resume rather than once in initView, changes made in screens
     * opened from here, such as the profile, show when the user comes back.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getTeacherInfo();
    }

    /**
     * Posts with no parameters; the response is parsed into TeacherInfoBean and onSuccess fills
     * the views.
     */
    private void getTeacherInfo() {
        Http.post("http://api.example:10000/api/public/get_jigou_info", null, new BeanCallback<TeacherInfoBean>(TeacherInfoBean.class) {
            @Override
            public void onSuccess(TeacherInfoBean o, Call call, Response response) {
                // Any result other than 1 returns before touching the views, so values from an
                // earlier load stay on screen.
                if (o.result != 1) {
                    return;
                }
                TeacherInfoBean.DataBean data = o.getData();

                TeacherInfoBean.DataBean.InfoBean info = data.getInfo();
                //收益
                String total_income = data.getTotal_income();
                mPrice.setText(total_income);


                //我的粉丝
                String total_follow = data.getTotal_follow();
                mMyFansNum.setText(total_follow);
                //推广次数
                String extension_number = data.getExtension_number();
                mTuiGuangNum.setText(extension_number);
                // Plain concatenation: a balance of 12.5 shows as 12.5元, and a null balance would
                // show as null元.
                tvNUm4.setText(data.getTotal_yue()+"元");

                //头像
                String avatar = info.getAvatar();

                ImageLoaderGlide.setImageNotPlaceHolder(JiGouCenterActivity.this, avatar, photo);

                //姓名
                String name = info.getName();
                tvName.setText(name);
                //               userId
                String id = info.getId();
                // Uses a full-width colon, so an id of 1024 shows as ID：1024.
                tvId.setText("ID："+id);

                // The VIP badge follows the flag kept by UserHelper, not this response. Only the
                // exact string 1 shows it; null or any other value hides it with GONE, so it takes
                // no space.
                if ("1".equals(UserHelper.getIsVip())) {
                    ivVip.setVisibility(View.VISIBLE);
                } else {
                    ivVip.setVisibility(View.GONE);
                }
            }
        });
    }


    /**
     * Adds nothing beyond the superclass call.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
