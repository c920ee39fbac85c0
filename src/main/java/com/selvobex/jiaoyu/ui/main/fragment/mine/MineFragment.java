/*
 * Shows the signed-in user's profile page: avatar, name, ID, VIP badge, four counters and an
 * unread dot, plus entry points to other screens. Each onResume reruns initData, which fills views
 * from values cached in UserHelper and then, through getDataFromNet, requests the chat group, VIP
 * status and counters when logged in. The VIP response writes its status back into UserHelper
 * before reapplying the same badge rule, so cached and fresh state stay in step.
 */
package com.selvobex.jiaoyu.ui.main.fragment.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.activitys.VideoActivity;
import com.selvobex.jiaoyu.app.MyApp;
import com.selvobex.jiaoyu.been.VIPBeen;
import com.selvobex.jiaoyu.been.base.BaseBeen;
import com.selvobex.jiaoyu.helper.EventBean;
import com.selvobex.jiaoyu.helper.UserHelper;
import com.selvobex.jiaoyu.im.utils.ConversationUtils;
import com.selvobex.jiaoyu.ui.dialog.MakeVipDialog;
import com.selvobex.jiaoyu.ui.main.fragment.mine.been.MineCountBeen;
import com.selvobex.jiaoyu.ui.main_new.SwitchRoleDialogActivity;
import com.selvobex.jiaoyu.ui.main_new.user.UserFaBuActivity;
import com.selvobex.jiaoyu.ui.mine.MineInfoActivity;
import com.selvobex.jiaoyu.ui.mine.buyvip.VipBuyActivity;
import com.selvobex.jiaoyu.ui.mine.collection.MineCollectionActivity;
import com.selvobex.jiaoyu.ui.mine.customerservice.CustomerServiceActivity;
import com.selvobex.jiaoyu.ui.mine.follow.MineFollowActivity;
import com.selvobex.jiaoyu.ui.mine.myclss.MineClassActivity;
import com.selvobex.jiaoyu.ui.mine.myjifen.MyJiFenActivity;
import com.selvobex.jiaoyu.ui.mine.mywallet.MyWalletSumActivity;
import com.selvobex.jiaoyu.ui.mine.singup.MineSingUpActivity;
import com.selvobex.jiaoyu.ui.setting.TuiguangActivity;
import com.selvobex.jiaoyu.ui.teacher.activity.MessageCenterActivity;
import com.selvobex.jiaoyu.utils.DensityUtil;
import com.selvobex.jiaoyu.utils.ImageLoaderGlide;
import com.selvobex.jiaoyu.utils.StringUtil;
import com.selvobex.jiaoyu.utils.ToastUtil;
import com.selvobex.jiaoyu.utils.http.BeanCallback;
import com.selvobex.jiaoyu.utils.http.Http;
import com.melrarix.base.BaseFragment;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的
 */

public class MineFragment extends BaseFragment {

