/*
 * Membership purchase screen: shows the user's avatar, name and VIP state, loads membership plans
 * from the server, and lets the user pick one. Paying then opens a payment dialog with the chosen
 * plan's price and id. initView fills the header from UserHelper and starts the plan request.
 * onResume refreshes VIP info and requests the plans again, so on first display the plans are
 * fetched twice. The chosen plan lives in selectMeal: it is set to the first plan when the first
 * reply arrives and replaced by selectBuy on card taps. The pay button text follows the chosen
 * plan, and a pay tap does nothing until a plan is set.
 */
package com.selvobex.jiaoyu.ui.mine.buyvip;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.helper.CopyButtonLibrary;
import com.selvobex.jiaoyu.helper.UserHelper;
import com.selvobex.jiaoyu.ui.dialog.CheckVipDialog;
import com.selvobex.jiaoyu.ui.main_new.user.dialog.BuyVipDialogActivity;
import com.selvobex.jiaoyu.ui.setting.banklist.been.MyBankListBeen;
import com.selvobex.jiaoyu.utils.ImageLoaderGlide;
import com.selvobex.jiaoyu.utils.StringUtil;
import com.selvobex.jiaoyu.utils.http.BeanCallback;
import com.selvobex.jiaoyu.utils.http.Http;
import com.selvobex.jiaoyu.utils.http.HttpUtils;
import com.selvobex.jiaoyu.widget.TopBar;
import com.melrarix.base.BaseActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VipBuyActivity extends BaseActivity {
    @BindView(R.id.line)
    TextView line;
    @BindView(R.id.month)
    RelativeLayout month;
    @BindView(R.id.monthTv1)
    TextView monthTv1;
    @BindView(R.id.monthTv2)
    TextView monthTv2;
    @BindView(R.id.monthTv3)
    TextView monthTv3;
    @BindView(R.id.quarter)
    RelativeLayout quarter;
    @BindView(R.id.quarterTv1)
    TextView quarterTv1;
    @BindView(R.id.quarterTv2)
    TextView quarterTv2;
    @BindView(R.id.quarterTv3)
    TextView quarterTv3;
    @BindView(R.id.year)
    RelativeLayout year;
    @BindView(R.id.yearTv1)
    TextView yearTv1;
    @BindView(R.id.yearTv2)
    TextView yearTv2;
    @BindView(R.id.yearTv3)
    TextView yearTv3;
    @BindView(R.id.wx)
    LinearLayout wx;
    @BindView(R.id.bank)
    LinearLayout bank;
    @BindView(R.id.pay)
    Button pay;
    @BindView(R.id.topbar)
    TopBar topbar;
    @BindView(R.id.headImg)
    CircleImageView headImg;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.state)
    TextView state;
    @BindView(R.id.buyTypeParent)
    LinearLayout buyTypeParent;
    @BindView(R.id.payParent)
    LinearLayout payParent;
    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.bankName)
    TextView bankName;
    @BindView(R.id.check_vip)
    TextView check_vip;
    @BindView(R.id.zfb)
    LinearLayout zfb;
    @BindView(R.id.vip_number)
    TextView vip_number;
    @BindView(R.id.vip_number_copy)
    TextView vip_number_copy;
    @BindView(R.id.yue_select)
    ImageView yueSelect;
    @BindView(R.id.zfb_select)
    ImageView zfbSelect;
    @BindView(R.id.wx_select)
    ImageView wxSelect;
    @BindView(R.id.bank_select)
    ImageView bankSelect;
    @BindView(R.id.yue)
    LinearLayout yue;
    @BindView(R.id.iv_vip)
    ImageView iv_vip;
    @BindView(R.id.bankImg)
    ImageView bankImg;
    /**
     * Plan the pay button charges for; null until the first successful plan reply.
     */
    private VipMealBeen.DataBean selectMeal;
    /**
     * Plans in server order. Indexes 0, 1 and 2 back the month, quarter and year cards.
     */
    private ArrayList<VipMealBeen.DataBean> meals = new ArrayList<>();

    private int buyType = 1;


    public static void invoke(Context context) {
        Intent intent = new Intent(context, VipBuyActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_buy_vip;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        //初始化vip信息
        String isVip = UserHelper.getIsVip();
        // The title set here is replaced in both branches below. Only the exact string "1" counts
        // as VIP; anything else, including null, takes the non-VIP branch.
        topbar.setTitle("会员中心");
        if ("1".equals(isVip)) {
            topbar.setTitle("会员中心");
            text1.setText("会员续费");
            state.setText("您的会员将于" + UserHelper.getVipEndTime() + "到期");
            iv_vip.setVisibility(View.VISIBLE);
            vip_number.setText(UserHelper.getVipNum());
            check_vip.setVisibility(View.GONE);
            vip_number_copy.setVisibility(View.VISIBLE);
        } else {
            topbar.setTitle("会员购买");
            text1.setText("会员购买");
            this.state.setText("您当前未开通VIP");
            iv_vip.setVisibility(View.GONE);
            check_vip.setVisibility(View.VISIBLE);
            vip_number_copy.setVisibility(View.GONE);
        }

        // An empty avatar URL falls back to the bundled default head image instead of asking Glide
        // to load it.
        if (StringUtil.isEmpty(UserHelper.getUserAvatar())) {
            headImg.setImageResource(R.mipmap.default_head_2);
        } else {
            ImageLoaderGlide.setImage(mContext, UserHelper.getUserAvatar(), headImg);
        }

        // Shows the nickname when set, otherwise the mobile number.
        if (StringUtil.isEmpty(UserHelper.getUserNickname())) {
            name.setText(UserHelper.getUserMobile());
        } else {
            name.setText(UserHelper.getUserNickname());
        }
        initVip();
    }


    void initVip() {
        Http.post("http://api.edu-app.example:10000/api/vip/get_vip", null, new BeanCallback<VipMealBeen>(VipMealBeen.class) {

            @Override
            public void onSuccess(VipMealBeen been, Call call, Response response) {
                // A result other than 1 leaves the cards and the selection untouched.
                if (been.result != 1) {
                    return;
                }
                setData(been.getData());
                // Only the first successful reply picks a plan. Later replies, such as the one
                // triggered from onResume, keep whatever the user tapped.
                if (selectMeal == null) {
                    selectMeal = been.getData().get(0);
                    if ("1".equals(UserHelper.getIsVip())) {
                        pay.setText("支付" + selectMeal.getPrice() + "元续费会员");
                    } else {
                        pay.setText("立即支付" + selectMeal.getPrice() + "元");
                    }
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so the VIP state and plans are reloaded each time it
        // comes to the front.
        getDatFromNet();
    }

    private void getDatFromNet() {
        // The success branch ignores the result string and reads the state again from UserHelper;
        // onError changes nothing on screen.
        HttpUtils.getMyVipInformation(new HttpUtils.OnPostFileListener() {
            @Override
            public void onSuccess(String result) {
                if ("1".equals(UserHelper.getIsVip())) {
                    state.setText("会员将于" + UserHelper.getVipEndTime() + "到期");
                    vip_number.setText(UserHelper.getVipNum());
                    check_vip.setVisibility(View.GONE);
                    vip_number_copy.setVisibility(View.VISIBLE);
                    iv_vip.setVisibility(View.VISIBLE);
                } else {
                    state.setText("您当前未开通VIP");
                    check_vip.setVisibility(View.VISIBLE);
                    vip_number_copy.setVisibility(View.GONE);
                    iv_vip.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError() {

            }
        });
        // Called outside the callback, so the plan request goes out right away whether or not the
        // VIP request succeeds.
        initVip();
    }

    /**
     * Expects at least three plans: the first three fill the month, quarter and year cards, and a
     * shorter list throws on get.
     */
    private void setData(List<VipMealBeen.DataBean> data) {
        meals.clear();
        meals.addAll(data);
        VipMealBeen.DataBean bean1 = data.get(0);
        VipMealBeen.DataBean bean2 = data.get(1);
        VipMealBeen.DataBean bean3 = data.get(2);
        setDataInToViews(bean1, monthTv1, monthTv3);
        setDataInToViews(bean2, quarterTv1, quarterTv3);
        setDataInToViews(bean3, yearTv1, yearTv3);
    }

    /**
     * Fills a card's first and third text views. The middle one keeps its layout text and is only
     * recoloured by setStyle.
     */
    private void setDataInToViews(VipMealBeen.DataBean data, TextView monthTv11, TextView monthTv31) {
        monthTv11.setText(data.getName() + "");
        monthTv31.setText(data.getDescription());
    }

    @OnClick({R.id.month, R.id.quarter, R.id.year, R.id.pay, R.id.wx, R.id.vip_number_copy, R.id.bank, R.id.zfb, R.id.check_vip, R.id.yue})
    public void onViewClicked(View view) {
        // Card taps map to plan numbers 1 to 3 through selectBuy. Pay opens the dialog only once a
        // plan is chosen.
        switch (view.getId()) {
            case R.id.month:
                selectBuy(1);
                break;
            case R.id.quarter:
                selectBuy(2);
                break;
            case R.id.year:
                selectBuy(3);
                break;
            case R.id.pay:
                if (selectMeal != null) {
                    BuyVipDialogActivity.show(this, selectMeal.getPrice(), selectMeal.getId());
                }
                break;
            case R.id.vip_number_copy:
                CopyButtonLibrary copyButtonLibrary = new CopyButtonLibrary(getApplicationContext(), vip_number);
                copyButtonLibrary.init();
                break;

            case R.id.check_vip:
                CheckVipDialog.show(this);
                break;
        }
    }

    /**
     * payType is 1-based, so at least that many plans must be loaded. Before the list arrives
     * meals is empty, and for example selectBuy(2) returns at 0 < 2 without changing anything.
     * With three plans loaded, selectBuy(2) highlights the quarter card, dims the other two and
     * sets selectMeal to meals.get(1).
     */
    private void selectBuy(int payType) {
        if (meals.size() < payType) {
            return;
        }
        buyType = payType;
        switch (buyType) {
            case 1:
                setStyle(true, month, monthTv1, monthTv2, monthTv3);
                setStyle(false, quarter, quarterTv1, quarterTv2, quarterTv3);
                setStyle(false, year, yearTv1, yearTv2, yearTv3);
                selectMeal = meals.get(0);
                break;
            case 2:
                setStyle(false, month, monthTv1, monthTv2, monthTv3);
                setStyle(true, quarter, quarterTv1, quarterTv2, quarterTv3);
                setStyle(false, year, yearTv1, yearTv2, yearTv3);
                selectMeal = meals.get(1);
                break;
            case 3:
                setStyle(false, month, monthTv1, monthTv2, monthTv3);
                setStyle(false, quarter, quarterTv1, quarterTv2, quarterTv3);
                setStyle(true, year, yearTv1, yearTv2, yearTv3);
                selectMeal = meals.get(2);
                break;
        }

        // Members get renewal wording and everyone else gets first-purchase wording, both showing
        // the chosen plan's price.
        if ("1".equals(UserHelper.getIsVip())) {
            pay.setText("支付" + selectMeal.getPrice() + "元续费会员");
        } else {
            pay.setText("立即支付" + selectMeal.getPrice() + "元");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvent(Object mine) {
        if (mine instanceof MyBankListBeen.ListsBean) {
        }
    }

    //选中样式为true
    private void setStyle(boolean select, RelativeLayout layout, TextView tv1, TextView tv2, TextView tv3) {
        // Selected cards get the highlight image and white text. Unselected ones get the outlined
        // shape, with dark grey name text and orange-red price and description text.
        if (select) {
            layout.setBackgroundResource(R.mipmap.hyxz);
            tv1.setTextColor(Color.parseColor("#ffffff"));
            tv2.setTextColor(Color.parseColor("#ffffff"));
            tv3.setTextColor(Color.parseColor("#ffffff"));
        } else {
            layout.setBackgroundResource(R.drawable.shape_buy_vip);
            tv1.setTextColor(Color.parseColor("#333333"));
            tv2.setTextColor(Color.parseColor("#FB5930"));
            tv3.setTextColor(Color.parseColor("#FB5930"));
        }
    }
}
