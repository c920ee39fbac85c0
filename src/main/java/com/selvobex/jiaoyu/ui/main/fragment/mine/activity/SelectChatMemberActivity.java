/*
 * Lets the user tick members of a team chat group and then start a team audio or video call with
 * them. initView builds the list and calls getGroup. getGroup resolves the team id (imTid) from
 * the server, or falls back to the locally stored id, and then calls getMembers to fill dataList
 * for that team. Each bean's isSelect flag holds the selection and is toggled by taps. confirmCall
 * collects the flagged ids, shows AVChargeDialog and, once the user confirms, starts
 * TeamAVChatActivity with the caller's own account placed first.
 */
package com.selvobex.jiaoyu.ui.main.fragment.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.melrarix.base.BaseActivity;
import com.netease.nim.avchatkit.teamavchat.activity.TeamAVChatActivity;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.been.GroupMebersBean;
import com.selvobex.jiaoyu.been.base.BaseBeen;
import com.selvobex.jiaoyu.helper.UserHelper;
import com.selvobex.jiaoyu.ui.main.fragment.mine.adapter.SelectGroupMembersAdapter;
import com.selvobex.jiaoyu.ui.main.fragment.mine.dialog.AVChargeDialog;
import com.selvobex.jiaoyu.ui.mine.mywallet.RechargeActivity;
import com.selvobex.jiaoyu.utils.StringUtil;
import com.selvobex.jiaoyu.utils.ToastUtil;
import com.selvobex.jiaoyu.utils.http.BeanCallback;
import com.selvobex.jiaoyu.utils.http.Http;
import com.selvobex.jiaoyu.widget.TopBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Picks the members of my family group for a team voice or video call (extra "type", an AVChatType),
 * shows the per-minute charge, then starts the call with the chosen accounts.
 */
public class SelectChatMemberActivity extends BaseActivity {
    /**
     * Backing list handed to the adapter once; it is cleared and refilled in place so the adapter
     * keeps reading the same instance.
     */
    private final List<GroupMebersBean.DataBean> dataList = new ArrayList<>();
    private SelectGroupMembersAdapter adapter;
    /**
     * Shared by getMembers and the call intent. dataList stays empty until members load, so
     * confirmCall cannot reach the call intent before this is set.
     */
    private String imTid;

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_chat_member;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        ((TopBar) findViewById(R.id.topbar)).setTitle("选择通话成员");
        RecyclerView recyclerView = findViewById(R.id.mRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SelectGroupMembersAdapter(dataList);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((a, view, position) -> {
            GroupMebersBean.DataBean bean = dataList.get(position);
            // The signed-in user's own row cannot be toggled, so that id never enters the
            // selection; it is added separately when the call starts.
            if (bean.getId().equals(UserHelper.getAccId())) return;
            bean.isSelect = !bean.isSelect;
            // Redraws only the tapped row.
            adapter.notifyItemChanged(position);
        });
        findViewById(R.id.btn_start_call).setOnClickListener(v -> confirmCall());
        // Loading runs as a chain of callbacks: getGroup, then getMembers if a team id was found.
        getGroup();
    }

    private void getGroup() {
        Http.post("http://api.edu-chat.example:10000/api/chat/get_call", null, new BeanCallback<BaseBeen>(BaseBeen.class) {
            @Override
            public void onSuccess(BaseBeen baseBeen, Call call, Response response) {
                // A non-empty server im_tid wins. For example, im_tid "" with a stored chat id
                // present means the stored id is used.
                imTid = StringUtil.isEmpty(baseBeen.im_tid) ? UserHelper.getVipChatId() : baseBeen.im_tid;
                // When both ids are empty, the server message (or a default text) is shown and no
                // member request is made.
                if (StringUtil.isEmpty(imTid)) {
                    ToastUtil.toast(StringUtil.isEmpty(baseBeen.msg) ? "暂无家庭群" : baseBeen.msg);
                    return;
                }
                getMembers();
            }
        });
    }

    private void getMembers() {
        HashMap<String, String> map = new HashMap<>();
        map.put("im_tid", imTid);
        Http.post("http://api.edu-chat.example:10000/api/chat/get_group_user", map, new BeanCallback<GroupMebersBean>(GroupMebersBean.class) {
            @Override
            public void onSuccess(GroupMebersBean bean, Call call, Response response) {
                // Any result other than 1, or a missing data list, leaves the current list
                // untouched and only shows the server message.
                if (bean.result != 1 || bean.getData() == null) {
                    ToastUtil.toast(bean.msg);
                    return;
                }
                // Replaces rather than appends, so a repeated load cannot duplicate rows, and any
                // earlier selection is dropped with the old beans.
                dataList.clear();
                dataList.addAll(bean.getData());
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void confirmCall() {
        final ArrayList<String> accounts = new ArrayList<>();
        for (GroupMebersBean.DataBean bean : dataList) {
            // Ids are collected in list order from the isSelect flags.
            if (bean.isSelect) accounts.add(bean.getId());
        }
        if (accounts.isEmpty()) {
            ToastUtil.toast("请选择通话成员");
            return;
        }
        // AUDIO maps to the "media" charge type; any other value, including a missing extra
        // (null), maps to "video".
        final AVChatType callType = (AVChatType) getIntent().getSerializableExtra("type");
        AVChargeDialog dialog = new AVChargeDialog(this, callType == AVChatType.AUDIO ? "media" : "video");
        dialog.setListener((type, callStatus) -> {
            // Type 2 from the dialog sends the user to recharge and starts no call; any other type
            // goes ahead.
            if (type == 2) {
                RechargeActivity.invokeChat(this);
                return;
            }
            // The caller's own account goes at index 0, ahead of the chosen members.
            accounts.add(0, UserHelper.getAccId());
            Intent intent = new Intent(this, TeamAVChatActivity.class);
            // Only AUDIO stays AUDIO; null or any other type is sent as VIDEO, which matches the
            // charge type chosen above.
            intent.putExtra("type", callType == AVChatType.AUDIO ? AVChatType.AUDIO : AVChatType.VIDEO);
            intent.putExtra("teamId", imTid);
            intent.putStringArrayListExtra("accounts", accounts);
            intent.putExtra("token", UserHelper.getUserToken());
            // The current time in milliseconds serves as the chatId.
            intent.putExtra("chatId", System.currentTimeMillis());
            startActivity(intent);
            // Closing the picker means Back from the call does not return to it.
            finish();
        });
        dialog.show();
    }
}
