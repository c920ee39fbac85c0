/*
 * Lists the user's bank cards and adds new ones. initView builds the adapter over the cards field,
 * wires the add form and loads the list with getData; addCard validates the form, stores the card,
 * then clears part of the form and calls getData again, so the list matches the server after each
 * save. The send-code button asks HttpUtils for an SMS code for the phone in etPhone, and addCard
 * refuses to post until that code is entered.
 */
package com.selvobex.jiaoyu.ui.setting.bankcard;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrarix.base.BaseActivity;
import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.been.base.BaseBeen;
import com.selvobex.jiaoyu.helper.UserHelper;
import com.selvobex.jiaoyu.ui.setting.banklist.been.MyBankListBeen;
import com.selvobex.jiaoyu.utils.ImageLoaderGlide;
import com.selvobex.jiaoyu.utils.StringUtil;
import com.selvobex.jiaoyu.utils.ToastUtil;
import com.selvobex.jiaoyu.utils.http.BeanCallback;
import com.selvobex.jiaoyu.utils.http.Http;
import com.selvobex.jiaoyu.utils.http.HttpUtils;
import com.selvobex.jiaoyu.widget.TopBar;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * My bank cards and adding one (SMS-verified). Opened as a picker (isChoose), a tap posts the
 * chosen MyBankListBeen.ListsBean on EventBus, which PayDialog, CashActivity and RechargeActivity
 * receive, and closes.
 */
public class BankCardActivity extends BaseActivity {
    /**
     * Shared by the adapter and the item click listener, so a clicked position indexes this list
     * directly; getData refills it in place rather than replacing it.
     */
    private final List<MyBankListBeen.ListsBean> cards = new ArrayList<>();
    private BaseQuickAdapter<MyBankListBeen.ListsBean, BaseViewHolder> adapter;
    /**
     * The add-card form, flipped by the tv_add_card toggle and hidden again after a successful
     * save.
     */
    private View addForm;
    private EditText etBank, etCard, etName, etPhone, etCode;
    /**
     * Read once from the intent in initView; false when the extra is absent, so plain
     * invoke(context) opens the view-only list.
     */
    private boolean isChoose;

    public static void invoke(Context context) {
        invoke(context, false);
    }

