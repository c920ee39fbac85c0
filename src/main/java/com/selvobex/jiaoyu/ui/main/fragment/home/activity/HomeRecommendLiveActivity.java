/*
 * Shows one recommended live session: its title, follow state, a chat room, the tutor's
 * description and a paged list of other live sessions. invoke packs an id and the session bean
 * into the intent. initView reads them back, fills the header and chat from the bean in setData,
 * and loads page 1 of the list through getRecommendLive. The page field is shared by refresh,
 * load-more and the response callback, which rolls it back when a later page comes back empty or
 * fails. Tapping a list item, pressing back and destruction each leave the chat room, and the item
 * tap restarts this screen for the chosen session.
 */
package com.selvobex.jiaoyu.ui.main.fragment.home.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.barlibrary.ImmersionBar;
import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.been.RecommendLiveBean;
import com.selvobex.jiaoyu.been.base.BaseBeen;
import com.selvobex.jiaoyu.im.utils.ChatRoomUtils;
import com.selvobex.jiaoyu.ui.main.fragment.fujin.daoshi.DaoshiDetailsTabLayoutActivity;
import com.selvobex.jiaoyu.utils.StringUtil;
import com.selvobex.jiaoyu.utils.http.BeanCallback;
import com.selvobex.jiaoyu.utils.http.Http;
import com.melrarix.base.BaseActivity;
import com.netease.nim.avchatkit.teamavchat.utils.BeanCallbacks;
import com.netease.nim.uikit.business.chatroom.fragment.ChatRoomMessageFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.smtt.sdk.WebView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 首页推荐直播
 * 首页推荐界面的直播播放-直播详情界面
 */
public class HomeRecommendLiveActivity extends BaseActivity implements TabLayout.OnTabSelectedListener, OnLoadMoreListener, OnRefreshListener {

    @BindView(R.id.bar_view)
    View barView;
    @BindView(R.id.mTitle)
    TextView mTitle;
    @BindView(R.id.mTabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.mWebView)
    WebView mWebView;
    @BindView(R.id.mFrameLayout)
    FrameLayout mFrameLayout;
    @BindView(R.id.mViewers)
    TextView mViewers;
    @BindView(R.id.followImg)
    ImageView followImg;
    @BindView(R.id.mIsAttentionTv)
    TextView mIsAttentionTv;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    /**
     * Chat fragment declared in the layout. setData calls init on it, so it must be looked up
     * before setData runs, and onActivityResult forwards results to it.
     */
    private ChatRoomMessageFragment fragment;
    private List<RecommendLiveBean.DataBean> data = new ArrayList<>();
    private String id;
    private String teacher_id;
    /**
     * Chat room id taken from the bean. When it is empty no room is entered, and the exit paths
     * log out only when it is non-null.
     */
    private String roomId;
    /**
     * 1 means followed and any other value is shown as not followed. setFollowStatus flips it only
     * after the server accepts the change.
     */
    private int follow;
    private LiveListAdapter adapter;
    private RecommendLiveBean.DataBean recommendLive;
    /**
     * 1-based page of the live list. It is incremented before a load-more request and stepped back
     * if that page is empty or rejected.
     */
    private int page = 1;


    @Override
    protected void setStatusBar() {
        mImmersionBar = ImmersionBar.with(this)
                .statusBarView(barView)
                .statusBarColor(R.color.colorPrimaryDark);
        mImmersionBar.init();
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_home_live;
    }

