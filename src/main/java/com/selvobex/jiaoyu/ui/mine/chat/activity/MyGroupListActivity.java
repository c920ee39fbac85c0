/*
 * Lists the user's consultations by pairing team sessions with one-to-one sessions from the NIM
 * recent-contact service. invoke first posts to a chat-list endpoint, stores the returned im_tid
 * through UserHelper, and only then starts this activity. getData runs on every resume and
 * whenever the recent-contact observer fires. It rebuilds datas from team sessions that have a
 * one-to-one session from the same sender account, clears the unread count of each one-to-one
 * session, and refreshes the adapter. Tapping a row opens the team conversation by tid, and
 * deleting a row removes the matching recent contact from both the service and the adapter.
 */
package com.selvobex.jiaoyu.ui.mine.chat.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.been.base.BaseBeen;
import com.selvobex.jiaoyu.helper.UserHelper;
import com.selvobex.jiaoyu.im.utils.ConversationUtils;
import com.selvobex.jiaoyu.ui.mine.chat.adapter.MyConsultationAdapter;
import com.selvobex.jiaoyu.ui.mine.chat.been.GroupListBeen;
import com.selvobex.jiaoyu.utils.ToastUtil;
import com.selvobex.jiaoyu.utils.http.BeanCallback;
import com.selvobex.jiaoyu.utils.http.Http;
import com.selvobex.jiaoyu.widget.SlideRecyclerView;
import com.selvobex.jiaoyu.widget.TopBar;
import com.melrarix.base.BaseActivity;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class MyGroupListActivity extends BaseActivity implements MyConsultationAdapter.OnDeleteClickLister {


    @BindView(R.id.mTopBar)
    TopBar mTopBar;
    @BindView(R.id.mRecyclerView)
    SlideRecyclerView mRecyclerView;
    /**
     * The adapter is built over this list, with one row per team session that found a one-to-one
     * partner. Row positions therefore index this list.
     */
    private ArrayList<GroupListBeen> datas;
    private MyConsultationAdapter adapter;
    /**
     * Holds every recent contact from the last query. getSelectGroup searches it when a row is
     * deleted.
     */
    private List<RecentContact> totalGroup = new ArrayList<>();
    List<RecentContact> teamList = new ArrayList<RecentContact>();
    List<RecentContact> p2pList = new ArrayList<RecentContact>();
    /**
     * Held in a field so onDestroy can unregister the same instance that initView registered.
     */
    private Observer<List<RecentContact>> messageObserver;

    public static void invoke(final Context context) {
        Http.post("http://api.app.example:10000/api/chat/get_chatlist", null, new BeanCallback<BaseBeen>(
                BaseBeen.class) {
            @Override
            public void onSuccess(BaseBeen bean, Call call, Response response) {
                // The activity is started only from onSuccess, after im_tid has been stored.
                UserHelper.setVipChatId(bean.im_tid);
                Intent intent = new Intent(context, MyGroupListActivity.class);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_group_list;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        mTopBar.setTitle("我的咨询");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        View view = LayoutInflater.from(this).inflate(R.layout.recycler_empty, null);
        ((TextView) view.findViewById(R.id.tv_empty)).setText("暂时没有任何咨询哟~");
        datas = new ArrayList<>();
        adapter = new MyConsultationAdapter(datas);
        adapter.setOnDeleteClickListener(this);
        // The empty view is shown while datas has no rows, for example when no team session has a
        // matching one-to-one session.
        adapter.setEmptyView(view);
        mRecyclerView.setAdapter(adapter);
        messageObserver = new Observer<List<RecentContact>>() {
            @Override
            public void onEvent(List<RecentContact> recentContacts) {
                getData();
            }
        };
        // The true argument registers the observer, and onDestroy passes false with the same
        // instance to unregister it.
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(messageObserver, true);
        initListener();

    }

    private void initListener() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Position indexes datas directly, so the rows and the list must stay in the same
                // order.
                ConversationUtils.P2TeamFree(mContext, datas.get(position).tid);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Sets the chatting account to "all" while this screen is visible. onPause resets it to
        // MSG_CHATTING_ACCOUNT_NONE.
        NIMClient.getService(MsgService.class).setChattingAccount("all", SessionTypeEnum.None);

        getData();
    }

    @Override
    protected void onPause() {
        super.onPause();
        NIMClient.getService(MsgService.class).setChattingAccount(MsgService.MSG_CHATTING_ACCOUNT_NONE, SessionTypeEnum.None);
    }

    private void getData() {
        NIMClient.getService(MsgService.class).queryRecentContacts()
                .setCallback(new RequestCallbackWrapper<List<RecentContact>>() {
                    @Override
                    public void onResult(int code, List<RecentContact> recents, Throwable e) {
                        // A code other than 200 or a null list leaves the previous rows untouched.
                        if (code != 200 || recents == null) {
                            return;
                        }
                        if (recents != null) {
                            Log.e("==jsonRecents==", JSON.toJSONString(recents));
                        }

                        // All four lists are emptied before refilling, so repeated calls from
                        // onResume and the observer do not duplicate rows.
                        datas.clear();
                        totalGroup.clear();
                        teamList.clear();
                        p2pList.clear();
                        for (RecentContact item : recents) {
                            if (item.getSessionType() == SessionTypeEnum.Team) {
                                teamList.add(item);
                            } else {
                                p2pList.add(item);
                            }
                            totalGroup.add(item);
                        }
                        // pair each team session with the p2p session from the same account
                        if (teamList.size() > 0) {
                            // A new bean is created for every team session but added only when a
                            // partner is found. A team session with no one-to-one session from the
                            // same account yields no row.
                            for (int i = 0; i < teamList.size(); i++) {
                                GroupListBeen bean = new GroupListBeen();
                                for (int j = 0; j < p2pList.size(); j++) {
                                    // break stops at the first matching one-to-one session, so
                                    // each team session gives at most one row.
                                    if (teamList.get(i).getFromAccount().equals(p2pList.get(j).getFromAccount())) {
                                        bean.time = teamList.get(i).getTime();
                                        // Unread counts add up across the pair. For example, a
                                        // team session with 2 unread and its partner with 3 unread
                                        // give a row badge of 5. The time, nickname, tid and last
                                        // message come from the team session only.
                                        bean.weiduCount = teamList.get(i).getUnreadCount() + p2pList.get(j).getUnreadCount();
                                        bean.groupHeadimg = "";
                                        bean.groupNickName = teamList.get(i).getFromNick();
                                        bean.tid = teamList.get(i).getContactId();
                                        bean.lastMessage = teamList.get(i).getContent();
                                        datas.add(bean);
                                        break;
                                    }
                                }

                            }
                        }
                        for (int j = 0; j < p2pList.size(); j++) {
                            // Unread counts are cleared after the sums above have been taken, so
                            // this pass's rows still show them.
                            NIMClient.getService(MsgService.class).clearUnreadCount(p2pList.get(j).getContactId(), SessionTypeEnum.P2P);
                        }
                        adapter.notifyDataSetChanged();


                    }
                });
    }


    /**
     * Finds the recent contact whose id matches the id the adapter reports for a row, by linear
     * search over totalGroup. Returns null when nothing matches.
     */
    private RecentContact getSelectGroup(int position) {
        for (int i = 0; i < totalGroup.size(); i++) {
            if (totalGroup.get(i).getContactId().equals(adapter.getGroupId(position))) {
                return totalGroup.get(i);
            }
        }
        return null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the observer so it no longer calls getData after the activity is destroyed.
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(messageObserver, false);
    }

    @Override
    public void onDeleteClick(int position) {
        // The contact must be looked up before adapter.remove, because removing the row shifts
        // later positions and getGroupId would then report a different row.
        NIMClient.getService(MsgService.class).deleteRecentContact(getSelectGroup(position));
        adapter.remove(position);
        adapter.notifyDataSetChanged();
        ToastUtil.toast("删除成功");
        // Closes the slide-out menu that exposed the delete action.
        mRecyclerView.closeMenu();
    }
}