    /**
     * ButterKnife fills these fields from fragment_mine's view ids; they are null until that
     * binding has run.
     */
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_id)
    TextView tvId;
    @BindView(R.id.iv_pic)
    CircleImageView ivPic;
    @BindView(R.id.iv_cake)
    ImageView ivCake;
    @BindView(R.id.tv_qh)
    TextView tvQH;
    @BindView(R.id.tv_red_point)
    TextView tvRedPoint;
    @BindView(R.id.cardView)
    CardView cardView;
    @BindView(R.id.iv_vip)
    ImageView ivVip;
    @BindView(R.id.mNestedScrollView)
    NestedScrollView mNestedScrollView;
    @BindView(R.id.tvNUm1)
    TextView tvNUm1;
    @BindView(R.id.tvNUm2)
    TextView tvNUm2;
    @BindView(R.id.tvNUm3)
    TextView tvNUm3;
    @BindView(R.id.tvNUm4)
    TextView tvNUm4;

        /**
         * Bound to the huk view; setListener makes its tap open MakeVipDialog.
         */
        @BindView(R.id.huk)
    ImageView vipButton;


    public static MineFragment newInstance() {
        Bundle args = new Bundle();

        MineFragment fragment = new MineFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }


    /**
     * Only scrolls to the top and wires the VIP button; data loading is left to onResume so it
     * repeats on every resume.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        mNestedScrollView.smoothScrollTo(0, 0);
        setListener();
    }

    private void setListener() {
        vipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MakeVipDialog.show(mContext);
            }
        });
    }

    private void initData() {
        ViewGroup.LayoutParams layoutParams = cardView.getLayoutParams();
        layoutParams.width = DensityUtil.getScreenWidth();
        // Keeps a 69:24 width-to-height ratio with integer division: on a 1080 px screen, 1080 *
        // 24 = 25920, / 69 = 375 px.
        layoutParams.height = layoutParams.width * 24 / 69;
        // Setting the params back makes the card request a new layout with the changed size; the
        // cast needs the card's parent to be a RelativeLayout, or it throws ClassCastException.
        RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) cardView.getLayoutParams();
        cardView.setLayoutParams(layoutParams1);
        // An empty avatar URL shows the bundled default head image instead of loading through
        // Glide.
        if (StringUtil.isEmpty(UserHelper.getUserAvatar())) {
            ivPic.setImageResource(R.mipmap.default_head_2);
        } else {
            ImageLoaderGlide.setImageNotPlaceHolder(mContext, UserHelper.getUserAvatar(), ivPic);
        }
        // Without a nickname, the mobile number is shown as the name.
        if (StringUtil.isEmpty(UserHelper.getUserNickname())) {
            tvName.setText(UserHelper.getUserMobile());
        } else {
            tvName.setText(UserHelper.getUserNickname());
        }

        // Status "1" shows the ivVip badge and any other value hides it; vipButton ends up visible
        // on every path, "3" included.
        if ("1".equals(UserHelper.getIsVip())) {
            ivVip.setVisibility(View.VISIBLE);
            vipButton.setVisibility(View.VISIBLE);
        } else {
            ivVip.setVisibility(View.GONE);
            vipButton.setVisibility(View.VISIBLE);
            if ("3".equals(UserHelper.getIsVip())) {
                vipButton.setVisibility(View.VISIBLE);
            }
        }
        tvId.setText("ID：" + UserHelper.getUserId());
        getDataFromNet();
    }

    private void getDataFromNet() {
        // When not logged in, none of the requests below are sent and the views keep the cached
        // values from initData.
        if(!MyApp.isLogin())
            return;
        Http.post("http://api.server.example:10000/api/chat/get_chatlist", null, new BeanCallback<BaseBeen>(BaseBeen.class) {
            @Override
            public void onSuccess(BaseBeen baseBeen, Call call, Response response) {
                // On result 1 the returned im_tid is saved as the VIP chat id and its group
                // members are loaded; any other result clears the saved id.
                if (baseBeen.result == 1) {
                    UserHelper.setVipChatId(baseBeen.im_tid);
                    ConversationUtils.getGroupUsers(baseBeen.im_tid);
                } else {
                    UserHelper.reMoveChatId();
                }
            }
        });
        // vip_verify is always sent here, and getIsVip sends it again only when 30 minutes have
        // passed since its last run.
        getMyVipInformation();
        getIsVip();
        initCount();
    }

    /**
     * The dot shows when the server count is not "0"; with "0" it follows the IM SDK's total
     * unread count, so count "0" with 3 unread messages still shows it. A result other than 1
     * leaves the dot as it was.
     */
    private void showRedPoint() {
        Http.post("http://api.server.example:10000/api/message/is_red", new HashMap<String, String>(), new BeanCallback<BaseBeen>(BaseBeen.class) {
            @Override
            public void onSuccess(BaseBeen baseBeen, Call call, Response response) {
                if (baseBeen.result == 1) {
                    if (!baseBeen.count.equals("0")) {
                        tvRedPoint.setVisibility(View.VISIBLE);
                    } else {
                        int total_count = NIMClient.getService(MsgService.class).getTotalUnreadCount();
                        if (total_count == 0) {
                            tvRedPoint.setVisibility(View.GONE);
                        } else {
                            tvRedPoint.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        });
    }

    /**
     * Time in ms of the last getIsVip request; it starts at 0, so the first call always passes the
     * 30 * 60 * 1000 = 1,800,000 ms check.
     */
    private long getIsVipTime;

    public void getIsVip() {
        if (System.currentTimeMillis() - getIsVipTime < 30 * 60 * 1000)
            return;
        getIsVipTime = System.currentTimeMillis();
        getMyVipInformation();
    }

    public void getMyVipInformation() {
        Http.post("http://api.server.example:10000/api/vip/vip_verify", null, new BeanCallback<VIPBeen>(VIPBeen.class) {
            @Override
            public void onSuccess(VIPBeen baseBeen, Call call, Response response) {
                if (baseBeen.result == 1) {
                    // Status, code and end time are stored as strings, so this check and initData
                    // on later resumes compare against "1" and "3".
                    UserHelper.setIsVip("" + baseBeen.getData().getStatus(),
                            "" + baseBeen.getData().getCode(),
                            "" + baseBeen.getData().getVip_end_time());
                    if ("1".equals(UserHelper.getIsVip())) {
                        ivVip.setVisibility(View.VISIBLE);
                        vipButton.setVisibility(View.VISIBLE);
                    } else {
                        ivVip.setVisibility(View.GONE);
                        vipButton.setVisibility(View.VISIBLE);
                        if ("3".equals(UserHelper.getIsVip())) {
                            vipButton.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        });
    }

    /**
     * 统计资料
     */
    void initCount() {
        // Fills tvNUm1 to tvNUm4 with the extension, follow, enroll and collect totals; any result
        // other than 1 keeps the previous numbers.
        Http.post("http://api.server.example:10000/api/user/get_count_info", null, new BeanCallback<MineCountBeen>(MineCountBeen.class) {
            @Override
            public void onSuccess(MineCountBeen baseBeen, Call call, Response response) {
                if (baseBeen.result == 1) {
                    // Prefixing "" makes setText receive a String whatever the getter returns, so
                    // a number is never taken as a resource id.
                    tvNUm1.setText("" + baseBeen.getData().getTotal_extension());
                    tvNUm2.setText("" + baseBeen.getData().getTotal_follow());
                    tvNUm3.setText("" + baseBeen.getData().getTotal_enroll());
                    tvNUm4.setText("" + baseBeen.getData().getTotal_collect());
                }
            }
        });
    }


    /**
     * ButterKnife sends clicks only for the ids listed here; a new clickable view needs its id
     * both in this list and in the switch.
     */
    @OnClick({R.id.down_xx, R.id.down_qh, R.id.down_submit, R.id.iv_pic, R.id.tv_name, R.id.tv_id, R.id.iv_cake, R.id.ll_ziliao, R.id.ll_tuiguang,
            R.id.ll_baoming,
            R.id.ll_guanzhu,
            R.id.ll_shoucang,
            R.id.click_btn_wdkc,
            R.id.click_btn_ltzx,
            R.id.click_btn_kfzx,
            R.id.click_btn_hyzx,
            R.id.click_btn_wdfb,
            R.id.click_btn_wdqb

    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.down_qh:
                SwitchRoleDialogActivity.show1(getContext());
                break;
            case R.id.down_xx:
                MessageCenterActivity.invoke(getActivity());
                break;
            case R.id.iv_cake:
                // Role "0" opens the role dialog; any other role only shows a toast saying the
                // user is already registered as a tutor.
                if ("0".equals(UserHelper.getUserRoleNumRead())) {
                    SwitchRoleDialogActivity.show(getActivity());
                } else {
                    ToastUtil.toast("您已经注册过导师了");
                }
                break;
            case R.id.down_submit:
                recordAction();
                break;
            case R.id.click_btn_ltzx:
                goVipConversation();
                break;
            case R.id.click_btn_wdqb:
                MyWalletSumActivity.invoke(getContext());
                break;
            case R.id.click_btn_wdfb:
                UserFaBuActivity.invoke(getContext());
                break;
            case R.id.click_btn_wdkc:
                MineClassActivity.invoke(getContext());
                break;
            case R.id.click_btn_hyzx:
                VipBuyActivity.invoke(mContext);
                break;
            case R.id.click_btn_kfzx:
                CustomerServiceActivity.invoke(mContext);
                break;
            case R.id.ll_ziliao:
                MyJiFenActivity.invoke(getContext());
                break;
            case R.id.ll_tuiguang:
                TuiguangActivity.invoke(getContext());
                break;
            case R.id.ll_baoming:
                MineSingUpActivity.invoke(getContext());
                break;
            case R.id.ll_guanzhu:
                MineFollowActivity.invoke(getContext());
                break;
            case R.id.ll_shoucang:
                MineCollectionActivity.invoke(getContext());
                break;
            case R.id.iv_pic:
            case R.id.tv_name:
            case R.id.tv_id:
                MineInfoActivity.invoke(getContext());
                break;
            default:
        }
    }

    private void recordAction() {
        startActivity(new Intent(getActivity(), VideoActivity.class));
    }

    @Override
    public void onResume() {
        super.onResume();
        initData();
        if (mNestedScrollView != null)
            mNestedScrollView.smoothScrollTo(0, 0);

        // Role "0" labels the switch button 合作 (cooperate), other roles 切换 (switch); the same role
        // value decides what iv_cake does.
        if ("0".equals(UserHelper.getUserRoleNumRead())) {
            tvQH.setText("合作");
        } else {
            tvQH.setText("切换");
        }

        // Runs even when logged out, unlike the requests in getDataFromNet.
        showRedPoint();
    }

    /**
     * Delivered on the main thread; only status 100 acts, opening the same dialog variant that
     * tapping down_qh opens.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void applySucess(EventBean bean) {
        if (bean.getStatus() == 100) {
            SwitchRoleDialogActivity.show1(getContext());
        }
    }
}