    public static void invoke(Context context, boolean isChoose) {
        Intent intent = new Intent(context, BankCardActivity.class);
        intent.putExtra("isChoose", isChoose);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bank_card;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        isChoose = getIntent().getBooleanExtra("isChoose", false);
        ((TopBar) findViewById(R.id.topbar)).setTitle(isChoose ? "选择银行卡" : "我的银行卡");
        RecyclerView recyclerView = findViewById(R.id.mRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseQuickAdapter<MyBankListBeen.ListsBean, BaseViewHolder>(R.layout.item_bank_card, cards) {
            @Override
            protected void convert(BaseViewHolder helper, MyBankListBeen.ListsBean item) {
                helper.setText(R.id.tv_bank_name, item.getBankname());
                // Only the masked form of the number is shown.
                helper.setText(R.id.tv_card_no, maskCard(item.getAccount()));
                ImageLoaderGlide.setImage(mContext, item.getBanklogo(), (ImageView) helper.getView(R.id.iv_bank_logo));
            }
        };
        adapter.setEmptyView(getEmptyLayoutView("还没有绑定银行卡"));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((a, view, position) -> {
            // Outside picker mode taps are ignored, so the list is view-only.
            if (!isChoose) return;
            EventBus.getDefault().post(cards.get(position));
            finish();
        });

        addForm = findViewById(R.id.ll_add_card);
        etBank = findViewById(R.id.et_bank_name);
        etCard = findViewById(R.id.et_card_no);
        etName = findViewById(R.id.et_holder);
        etPhone = findViewById(R.id.et_phone);
        etCode = findViewById(R.id.et_code);
        // Prefilled with the account's mobile; the user may edit it, and both the code request and
        // the store call use the edited text.
        etPhone.setText(UserHelper.getUserMobile());
        // Each tap flips the form: VISIBLE becomes GONE, and anything else, INVISIBLE included,
        // becomes VISIBLE.
        findViewById(R.id.tv_add_card).setOnClickListener(v ->
                addForm.setVisibility(addForm.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
        findViewById(R.id.tv_send_code).setOnClickListener(v -> HttpUtils.getBindBankCode(this, etPhone.getText().toString()));
        findViewById(R.id.btn_save_card).setOnClickListener(v -> addCard());
        getData();
    }

    /**
     * Keeps the last four characters behind a fixed mask, e.g. "6222021234567890" gives "**** ****
     * **** 7890"; the mask length never changes with card length. Null or four characters or fewer
     * come back unchanged, so "1234" stays "1234".
     */
    static String maskCard(String account) {
        if (account == null || account.length() <= 4) return account;
        return "**** **** **** " + account.substring(account.length() - 4);
    }

    private void getData() {
        HashMap<String, String> params = new HashMap<>();
        // Filters the account list to bank cards; BindZFBActivity calls the same endpoint with
        // "alipay".
        params.put("account_name", "bank");
        Http.post("http://api.app.example:10000/api/account/lists", params, new BeanCallback<MyBankListBeen>(MyBankListBeen.class) {
            @Override
            public void onSuccess(MyBankListBeen bean, Call call, Response response) {
                // Clearing first means a reply with another result or no lists leaves the list
                // empty instead of stale.
                cards.clear();
                if (bean.result == 1 && bean.getLists() != null) cards.addAll(bean.getLists());
                // With cards, the adapter gets the cards object itself, keeping it and the click
                // listener on one list; when empty, null is passed so the empty view shows.
                adapter.setNewData(cards.isEmpty() ? null : cards);
            }
        });
    }

    private void addCard() {
        // Spaces are stripped before the check, so "6222 0212 3456 7890" becomes 16 digits and
        // passes; dashes or letters still fail.
        String card = etCard.getText().toString().replace(" ", "");
        // Checks run in order: bank and holder, then card number, then code; the first failure
        // toasts and returns, and nothing is sent.
        if (StringUtil.isEmpty(etBank.getText().toString()) || StringUtil.isEmpty(etName.getText().toString())) {
            ToastUtil.toast("请填写开户银行和持卡人");
            return;
        }
        // Accepts 12 to 19 digits only; an 11-digit or 20-digit number is rejected.
        if (!card.matches("\\d{12,19}")) {
            ToastUtil.toast("请输入正确的银行卡号");
            return;
        }
        if (StringUtil.isEmpty(etCode.getText().toString())) {
            ToastUtil.toast("验证码不能为空");
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("account_name", "bank");
        // The stripped number is sent, not the text as typed.
        params.put("account", card);
        params.put("bankname", etBank.getText().toString().trim());
        params.put("name", etName.getText().toString().trim());
        params.put("mobile", etPhone.getText().toString().trim());
        params.put("code", etCode.getText().toString().trim());
        showLoadingDialog();
        Http.post("http://api.app.example:10000/api/account/store", params, new BeanCallback<BaseBeen>(BaseBeen.class) {
            @Override
            public void onSuccess(BaseBeen bean, Call call, Response response) {
                dismissLoadingDialog();
                // The server message is shown for both outcomes; only result 1 resets the form and
                // reloads.
                ToastUtil.toast(bean.msg);
                if (bean.result == 1) {
                    // Bank name, holder and phone stay filled for a second card; only the number
                    // and the one-time code are cleared.
                    etCard.setText("");
                    etCode.setText("");
                    addForm.setVisibility(View.GONE);
                    getData();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // On failure every input is kept so the user can retry.
                super.onError(call, response, e);
                dismissLoadingDialog();
            }
        });
    }
}
