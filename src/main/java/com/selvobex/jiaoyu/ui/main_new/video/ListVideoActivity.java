/*
 * Shows a video player above two tabs, a paged list of videos and a chat room panel, and keeps the
 * playing video, its chat room and the list in step. initView reads the starting video from the
 * intent, builds the tabs and list, plays at once if a room id arrived, then requests page one.
 * getAllClass fills courseData and, if nothing is selected yet, picks the first entry and calls
 * play(). Tapping an entry swaps the selected room, id and URL before play() reloads the player
 * and re-enters the chat room. The back button, system back and a broadcast share one rule: leave
 * landscape first, otherwise finish.
 */
package com.selvobex.jiaoyu.ui.main_new.video;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.barlibrary.ImmersionBar;
import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.activitys.JubaoActivity;
import com.selvobex.jiaoyu.app.MyApp;
import com.selvobex.jiaoyu.im.utils.ChatRoomUtils;
import com.selvobex.jiaoyu.im.utils.IMUtils;
import com.selvobex.jiaoyu.ui.main_new.video.adapter.VideoListAdapter;
import com.selvobex.jiaoyu.utils.ImageLoaderGlide;
import com.selvobex.jiaoyu.utils.StringUtil;
import com.selvobex.jiaoyu.utils.http.BeanCallback;
import com.selvobex.jiaoyu.utils.http.Http;
import com.selvobex.jiaoyu.widget.video.MyGSYVideoOptionBuilder;
import com.selvobex.jiaoyu.widget.video.MyVideoStandard;
import com.selvobex.jiaoyu.widget.video.PlayerBaseActivityDetail;
import com.netease.nim.uikit.business.chatroom.fragment.ChatRoomMessageFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class ListVideoActivity extends PlayerBaseActivityDetail<MyVideoStandard> implements TabLayout.OnTabSelectedListener, OnLoadMoreListener, OnRefreshListener {
    @BindView(R.id.mTabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.mCourseRecyclerView)
    RecyclerView mCourseRecyclerView;
    @BindView(R.id.mChatViewLinearLayout)
    LinearLayout mChatViewLinearLayout;
    @BindView(R.id.player)
    MyVideoStandard detailPlayer;
    @BindView(R.id.iv_quanping)
    ImageView ivQuanping;
    @BindView(R.id.iv_jubao)
    ImageView layout_top;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.bar_view)
    View barView;
    /**
     * Chat panel fragment; set to null when the room is left so that play() or the chat tab looks
     * it up again from the layout.
     */
    private ChatRoomMessageFragment fragment;
    private MyGSYVideoOptionBuilder gsyVideoOptionBuilder;
    private VideoListAdapter courseAdapter;
    /**
     * The selected video's URL, room id and id describe the one entry being played; the list
     * click, the first-page auto-select and the intent extras all overwrite them together.
     */
    private String selectVideoUrl;
    private String selectRoomId;
    private String selectThumbnail;
    private String videoId;
    /**
     * Backing list shared with courseAdapter, so it is changed in place and then followed by
     * notifyDataSetChanged instead of being replaced.
     */
    private List<VideoBeen.DataBean.ListBean> courseData = new ArrayList<>();

    public static void invoke(Context context) {
        context.startActivity(new Intent(context, ListVideoActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_list_video;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // With load-more off for a list shorter than the screen, onLoadMore only fires once the
        // list can actually scroll.
        mSmartRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        mSmartRefreshLayout.setOnRefreshListener(this);
        mSmartRefreshLayout.setOnLoadMoreListener(this);
        //登陆im
        if (MyApp.isLogin()) {
            IMUtils.loginIm();
        }
        //隐藏输入法
        hideSoftKeyBoard();
        // initData must run before the selectRoomId check further down, because that check decides
        // whether play() starts before any list data arrives.
        initData();
        initVideo();
        GSYVideoType.setShowType(GSYVideoType.SCREEN_MATCH_FULL);
        detailPlayer.getBackButton().setVisibility(View.VISIBLE);
        mTabLayout.addTab(mTabLayout.newTab().setText("更多视频"));
        mTabLayout.addTab(mTabLayout.newTab().setText("聊天互动"));
        mTabLayout.setOnTabSelectedListener(this);
        mCourseRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter has to exist before setListener, which attaches the item click listener to
        // it.
        courseAdapter = new VideoListAdapter(this, courseData);
        mCourseRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mCourseRecyclerView.setAdapter(courseAdapter);
        setListener();

        fragment = (ChatRoomMessageFragment) getSupportFragmentManager().findFragmentById(R.id.mChatRoomMessageFragment);
        // The screen opens on the list tab, matching the first tab added above.
        mChatViewLinearLayout.setVisibility(View.GONE);
        mCourseRecyclerView.setVisibility(View.VISIBLE);

        if (!TextUtils.isEmpty(selectRoomId)) {
            // With no room id from the intent, playback waits for getAllClass, which auto-selects
            // the first video of page one.
            play();
        }
        getAllClass();
    }

    private void initData() {
        // Only the URL, room id and video id come from the intent; selectThumbnail stays null
        // until a list entry is chosen.
        selectVideoUrl = getIntent().getStringExtra("video_url");
        selectRoomId = getIntent().getStringExtra("roomId");
        videoId = getIntent().getStringExtra("videoId");
    }

    private void setListener() {
        layout_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the report screen for the video now playing, with type "3" and the current
                // videoId, so the value follows whatever entry was last selected.
                Intent intent = new Intent(ListVideoActivity.this, JubaoActivity.class);
                intent.putExtra("type", "3");
                intent.putExtra("strvalue", videoId);
                startActivity(intent);
            }
        });

        ivQuanping.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (StringUtil.isEmpty(selectVideoUrl)) {
                    return;
                }
                Log.e("selectVideoUrl", "" + selectVideoUrl);
                // The frame's shape decides the full-screen mode. If it is wider than tall, this
                // screen turns landscape and isLand is set to 1. Otherwise VideoActivity opens. If
                // no frame is returned, nothing happens. The frame is fetched over the network, so
                // off the main thread.
                final String videoUrl = selectVideoUrl;
                new Thread(() -> {
                    Bitmap videoThumb = getVideoThumb(videoUrl);
                    runOnUiThread(() -> {
                        if (videoThumb != null) {
                            Log.e("图片宽高:", videoThumb.getWidth() + "===" + videoThumb.getHeight());
                            if (videoThumb.getWidth() > videoThumb.getHeight()) {
                                isLand = 1;
                                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                            } else {
                                VideoActivity.invoke(ListVideoActivity.this, videoUrl);
                            }
                        }
                    });
                }).start();
            }
        });

        courseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                VideoBeen.DataBean.ListBean bean = courseData.get(position);
                // Tapping the entry already playing does nothing, so the player and chat room are
                // not restarted.
                if (selectRoomId.equals(bean.getRoomid())) {
                    return;
                }
                getGSYVideoPlayer().getCurrentPlayer().onVideoPause();
                // The old chat room is left only if one was joined; clearing fragment makes play()
                // fetch the fragment again before init.
                if (!StringUtil.isEmpty(selectRoomId)) {
                    ChatRoomUtils.logoutChatRoom();
                    fragment = null;
                }
                selectRoomId = bean.getRoomid();
                videoId = bean.id;
                selectVideoUrl = bean.getVideo_url();
                // The tapped row is flagged as playing, then updateList and a full refresh redraw
                // the rows so the highlight moves to it.
                courseAdapter.getData().get(position).playing = true;
                courseAdapter.updateList(position);
                courseAdapter.notifyDataSetChanged();
                selectThumbnail = bean.getVideo_url() + "?vframe/jpg/offset/1/w/480/h/360";
                play();
            }
        });
        mCourseRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Updated on every scroll callback and read when scrolling stops, so it reflects the
            // direction of the last movement.
            boolean isSlidingToLast = false;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // 获取最后一个完全显示的ItemPosition
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int lastVisibleItem = manager.findLastCompletelyVisibleItemPosition();
                int totalItemCount = manager.getItemCount();
                // 判断是否滚动到底部
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem == (totalItemCount - 1)) {
                    //加载更多功能的代码
                    if (isSlidingToLast) {
                        // getAllClass reuses the current page value, since this path does not
                        // change it.
                        getAllClass();
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dx > 0) {
                    //大于0表示，正在向右滚动
                    isSlidingToLast = true;
                } else {
                    //小于等于0 表示停止或向左滚动
                    isSlidingToLast = false;
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        IntentFilter filter = new IntentFilter("CLICK_BACK_BUTTON_ZY");
        // Listens for the back-button broadcast only while registered; unregisterReceiver in
        // onDestroy removes it.
        registerReceiver(receiver, filter);
    }

    /**
     * Loads the selected URL into the player with a cover image and starts it, then moves the chat
     * panel to selectRoomId when there is one. Callers must set selectVideoUrl and selectRoomId
     * first.
     */
    public void play() {
        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The cover is built fresh for each call, so switching videos also replaces the thumbnail
        // shown before playback.
        ImageLoaderGlide.setImage(mContext, selectVideoUrl + "?vframe/jpg/offset/1/w/480/h/240", imageView);
        getGSYVideoPlayer().setThumbImageView(imageView);
        getGSYVideoPlayer().setUp(selectVideoUrl, true, "");

        getGSYVideoPlayer().getCurrentPlayer().startPlayLogic();
        if (!StringUtil.isEmpty(selectRoomId)) {
            if (fragment == null) {
                fragment = (ChatRoomMessageFragment)
                        getSupportFragmentManager().findFragmentById(R.id.mChatRoomMessageFragment);
            }
            // Leaving and resetting the fragment clears the previous room's state before init
            // binds it to the new room.
            fragment.onLeave();
            fragment.onReset();
            fragment.init(selectRoomId);
            ChatRoomUtils.enterRoom(this, selectRoomId);
            // Observers are registered after entering the room; onDestroy registers them off
            // again.
            ChatRoomUtils.registerObservers(true);
        }
    }

    @OnClick(R.id.go_back)
    public void backActivitiy() {
        // isLand 0 means the normal portrait layout, so back closes the screen; in landscape it
        // only returns to portrait and restores the match-full display type.
        if (isLand == 0) {
            finish();
        } else {
            isLand = 0;
            GSYVideoType.setShowType(GSYVideoType.SCREEN_MATCH_FULL);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    protected void doBeforeLayout() {
        super.doBeforeLayout();
        // Keeps the keyboard closed when the window first shows, even though the chat input is
        // part of the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @Override
    public void onBackPressedSupport() {
        if (isLand == 0) {
            finish();
        } else {
            isLand = 0;
            GSYVideoType.setShowType(GSYVideoType.SCREEN_MATCH_FULL);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    protected void setStatusBar() {
        mImmersionBar = ImmersionBar.with(this)
                .statusBarView(barView)
                .statusBarColor(R.color.color_black);
        mImmersionBar.init();
    }

    /**
     * 获取所有视频数据
     */
    public void getAllClass() {
        HashMap<String, String> map = new HashMap<>();
        // page is shared with onRefresh and onLoadMore, which set it before calling here; page 1
        // replaces the list and any later page appends.
        map.put("page", String.valueOf(page));
        Http.post("http://api.example:10000/api/public/get_footer_video_list", map, new BeanCallback<VideoBeen>(VideoBeen.class) {
            @Override
            public void onSuccess(VideoBeen videoBeen, Call call, Response response) {
                // Both indicators are stopped before the result check, so a failed result still
                // ends the spinner.
                mSmartRefreshLayout.finishRefresh();
                mSmartRefreshLayout.finishLoadMore();
                if (videoBeen.result != 1) return;
                if (page == 1) {
                    courseData.clear();
                    courseData.addAll(videoBeen.getData().getList());
                    if (mSmartRefreshLayout != null) {
                        mSmartRefreshLayout.finishRefresh();
                    }
                } else {
                    courseData.addAll(videoBeen.getData().getList());
                    if (mSmartRefreshLayout != null) {
                        mSmartRefreshLayout.finishLoadMore();
                        mSmartRefreshLayout.setNoMoreData(false);
                    }
                }
                courseAdapter.notifyDataSetChanged();

                // First-page auto-select: when no room was given, entry 0 becomes the selection
                // and starts playing.
                if (TextUtils.isEmpty(selectRoomId) && !courseData.isEmpty()) {
                    VideoBeen.DataBean.ListBean bean = courseData.get(0);
                    courseData.get(0).playing = true;
                    selectRoomId = bean.getRoomid();
                    videoId = bean.id;
                    selectVideoUrl = bean.getVideo_url();
                    selectThumbnail = bean.getVideo_url() + "?vframe/jpg/offset/1/w/480/h/240";
                    play();
                }
                if (!TextUtils.isEmpty(selectRoomId) && videoBeen.getData().getList().size() > 0) {
                    // Re-marks the playing row after each load, because newly added beans start
                    // unflagged; with an empty page nothing is marked.
                    int position = courseAdapter.getPlayingPosition(selectRoomId);
                    courseAdapter.getData().get(position).playing = true;
                }
                // A short page ends paging: for example page 3 returning 7 items disables load
                // more until onRefresh turns it back on.
                if (videoBeen.getData().getList().size() < 10) {
                    mSmartRefreshLayout.setEnableLoadMore(false);
                }
            }
        });
    }

    @Override
    public MyVideoStandard getGSYVideoPlayer() {
        return detailPlayer;
    }

    @Override
    public MyGSYVideoOptionBuilder getGSYVideoOptionBuilder() {
        // A new builder is made on every call and kept in the field that getOption returns, so
        // getOption reflects the last one built.
        gsyVideoOptionBuilder = new MyGSYVideoOptionBuilder();
        gsyVideoOptionBuilder
                .setThumbPlay(true)
                .setVideoTitle("")
                .setIsTouchWiget(false)
                .setRotateViewAuto(false)
                .setNeedShowWifiTip(false)
                .setRotateWithSystem(false)
                .setLockLand(false)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setSeekRatio(30)
                .setReleaseWhenLossAudio(false)
                .setCacheWithPlay(false);
        // The title and back button of the player are hidden here; initView makes the back button
        // visible again afterwards.
        detailPlayer.getTitleTextView().setVisibility(View.GONE);
        detailPlayer.getBackButton().setVisibility(View.GONE);
        return gsyVideoOptionBuilder;
    }

    @Override
    public MyGSYVideoOptionBuilder getOption() {
        return gsyVideoOptionBuilder;
    }

    @Override
    public void clickForFullScreen() {

    }

    @Override
    public boolean getDetailOrientationRotateAuto() {
        return false;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Tab 0 is the video list and tab 1 the chat room, in the order the tabs were added in
        // initView.
        if (tab.getPosition() == 0) {
            hideSoftKeyBoard();
            if (fragment != null) {
                // Switching back to the list calls onDestroy on the chat fragment while keeping
                // the reference.
                fragment.onDestroy();
            }
            mChatViewLinearLayout.setVisibility(View.GONE);
            mCourseRecyclerView.setVisibility(View.VISIBLE);
        } else {
            if (fragment == null) {
                // The input hint is shown only when the fragment had to be looked up again, not on
                // every visit to the chat tab.
                fragment = (ChatRoomMessageFragment) getSupportFragmentManager().findFragmentById(R.id.mChatRoomMessageFragment);
                fragment.showInputHint();
            }
            hideSoftKeyBoard();
            mChatViewLinearLayout.setVisibility(View.VISIBLE);
            mCourseRecyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Observers are turned off and the chat room is left here, pairing with the enter and
        // register calls in play().
        ChatRoomUtils.registerObservers(false);
        if (selectRoomId != null) {
            ChatRoomUtils.logoutChatRoom();
        }
        unregisterReceiver(receiver);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result goes to the share library first, then to the chat fragment when one is
        // attached.
        UMShareAPI mShareAPI = UMShareAPI.get(this);
        mShareAPI.onActivityResult(requestCode, resultCode, data);
        if (fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Applies the same landscape-then-finish rule as the back button when another
            // component sends this action.
            if (intent == null) {
                return;
            }
            if ("CLICK_BACK_BUTTON_ZY".equals(intent.getAction())) {
                if (isLand == 0) {
                    ListVideoActivity.this.finish();
                } else {
                    isLand = 0;
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    GSYVideoType.setShowType(GSYVideoType.SCREEN_MATCH_FULL);
                }
            }
        }
    };
    /**
     * Page of the video list to request next; starts at 1 and is moved only by onLoadMore and
     * onRefresh.
     */
    private int page = 1;
    /**
     * 1 after the full-screen button turned this screen landscape, 0 otherwise; every back path
     * checks and resets it.
     */
    private int isLand = 0;

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Incrementing before the request makes getAllClass append the next page rather than
        // reloading the current one.
        page++;
        getAllClass();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        // Load more is re-enabled because a short earlier page may have turned it off.
        mSmartRefreshLayout.setEnableLoadMore(true);
        getAllClass();
    }

    /**
     * 获取视频缩略图
     *
     * @param videoPath 视频文件地址
     */
    public static Bitmap getVideoThumb(String videoPath) {
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        try {
            // An empty header map is passed with the URL, so the source is read over the network
            // rather than as a local file.
            media.setDataSource(videoPath,new HashMap<String, String>());
            // Asks for the sync frame closest to time 1 microsecond, which is usually the first
            // key frame of the video.
            return media.getFrameAtTime(1, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
        } catch (RuntimeException e) {
            Log.e("getVideoThumb", "" + e.getMessage());
            return null;
        } finally {
            try {
                // Release runs on both the success and the failure path; an error from it is
                // logged and does not replace the returned frame.
                media.release();
            } catch (Exception e) {
                Log.e("getVideoThumb", "" + e.getMessage());
            }
        }
    }
}
