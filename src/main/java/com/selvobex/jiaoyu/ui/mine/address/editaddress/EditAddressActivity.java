/*
 * Shows an existing delivery address for editing, prefilled from the record passed in through
 * invoke, and lets the user save changes or delete it. initView hides the default-address row,
 * sets the title bar with a right-side delete action, fills the fields, then attaches the delete
 * listener. Save and delete both post the record's id to the server. Either one closes the screen
 * only when the reply's result is 1; otherwise the server's message is shown as a toast.
 */
package com.selvobex.jiaoyu.ui.mine.address.editaddress;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.been.base.BaseBeen;
import com.selvobex.jiaoyu.ui.mine.address.AddressBeen;
import com.selvobex.jiaoyu.utils.StringUtil;
import com.selvobex.jiaoyu.utils.ToastUtil;
import com.selvobex.jiaoyu.utils.http.BeanCallback;
import com.selvobex.jiaoyu.utils.http.Http;
import com.selvobex.jiaoyu.widget.TopBar;
import com.melrarix.base.BaseActivity;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

public class EditAddressActivity extends BaseActivity {
    @BindView(R.id.inputName)
    EditText inputName;
    @BindView(R.id.inputPhone)
    EditText inputPhone;
    @BindView(R.id.inputAddress)
    EditText inputAddress;
    @BindView(R.id.inputDetailAddress)
    EditText inputDetailAddress;
    @BindView(R.id.switchSpeed)
    SwitchCompat switchSpeed;
    @BindView(R.id.createNew)
    Button createNew;
    @BindView(R.id.topbar)
    TopBar topbar;
    @BindView(R.id.defaultParent)
    LinearLayout defaultParent;

    /**
     * Record being edited, read from the intent in initData. Save and delete both take its id from
     * here, so it must be set before any click can act.
     */
    private AddressBeen.ListsBean data;

    /**
     * Entry point. The bean travels as the "data" extra and is read back with
     * getSerializableExtra, so it has to be serializable. initData dereferences it without a null
     * check, so callers must pass a non-null bean.
     */
    public static void invoke(Context context, AddressBeen.ListsBean bean) {
        Intent intent = new Intent(context, EditAddressActivity.class);

        intent.putExtra("data", bean);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_create_new_address;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // The default switch row is hidden, so the is_default sent on save comes from the loaded
        // record rather than from user input.
        defaultParent.setVisibility(View.GONE);
        topbar.setTitle("编辑地址");
        topbar.setRightText("删除");
        // initData must run before the delete listener can fire, because delete reads data.id.
        initData();
        setListener();
    }


    private void setListener() {
        topbar.setOnRightTextClickListener(new TopBar.onRightTextClickListener() {
            @Override
            public void onRightTextClickListener(View view) {
                delete();
            }
        });
    }

    /**
     * Sends only the record id. On result 1 the activity finishes; any other result leaves the
     * screen open and shows the server message.
     */
    private void delete() {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", data.id + "");
        Http.post("http://api.edu-app.example:10000/api/address/delete", params, new BeanCallback<BaseBeen>(BaseBeen.class) {
            @Override
            public void onSuccess(BaseBeen been, Call call, Response response) {
                if (been.result == 1) {
                    finish();
                } else {
                    ToastUtil.toast(been.msg);
                }
            }
        });
    }

    private void initData() {
        data = (AddressBeen.ListsBean) getIntent().getSerializableExtra("data");
        inputName.setText(data.name);
        inputPhone.setText(data.mobile);
        inputAddress.setText(data.area);
        inputDetailAddress.setText(data.address);
        // A value of 1 marks the record as default; any other value, including 0, leaves the
        // switch off.
        if (data.isDefault == 1) {
            switchSpeed.setChecked(true);
        } else {
            switchSpeed.setChecked(false);
        }
        // Puts the cursor after the prefilled name; for example, a four-character name gets the
        // cursor at index 4.
        inputName.setSelection(inputName.getText().length());
    }


    @OnClick(R.id.createNew)
    public void onViewClicked() {
        // Fields are checked in screen order, and the first empty one stops the save with its own
        // toast. So an empty phone together with an empty area reports only the phone.
        if (StringUtil.isEmpty(inputName.getText().toString())) {
            ToastUtil.toast("收货人不能为空");
            return;
        }
        if (StringUtil.isEmpty(inputPhone.getText().toString())) {
            ToastUtil.toast("电话人不能为空");
            return;
        }
        if (StringUtil.isEmpty(inputAddress.getText().toString())) {
            ToastUtil.toast("所在地区不能为空");
            return;
        }
        if (StringUtil.isEmpty(inputDetailAddress.getText().toString())) {
            ToastUtil.toast("详细地址不能为空");
            return;
        }
        // All four texts are sent as typed, and the id ties the edit to the record passed in
        // through invoke.
        HashMap<String, String> params = new HashMap<>();
        params.put("name", inputName.getText().toString());
        params.put("mobile", inputPhone.getText().toString());
        params.put("area", inputAddress.getText().toString());
        params.put("address", inputDetailAddress.getText().toString());
        params.put("is_default", data.isDefault + "");
        params.put("id", data.id + "");
        Http.post("http://api.edu-app.example:10000/api/address/edit", params, new BeanCallback<BaseBeen>(BaseBeen.class) {
            @Override
            public void onSuccess(BaseBeen been, Call call, Response response) {
                if (been.result == 1) {
                    finish();
                } else {
                    ToastUtil.toast(been.msg);
                }
            }
        });
    }
}
