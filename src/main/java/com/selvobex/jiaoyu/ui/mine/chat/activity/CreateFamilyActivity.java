/*
 * Lets the user look up another user by mobile number and send that user an invitation. Each edit
 * of the phone field empties the result list. When the field holds exactly 11 characters,
 * getUserData posts the trimmed number to a lookup endpoint, and a matching user becomes the
 * single entry in dataList, which the adapter displays. The invite button acts only once that list
 * has an entry; sendInvite then posts that entry's mobile number to an invite endpoint and toasts
 * either success or the server's message.
 */
package com.selvobex.jiaoyu.ui.mine.chat.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.been.InviteUserBean;
import com.selvobex.jiaoyu.been.base.BaseBeen;
import com.selvobex.jiaoyu.ui.mine.chat.adapter.CreateFamilyAdapter;
import com.selvobex.jiaoyu.utils.ToastUtils;
import com.selvobex.jiaoyu.utils.http.BeanCallback;
import com.selvobex.jiaoyu.utils.http.Http;
import com.selvobex.jiaoyu.widget.TopBar;
import com.melrarix.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class CreateFamilyActivity extends BaseActivity {

    @BindView(R.id.mTopBar)
    TopBar mTopBar;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mInviteButton)
    Button mInviteButton;
    @BindView(R.id.mPhone)
    EditText mPhone;

    /**
     * The adapter is built over this same list, so changes here appear only after
     * notifyDataSetChanged. In this code the list holds at most one user, because every add is
     * preceded by a clear.
     */
    private List<InviteUserBean.DataBean> dataList = new ArrayList<>();
    private CreateFamilyAdapter familyAdapter;
    private String teamId;

    /**
     * FLAG_ACTIVITY_NEW_TASK allows starting from a context that is not an Activity. No teamId
     * extra is put here, so teamId in initView is null when the screen is opened this way.
     */
    public static void invoke(Context context) {
        Intent intent = new Intent(context, CreateFamilyActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_create_family;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        mTopBar.setTitle("邀请家庭成员");
        teamId = getIntent().getStringExtra("teamId");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // The list passed in is dataList itself, not a copy made here, so the text watcher and the
        // lookup callback update the displayed rows by changing that list.
        familyAdapter = new CreateFamilyAdapter(R.layout.item_create_family, dataList);
        mRecyclerView.setAdapter(familyAdapter);
        familyAdapter.notifyDataSetChanged();
        mPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing on every edit keeps a found user from staying on screen next to a
                // number that no longer matches it. For example, deleting one digit from an
                // 11-digit number removes the row at once.
                dataList.clear();
                familyAdapter.notifyDataSetChanged();
                // look the user up once a full 11-digit mobile number is entered
                if (s.length() == 11) {
                    getUserData();
                }
            }
        });
    }

    private void getUserData() {
        HashMap<String, String> map = new HashMap<>();
        // The number is captured in a final local so the callback can compare it with whatever the
        // field holds when the reply arrives.
        final String mobile = mPhone.getText().toString().trim();
        map.put("mobile", mobile);
        Http.post("http://api.app.example:10000/api/chat/get_invite_user", map, new BeanCallback<InviteUserBean>(

                InviteUserBean.class) {
            @Override
            public void onSuccess(InviteUserBean bean, Call call, Response response) {
                // If the field changed while the request was in flight (for example, the user
                // typed a twelfth digit), the reply belongs to an old number and is dropped.
                // Otherwise it would refill the list the watcher just cleared.
                if (!mobile.equals(mPhone.getText().toString().trim())) {
                    return;
                }
                // Only result 1 fills the list. Any other result leaves it empty and shows
                // nothing, so the invite button stays inert.
                if (bean.result == 1) {
                    InviteUserBean.DataBean data = bean.getData();
                    // Clearing again before the add keeps the list at one entry even if two
                    // replies for the same number both arrive.
                    dataList.clear();
                    dataList.add(data);
                    familyAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding happens after super.onCreate. The @BindView fields stay null until this call.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.mInviteButton)
    public void onViewClicked() {
        // An empty list means no successful lookup for the current text, so the click is ignored.
        if (dataList.size() != 0){
            sendInvite();
        }
    }

    private void sendInvite() {
        HashMap<String, String> map = new HashMap<>();
        // The first entry is the only one the list can hold.
        map.put("mobile", dataList.get(0).getMobile());
        Http.post("http://api.app.example:10000/api/chat/invite_chat", map, new BeanCallback<BaseBeen>(
                BaseBeen.class) {
             @Override
            public void onSuccess(BaseBeen bean, Call call, Response response) {
                // A result of 1 means the invite succeeded. Any other value shows the
                // server-supplied msg instead.
                if (bean.result == 1) {
                    ToastUtils.toast("邀请成功！");
                } else {
                    ToastUtils.toast(bean.msg);
                }

            }
        });
    }
}
