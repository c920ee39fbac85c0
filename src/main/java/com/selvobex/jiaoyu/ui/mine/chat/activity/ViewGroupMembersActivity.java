/*
 * Shows the members of a chat group in a list, lets the group owner remove members, and lets any
 * other member leave the group. initView requests the group id, keeps it in im_tid and in
 * UserHelper, and then fetches the member list into dataList, which the adapter holds by
 * reference. The top bar's right text toggles edit mode, which shows the remove button and the
 * adapter's check boxes; in that mode, taps flip isSelect on "normal" rows. Removing and leaving
 * both send im_tid, so both depend on the first request having succeeded.
 */
package com.selvobex.jiaoyu.ui.mine.chat.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.been.GroupMebersBean;
import com.selvobex.jiaoyu.been.base.BaseBeen;
import com.selvobex.jiaoyu.helper.UserHelper;
import com.selvobex.jiaoyu.ui.main.MainActivity;
import com.selvobex.jiaoyu.ui.mine.chat.adapter.GroupMembersAdapter;
import com.selvobex.jiaoyu.utils.ToastUtil;
import com.selvobex.jiaoyu.utils.http.BeanCallback;
import com.selvobex.jiaoyu.utils.http.Http;
import com.selvobex.jiaoyu.widget.TopBar;
import com.melrarix.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class ViewGroupMembersActivity extends BaseActivity {

    @BindView(R.id.mTopBar)
    TopBar mTopBar;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mRemove)
    TextView mRemove;
    @BindView(R.id.mDropOut)
    TextView mDropOut;

    /**
     * Shared with the adapter: it is only changed in place (clear, addAll, remove) and then
     * followed by notifyDataSetChanged, so the adapter sees every change without being handed a
     * new list.
     */
    private List<GroupMebersBean.DataBean> dataList = new ArrayList<>();
    private GroupMembersAdapter membersAdapter;
    /**
     * Set only when getGroupId succeeds; it stays null until then, and dropOut and kickChat send
     * whatever it holds.
     */
    private String im_tid;

    public static void invoke(Context mContext) {
        Intent intent = new Intent(mContext, ViewGroupMembersActivity.class);
        // NEW_TASK lets a non-Activity context, such as an application context, start this screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the four @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_view_group_members;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        mTopBar.setTitle("群成员");
        //创建recyclerView的布局管理器
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        membersAdapter = new GroupMembersAdapter(dataList);
        mRecyclerView.setAdapter(membersAdapter);
        // Starts the two chained requests; the list stays empty until both have answered.
        getGroupId();


        mTopBar.setOnRightTextClickListener(new TopBar.onRightTextClickListener() {
            @Override
            public void onRightTextClickListener(View view) {
                // The mode is read from the current right text: "取消" (cancel) means edit mode is
                // on, so the tap leaves it; any other text, "编辑" (edit) included, enters it.
                String text = mTopBar.getRightTextView().getText().toString();
                if ("取消".equals(text)) {
                    mTopBar.setRightText("编辑");
                    mRemove.setVisibility(View.GONE);
                    // Only the check boxes are hidden; isSelect flags are kept, so entering edit
                    // mode again shows the earlier selection.
                    membersAdapter.setEditMode(false);
                } else {
                    mTopBar.setRightText("取消");
                    mRemove.setVisibility(View.VISIBLE);
                    membersAdapter.setEditMode(true);
                }
            }
        });
        initAdapterClick();
    }

    /**
     * Posts with no parameters; a reply without im_tid shows its msg and stops, so no member list
     * is loaded.
     */
    private void getGroupId() {
        Http.post("http://api.edu-chat.example:10000/api/chat/get_call", null, new BeanCallback<BaseBeen>(BaseBeen.class) {
            @Override
            public void onSuccess(BaseBeen baseBeen, Call call, Response response) {
                if (baseBeen.im_tid == null) {
                    ToastUtil.toast(baseBeen.msg);
                    return;
                }
                im_tid = baseBeen.im_tid;
                Log.e("==im_tid==", im_tid + "");
                // The member fetch starts before the id is stored in UserHelper; both use the same
                // value.
                getDataFromNet(im_tid);
                UserHelper.setVipChatId(baseBeen.im_tid);
            }
        });
    }

    /**
     * On result 1, replaces the contents of dataList with the returned members, refreshes the
     * list, and scans for the "owner" entry. If the owner is someone else, it shows the leave
     * button and stops; if it is the current user, it sets the right text to "编辑" so edit mode can
     * be entered. Example: members [normal A, owner B] with user C shows the leave button, and
     * with user B shows the edit text.
     */
    private void getDataFromNet(String im_tid) {

        HashMap<String, String> map = new HashMap<>();
        map.put("im_tid", im_tid);
        Http.post("http://api.edu-chat.example:10000/api/chat/get_group_user", map, new BeanCallback<GroupMebersBean>(GroupMebersBean.class) {
            @Override
            public void onSuccess(GroupMebersBean groupMebersBean, Call call, Response response) {
                // Any other result returns silently and leaves the previous list on screen.
                if (groupMebersBean.result != 1) {
                    return;
                } else {
                    List<GroupMebersBean.DataBean> data = groupMebersBean.getData();
                    // clear plus addAll keeps the same list object that the adapter was built
                    // with.
                    dataList.clear();
                    dataList.addAll(data);
                    membersAdapter.notifyDataSetChanged();
                    if (data.size() != 0) {
                        for (int i = 0; i < data.size(); i++) {
                            if (data.get(i).getType().equals("owner")) {
                                String user_id = UserHelper.getUserId();
                                if (!data.get(i).getId().equals(user_id)) {
                                    mDropOut.setVisibility(View.VISIBLE);
                                    return;
                                } else {
                                    mTopBar.setRightText("编辑");
                                }
                            }
                        }
                    }
                }

            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);

            }
        });

    }

    /**
     * A tap toggles a row only while the remove button is visible, which the top bar listener
     * keeps in step with the adapter's edit mode, and only for rows of type "normal"; owner rows
     * and rows of any other type are never selectable.
     */
    private void initAdapterClick() {
        membersAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (mRemove.getVisibility() == View.VISIBLE && "normal".equals(dataList.get(position).getType())) {
                    dataList.get(position).isSelect = !dataList.get(position).isSelect;
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    @OnClick({R.id.mRemove, R.id.mDropOut})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mRemove:
                // Splits the members into unselected and selected; only the ids of the selected
                // members are passed to kickChat.
                List<GroupMebersBean.DataBean> surplusData = new ArrayList<>();
                List<String> remove = new ArrayList<>();

                for (GroupMebersBean.DataBean dataBean : dataList) {
                    if (!dataBean.isSelect) {
                        surplusData.add(dataBean);
                    } else {
                        remove.add(dataBean.getId());
                    }
                }

                kickChat(remove);

                break;
            case R.id.mDropOut:
                dropOut();
                break;
        }
    }

    /**
     * 退出群
     */
    private void dropOut() {
        // On result 1, clears the stored chat id, opens the main screen and finishes this one;
        // otherwise shows the server's msg.
        HashMap<String, String> hasMap = new HashMap<>();
        hasMap.put("im_tid", im_tid);
        Http.post("http://api.edu-chat.example:10000/api/chat/remove_chat", hasMap, new BeanCallback<BaseBeen>(BaseBeen.class) {
            @Override
            public void onSuccess(BaseBeen baseBeen, Call call, Response response) {
                if (baseBeen.result == 1) {
                    UserHelper.reMoveChatId();
                    MainActivity.invoke(ViewGroupMembersActivity.this);
                    finish();

                } else {
                    ToastUtil.toast(baseBeen.msg);
                }
            }
        });
    }

    /**
     * 踢人
     * parameter :im_tid accid
     */
    private void kickChat(final List<String> remove) {
        // The value type is Object because accid is sent as a String array through postArr; remove
        // is final so the callback can prune the same ids afterwards.
        HashMap<String, Object> hasMap = new HashMap<>();
        hasMap.put("im_tid", im_tid);
        // With an empty selection, no accid key is added and the request carries only im_tid.
        if (remove.size() > 0) {
            String[] accid = remove.toArray(new String[remove.size()]);
            hasMap.put("accid", accid);
        }
        Http.postArr("http://api.edu-chat.example:10000/api/chat/kick_chat", hasMap, new BeanCallback<BaseBeen>(BaseBeen.class) {
            @Override
            public void onSuccess(BaseBeen baseBeen, Call call, Response response) {
                if (baseBeen.result == 1) {
                    // Iterates backwards so removing index i does not shift the entries still to
                    // be visited. Example: [A,B,C] with remove [A,C]: i=2 drops C, i=1 keeps B,
                    // i=0 drops A, leaving [B].
                    for (int i = dataList.size() - 1; i >= 0; i--) {
                        if (remove.contains(dataList.get(i).getId())) {
                            dataList.remove(i);
                        }
                    }
                    membersAdapter.notifyDataSetChanged();
                    ToastUtil.toast("移出成功！");
                } else {
                    ToastUtil.toast(baseBeen.msg);
                }
            }
        });
    }

}