    /**
     * Starts this screen with the session id under "id" and the bean under "recommendLive", the
     * two keys initView reads back.
     */
    public static void invoke(Context context, String id, RecommendLiveBean.DataBean dataBean) {
        Intent intent = new Intent(context, HomeRecommendLiveActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("recommendLive", dataBean);
        context.startActivity(intent);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        id = getIntent().getStringExtra("id");
        recommendLive = (RecommendLiveBean.DataBean) getIntent().getSerializableExtra("recommendLive");

        mTabLayout.addTab(mTabLayout.newTab().setText("聊天互动"));
        mTabLayout.addTab(mTabLayout.newTab().setText("导师详情"));
        mTabLayout.addTab(mTabLayout.newTab().setText("直播列表"));
        mTabLayout.setOnTabSelectedListener(this);

        // The chat fragment is looked up before setData, which calls init on it. onLeave is
        // invoked right away, before any room id has been given to it.
        fragment = (ChatRoomMessageFragment) getSupportFragmentManager().findFragmentById(R.id.mChatRoomMessageFragment);
        fragment.onLeave();

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new LiveListAdapter(data);
        // Inflated with a null parent and set as the adapter's empty view, so it shows while data
        // holds no items.
        View view = LayoutInflater.from(HomeRecommendLiveActivity.this).inflate(R.layout.recycler_empty, null, false);
        adapter.setEmptyView(view);
        mRecyclerView.setAdapter(adapter);

        // setData reads only the intent bean, so the header and chat are set up before the list
        // request returns.
        setData();

        // page is still 1 here, so the response replaces data rather than appending to it.
        getRecommendLive(id);

        // Load-more is not offered while the list does not fill the screen.
        mSmartRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        mSmartRefreshLayout.setOnRefreshListener(this);
        mSmartRefreshLayout.setOnLoadMoreListener(this);

        initListener();
    }

    private void setData() {
        String title = recommendLive.getTitle();
        teacher_id = recommendLive.getTeacher_idX();
        follow = recommendLive.getFollow();
        // A follow value of 1 hides the follow icon and shows the followed label. Every other
        // value shows the icon and the follow label.
        if (follow == 1) {
            followImg.setVisibility(View.GONE);
            mIsAttentionTv.setText("已关注");
        } else {
            followImg.setVisibility(View.VISIBLE);
            mIsAttentionTv.setText("关注");
        }
        mTitle.setText(title);
        String teacher_desc = recommendLive.getTeacher_desc();
        // Wraps teacher_desc in a minimal HTML page with large, padded text. The description is
        // passed as a format argument, so percent signs inside it are not read as format codes.
        String string = String.format("<!DOCTYPE html>\n" +
                "<html>\n" +
                "<head>\n" +
                "    <title></title>\n" +
                "</head>\n" +
                "<body>\n" +
                "    <div style=\"font-size:45px;padding:10px;\">\n" +
                "%s" +
                "    </div>\n" +
                "</body>\n" +
                "</html>", teacher_desc);
        mWebView.loadDataWithBaseURL(null, string, "text/html; charset=UTF-8", "UTF-8", null);

        roomId = recommendLive.getRoomid();
        // The room is entered and observers are registered only when the bean carries a room id.
        // mViewers is handed over together with the room.
        if (!StringUtil.isEmpty(roomId)) {
            fragment.init(roomId);
            ChatRoomUtils.enterLiveRoom(HomeRecommendLiveActivity.this, roomId, mViewers);
            ChatRoomUtils.registerObservers(true);
        }

    }

    private void initListener() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Unregisters observers and logs out of the current room first, then opens a new
                // instance of this screen for the tapped session and finishes this one.
                RecommendLiveBean.DataBean dataBean = data.get(position);
                ChatRoomUtils.registerObservers(false);
                if (roomId != null) {
                    ChatRoomUtils.logoutChatRoom();
                }
                invoke(HomeRecommendLiveActivity.this, dataBean.getId(), dataBean);
                finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * 获取推荐直播
     *
     * @param id
     */
    private void getRecommendLive(String id) {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("page", page + "");
        // Sends the session id and the current page. The response either replaces data (page 1) or
        // appends to it (later pages).
        Http.post("http://api.appserver.example:10000/api/public/get_recommend_live", map, new BeanCallbacks<RecommendLiveBean>(RecommendLiveBean.class) {
            @Override
            public void onSuccess(RecommendLiveBean been, Call call, Response response) {
                if (been.result == 1) {
                    List<RecommendLiveBean.DataBean> list = been.getData();
                    if (list != null && list.size() > 0) {
                        if (page == 1) {
                            data.clear();
                            data.addAll(list);
                            // unbind sets the bound views to null, so the callback checks the
                            // layout before touching it.
                            if (mSmartRefreshLayout != null) {
                                mSmartRefreshLayout.finishRefresh();
                                mSmartRefreshLayout.setNoMoreData(false);
                            }
                        } else {
                            data.addAll(list);
                            if (mSmartRefreshLayout != null) {
                                mSmartRefreshLayout.finishLoadMore();
                                mSmartRefreshLayout.setNoMoreData(false);
                            }
                        }
                    } else if (page > 1) {
                        page--;
                        if (mSmartRefreshLayout != null) {
                            mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    } else if (mSmartRefreshLayout != null) {
                        mSmartRefreshLayout.finishRefresh();
                    }
                    // The adapter is notified on every accepted response, including empty ones.
                    adapter.notifyDataSetChanged();
                } else {
                    // A rejected response undoes a load-more increment and finishes both refresh
                    // and load-more as failed, whichever one was running.
                    if (page > 1) {
                        page--;
                    }
                    if (mSmartRefreshLayout != null) {
                        mSmartRefreshLayout.finishRefresh(false);
                        mSmartRefreshLayout.finishLoadMore(false);
                    }
                }


            }
        });
    }


    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        int position = tab.getPosition();
        // The WebView is hidden in every branch, so no tab shows the description HTML loaded in
        // setData.
        if (position == 0) {
            mFrameLayout.setVisibility(View.VISIBLE);
            mWebView.setVisibility(View.GONE);
            mSmartRefreshLayout.setVisibility(View.GONE);
        } else if (position == 1) {
            mFrameLayout.setVisibility(View.VISIBLE);
            mWebView.setVisibility(View.GONE);
            mSmartRefreshLayout.setVisibility(View.GONE);
            mTabLayout.getTabAt(0).select();
            if (!StringUtil.isEmpty(teacher_id)) {
                DaoshiDetailsTabLayoutActivity.invoke(this, teacher_id);
            }
        } else if (position == 2) {
            mSmartRefreshLayout.setVisibility(View.VISIBLE);
            mFrameLayout.setVisibility(View.GONE);
            mWebView.setVisibility(View.GONE);

        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Uses the same exit steps as the back press and the item tap: unregister observers, then
        // log out if a room id was set.
        ChatRoomUtils.registerObservers(false);
        if (roomId != null) {
            ChatRoomUtils.logoutChatRoom();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Forwards results to the chat fragment, which may have started the activity that is
        // returning.
        if (fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, intent);
        }
    }

    @OnClick(R.id.mLlAttention)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mLlAttention:
                setFollowStatus();
                break;
        }
    }

    /**
     * 设置关注和取消关注
     */
    private void setFollowStatus() {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", teacher_id);
        map.put("type", "2");
        map.put("operate", "follow");
        // status is the state being requested: follow 0 gives 1 (follow) and anything else gives 0
        // (unfollow). The callback applies it only when result is 1, so a rejected request leaves
        // follow and the label unchanged.
        final int status = follow == 0 ? 1 : 0;
        if (follow == 0) {
            map.put("status", "1");//关注
        } else {
            map.put("status", "0");//取消关注
        }
        Http.post("http://api.appserver.example:10000/api/public/follow", map, new BeanCallback<BaseBeen>(BaseBeen.class) {
            @Override
            public void onSuccess(BaseBeen been, Call call, Response response) {
                if (been.result == 1) {
                    if (status == 0) {
                        followImg.setVisibility(View.VISIBLE);
                        mIsAttentionTv.setText("关注");
                        follow = 0;
                    } else {
                        followImg.setVisibility(View.GONE);
                        mIsAttentionTv.setText("已关注");
                        follow = 1;
                    }
                }
            }
        });
    }

    @Override
    public void onBackPressedSupport() {
        super.onBackPressedSupport();
        // Leaving by back press also unregisters observers and logs out of the room.
        ChatRoomUtils.registerObservers(false);
        if (roomId != null) {
            ChatRoomUtils.logoutChatRoom();
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // Load-more advances page before the request. The id comes from the intent bean, not from
        // the "id" extra.
        page++;
        getRecommendLive(recommendLive.getId());
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Resetting page to 1 makes the response replace data instead of appending.
        page = 1;
        getRecommendLive(recommendLive.getId());
    }
}
