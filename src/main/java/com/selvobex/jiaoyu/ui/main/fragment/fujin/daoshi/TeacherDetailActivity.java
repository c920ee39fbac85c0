/*
 * Shows one course's detail screen: the video player or cover image, the course description as
 * HTML, a chat room, and a paged list of the same teacher's other courses. invoke passes the
 * course id, and initView hands it to getClassData, whose first success fills the screen, records
 * the teacher id, starts the course list and enters the course's chat room. Tapping a course in
 * the list either loads and plays it or, depending on price, paid flag and VIP status, sends the
 * user to a VIP or purchase flow. A finished purchase comes back through onEvent with the list
 * position. The shared fields selectData, roomId, teacherId, courseData, page and isFull carry
 * state between these asynchronous callbacks.
 */
package com.selvobex.jiaoyu.ui.main.fragment.fujin.daoshi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.barlibrary.ImmersionBar;
import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.activitys.JubaoActivity;
import com.selvobex.jiaoyu.app.MyApp;
import com.selvobex.jiaoyu.been.ClassDetailsBeen;
import com.selvobex.jiaoyu.been.base.BaseBeen;
import com.selvobex.jiaoyu.helper.CommonUtils;
import com.selvobex.jiaoyu.helper.UserHelper;
import com.selvobex.jiaoyu.im.utils.ChatRoomUtils;
import com.selvobex.jiaoyu.im.utils.IMUtils;
import com.selvobex.jiaoyu.ui.dialog.MakeVipDialog;
import com.selvobex.jiaoyu.ui.main.fragment.fujin.daoshi.dialog.BuyCourseDialogActivity;
import com.selvobex.jiaoyu.ui.main.fragment.fujin.daoshi.fragment.DaoshiKeChengBeen;
import com.selvobex.jiaoyu.ui.main_new.video.VideoLandscapeActivity;
import com.selvobex.jiaoyu.ui.mine.buyvip.VipBuyActivity;
import com.selvobex.jiaoyu.ui.video_room.adapter.CourseAdapter;
import com.selvobex.jiaoyu.utils.ImageLoaderGlide;
import com.selvobex.jiaoyu.utils.ShareUtils;
import com.selvobex.jiaoyu.utils.StringUtil;
import com.selvobex.jiaoyu.utils.ToastUtil;
import com.selvobex.jiaoyu.utils.WebSettingUtils;
import com.selvobex.jiaoyu.utils.http.BeanCallback;
import com.selvobex.jiaoyu.utils.http.Http;
import com.selvobex.jiaoyu.widget.video.MyGSYVideoOptionBuilder;
import com.selvobex.jiaoyu.widget.video.MyVideoStandard;
import com.selvobex.jiaoyu.widget.video.PlayerBaseActivityDetail;
import com.netease.nim.uikit.business.chatroom.fragment.ChatRoomMessageFragment;
import com.tencent.smtt.sdk.WebView;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Supplies the player view and its option builder to PlayerBaseActivityDetail through
 * getGSYVideoPlayer and getGSYVideoOptionBuilder, and listens to its own tab bar.
 */
public class TeacherDetailActivity extends PlayerBaseActivityDetail<MyVideoStandard> implements TabLayout.OnTabSelectedListener {
    /**
     * Intent key that invoke writes and initExtra reads back as the course id.
     */
    private static final String EXTRA_ID = "EXTRA_ID";
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.bar_view)
    View barView;
    @BindView(R.id.player)
    MyVideoStandard detailPlayer;
    @BindView(R.id.mTabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.mCourseRecyclerView)
    RecyclerView mCourseRecyclerView;
    @BindView(R.id.collectionParent)
    LinearLayout collectionParent;
    @BindView(R.id.mShare)
    TextView mShare;
    @BindView(R.id.mLike)
    RadioButton mLike;
    @BindView(R.id.likeParent)
    LinearLayout likeParent;
    /**
     * Built by getGSYVideoOptionBuilder and returned as-is by getOption, so it is null until the
     * builder method has run.
     */
    private MyGSYVideoOptionBuilder gsyVideoOptionBuilder;

    /**
     * Backing list shared with courseAdapter; getAllClass appends each page, and positions from
     * item clicks and onEvent index straight into it.
     */
    private List<DaoshiKeChengBeen.DataBean.ListBean> courseData = new ArrayList<>();
    /**
     * Empty until the first course detail response supplies the teacher id used for the course
     * list request.
     */
    private String teacherId = "";
    /**
     * Course id from the launching intent, used by the report button. getClassData's parameter of
     * the same name shadows this field, so picking another course does not change it.
     */
    private String classId;
    private ChatRoomMessageFragment fragment;

    /**
     * Chat room of the course on screen; videoPlay logs out of it and clears it, and getClassData
     * then sets the new course's room.
     */
    private String roomId;
    /**
     * Last requested list page; it starts at 0, so the first getAllClass call asks for page 1.
     */
    private int page = 0;
    private CourseAdapter courseAdapter;
    /**
     * Set once courseData holds at least the server's total count; after that getAllClass returns
     * without a request.
     */
    private boolean isFull = false;
    /**
     * Starts this screen for the course whose id is passed; the id is stored under EXTRA_ID.
     */
    public static void invoke(Context context, String id) {
        Intent intent = new Intent(context, TeacherDetailActivity.class);
        intent.putExtra(EXTRA_ID, id);
        context.startActivity(intent);
    }


    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.playTag)
    ImageView playTag;
    @BindView(R.id.iv_jubao)
    public ImageView ivJubao;
    @BindView(R.id.iv_quanping)
    public ImageView ivQuanping;
    @BindView(R.id.mWatch)
    RadioButton mWatch;
    @BindView(R.id.mCollection)
    RadioButton mCollection;
    @BindView(R.id.mWebView)
    LinearLayout mWebView;
    @BindView(R.id.mChatViewLinearLayout)
    LinearLayout mChatViewLinearLayout;
    @BindView(R.id.layout_top)
    View layout_top;
    /**
     * Most recently loaded course detail; null until a detail request succeeds, which is why every
     * click handler checks it first.
     */
    private ClassDetailsBeen.DataBean selectData;

    @Override
    public int getLayoutId() {
        return R.layout.activity_teacher_detail;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // Logs into IM first so the chat fragment can join a room once the course detail arrives.
        if (MyApp.isLogin()) {
            IMUtils.loginIm();
        }
        // These buttons only show state; clicks reach the parent layouts bound in onViewClicked,
        // and the code sets checked state and text itself.
        setButtonUnClick(mWatch, mLike, mCollection);
        // Starts the detail request. Its callback uses fragment and courseAdapter, which are
        // assigned further down in this method.
        initExtra();
        initVideo();
        // Tab order gives positions 0, 1 and 2, which onTabSelected maps to chat, description web
        // view and course list.
        mTabLayout.addTab(mTabLayout.newTab().setText("聊天互动"));
        mTabLayout.addTab(mTabLayout.newTab().setText("课程详情"));
        mTabLayout.addTab(mTabLayout.newTab().setText("课程列表"));
        mTabLayout.setOnTabSelectedListener(this);
        detailPlayer.getBackButton().setVisibility(View.VISIBLE);
        mCourseRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        courseAdapter = new CourseAdapter(R.layout.item_course_layout, courseData);
        // The chat fragment is declared in the layout. onLeave is called because no room is known
        // yet; getClassData later resets it and initialises it with the room id.
        fragment = (ChatRoomMessageFragment) getSupportFragmentManager().findFragmentById(R.id.mChatRoomMessageFragment);
        fragment.onLeave();
        mCourseRecyclerView.setAdapter(courseAdapter);
        // Must come after courseAdapter is created, because setListener registers the item click
        // listener on it.
        setListener();
        hideSoftKeyBoard();
    }

    private void setListener() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TeacherDetailActivity.this.finish();
            }
        });
        ivJubao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a course id from the intent there is nothing to report, so the tap is
                // ignored.
                if (classId == null) {
                    return;
                }
                Intent intent = new Intent(TeacherDetailActivity.this, JubaoActivity.class);
                intent.putExtra("type", "7");
                intent.putExtra("strvalue", classId);
                startActivity(intent);
            }
        });
        ivQuanping.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Full-screen playback needs a loaded course with a non-empty video URL;
                // cover-only or article courses do nothing here.
                if (selectData == null) {
                    return;
                }
                if (StringUtil.isEmpty(selectData.getVideo())) {
                    return;
                }
                VideoLandscapeActivity.invoke(TeacherDetailActivity.this, selectData.getVideo());
            }
        });
        // Chooses what a tap on a course does: price -1 or an already paid course loads and plays
        // it. Price -2 depends on VIP status: "1" plays, "2" shows MakeVipDialog, "3" opens
        // VipBuyActivity, and any other status does nothing. Any other price opens the purchase
        // dialog with that price, the course id and the row position; for example, an unpaid
        // course priced 30 calls show with "30".
        courseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                DaoshiKeChengBeen.DataBean.ListBean item = courseData.get(position);
                // Concatenating with "" turns the price into a string whatever its type, so the
                // string compares below work.
                String price = item.getPrice() + "";
//                "-1"    免费
//                "-2"    vip专享
                if (price.equals("-1")) {
                    getClassData(courseData.get(position).getId(), true);
                } else if (item.isPay()) {
                    getClassData(courseData.get(position).getId(), true);
                } else if (price.equals("-2")) {
                    if ("2".equals(UserHelper.getIsVip())) {
                        MakeVipDialog.show(mContext);
                    } else if ("1".equals(UserHelper.getIsVip())) {
                        getClassData(courseData.get(position).getId(), true);
                    } else if ("3".equals(UserHelper.getIsVip())) {
                        VipBuyActivity.invoke(mContext);
                    }
                } else {
                    BuyCourseDialogActivity.show(mContext, price, item.getId(), position);
                }
            }
        });
        mCourseRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Remembers whether the latest scroll moved down, so that reaching the end while
            // scrolling up does not trigger a load.
            boolean isSlidingToLast = false;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                if (dy > 0) {
                    //大于0表示，正在向下滚动
                    isSlidingToLast = true;
                } else {
                    //小于等于0 表示停止或向上滚动
                    isSlidingToLast = false;
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Loads more only when scrolling has stopped, the last item is fully visible and
                // the last movement was downward; with 10 items, the last completely visible
                // position must be 9.
                if (newState == RecyclerView.SCROLL_STATE_IDLE)//当屏幕停止滚动，加载更多
                {
                    if (manager.findLastCompletelyVisibleItemPosition() == ((manager.getItemCount() - 1))) {
                        if (isSlidingToLast)
                            getAllClass();
                    }
                }
            }
        });
    }

    /**
     * Turns each given button off both for clicks and as enabled, so the user cannot change its
     * checked state directly.
     */
    private void setButtonUnClick(Button... buttons) {
        for (Button button : buttons) {
            button.setClickable(false);
            button.setEnabled(false);
        }
    }

    @Override
    protected void setStatusBar() {
        // Sizes the status bar placeholder view and colours the bar black, replacing the base
        // class's status bar setup.
        mImmersionBar = ImmersionBar.with(this)
                .statusBarView(barView)
                .statusBarColor(R.color.color_black);
        mImmersionBar.init();
    }

    private void initExtra() {
        // The initial load passes isPlay false, so the video is prepared but not started, and the
        // teacher's course list is fetched afterwards.
        classId = getIntent().getStringExtra(EXTRA_ID);
        getClassData(classId, false);
    }

    @Override
    public boolean getDetailOrientationRotateAuto() {
        return false;
    }

    @Override
    public MyVideoStandard getGSYVideoPlayer() {
        return detailPlayer;
    }

    /**
     * Requests the next page of the teacher's courses. page is increased before the request is
     * sent, and isFull stops further calls once the total is reached; for example, with totalCount
     * "25", isFull is set when courseData reaches 25 items.
     */
    public void getAllClass() {
        if (isFull) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        page++;
        params.put("teacher_id", teacherId + "");
        params.put("type", "1");
        params.put("page", String.valueOf(page));
        Http.post("http://api.edu-platform.example:10000/api/nearby/course", params, new BeanCallback<DaoshiKeChengBeen>(DaoshiKeChengBeen.class) {
            @Override
            public void onSuccess(DaoshiKeChengBeen result, Call call, Response response) {
                // Any result other than 1 leaves the list and isFull unchanged.
                if (result.result != 1) {
                    return;
                }
                courseData.addAll(result.getData().getList());
                courseAdapter.notifyDataSetChanged();
                // totalCount arrives as a string and is parsed for the comparison.
                if (courseData.size() >= Integer.parseInt(result.getData().getTotalCount())) {
                    isFull = true;
                }
            }
        });
    }

    /**
     * Loads one course's detail and shows it. isPlay is false only for the initial intent course,
     * which also records teacherId and starts the course list; true comes from user selections and
     * starts playback at once.
     */
    public void getClassData(String classId, boolean isPlay) {
        Map<String, String> params = new HashMap<>();
        params.put("course_id", classId);
        Http.post("http://api.edu-platform.example:10000/api/nearby/course_detail", params, new BeanCallback<ClassDetailsBeen>(ClassDetailsBeen.class) {
            @Override
            public void onSuccess(ClassDetailsBeen result, Call call, Response response) {
                if (result.result == 1) {
                    // videoPlay runs before roomId is updated, so it leaves the previous course's
                    // chat room before the new room is entered below.
                    videoPlay(result.getData(), isPlay);
                    selectData = result.getData();
                    setData();
                    if (!isPlay) {
                        teacherId = result.getData().getTeacher_id();
                        getAllClass();
                    }
                    roomId = result.getData().getRoomid();
                    if (!StringUtil.isEmpty(roomId)) {
                        // The fragment is reset before it is initialised with the new room, so
                        // messages from the previous room are not carried over.
                        fragment.onReset();
                        fragment.init(roomId);
                        ChatRoomUtils.enterRoom(TeacherDetailActivity.this, roomId);
                        ChatRoomUtils.registerObservers(true);
                    }
                } else {
                    CommonUtils.showShort(TeacherDetailActivity.this, result.msg + "");
                }
            }
        });
    }

    private void setData() {
        // Shows the server's view count plus one, so views "41" is displayed as "42".
        mWatch.setText(String.valueOf(Integer.parseInt(selectData.getViews()) + 1));
        // Stores the praise count as the button text; praise later parses this text to add or
        // subtract one.
        mLike.setText(selectData.getPraise());
        mCollection.setChecked("1".equals(selectData.getIs_collect()));
        mLike.setChecked("1".equals(selectData.getIs_praise()));
        WebSettingUtils.setting(webView);
        // HTML wrapper whose %s slot receives the course content in the format call below, with a
        // large font and padding around it.
        String centent = "<!DOCTYPE html>\n" +
                "<html>\n" +
                "<head>\n" +
                "    <title></title>\n" +
                "</head>\n" +
                "<body>\n" +
                "    <div style=\"font-size:45px;padding:10px;\">\n" +
                "%s" +
                "    </div>\n" +
                "</body>\n" +
                "</html>";
        centent = String.format(centent, selectData.getContent());
        String mimeType = "text/html; charset=UTF-8";
        // No base URL is given, so the content is loaded as a standalone UTF-8 document.
        webView.loadDataWithBaseURL(null, centent, mimeType, "UTF-8", null);
        if (mCollection.isChecked()) {
            mCollection.setText("已收藏");

        } else {
            mCollection.setText("未收藏");
        }
    }

    /**
     * Leaves the current chat room, then shows the cover, article or video state for the given
     * course. The video is loaded into the player in all other cases and started only when isPlay
     * is true.
     */
    private void videoPlay(ClassDetailsBeen.DataBean data, boolean isPlay) {
        ChatRoomUtils.registerObservers(false);
        if (!StringUtil.isEmpty(roomId)) {
            ChatRoomUtils.logoutChatRoom();
            roomId = null;
        }
        // The cover is hidden, then loaded, so that each branch below decides on its own whether
        // it is visible.
        img.setVisibility(View.GONE);
        ImageLoaderGlide.setImage(mContext, data.getCover(), img);
        // Cover-only courses show the image without any tag, and the player is not set up.
        if (data.isCover()) {
            img.setVisibility(View.VISIBLE);
            playTag.setVisibility(View.GONE);
        } else if (data.isWenZhang()) {
            img.setVisibility(View.VISIBLE);
            playTag.setVisibility(View.VISIBLE);
            playTag.setImageResource(R.mipmap.img_wz);
        } else {
            // The cover stays visible only when there is no video URL; otherwise the player's own
            // thumbnail, built below, stands in for it.
            if (StringUtil.isEmpty(data.getVideo())) {
                img.setVisibility(View.VISIBLE);
            }
            if (data.isLive()) {
                playTag.setImageResource(R.mipmap.zhibo_img);
                playTag.setVisibility(View.VISIBLE);
            } else if (data.isVideo()) {
                playTag.setImageResource(R.mipmap.img_video);
                playTag.setVisibility(View.VISIBLE);
            }
            // A fresh thumbnail view is built each time, so the player shows this course's cover
            // rather than the previous one.
            ImageView imageView = new ImageView(this);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageLoaderGlide.setImage(this, data.getCover(), imageView);
            getGSYVideoPlayer().setThumbImageView(imageView);
            getGSYVideoPlayer().setUp(data.getVideo(), true, "");
            if (isPlay) {
                getGSYVideoPlayer().getCurrentPlayer().startPlayLogic();
            }
        }
        if (!StringUtil.isEmpty(roomId)) {
            fragment.onReset();
            fragment.init(roomId);
            ChatRoomUtils.enterRoom(TeacherDetailActivity.this, roomId);
            ChatRoomUtils.registerObservers(true);
        }
    }

    /**
     * Shows exactly one of the three content panels for the selected tab position; any position
     * other than 0 or 1 shows the course list.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        int position = tab.getPosition();
        if (position == 0) {
            mChatViewLinearLayout.setVisibility(View.VISIBLE);
            mWebView.setVisibility(View.GONE);
            mCourseRecyclerView.setVisibility(View.GONE);
        } else if (position == 1) {
            mChatViewLinearLayout.setVisibility(View.GONE);
            mWebView.setVisibility(View.VISIBLE);
            mCourseRecyclerView.setVisibility(View.GONE);
        } else {
            mChatViewLinearLayout.setVisibility(View.GONE);
            mWebView.setVisibility(View.GONE);
            mCourseRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void clickForFullScreen() {

    }

    /**
     * Builds a new option set on each call and also hides the player's title and back button.
     */
    @Override
    public MyGSYVideoOptionBuilder getGSYVideoOptionBuilder() {
        gsyVideoOptionBuilder = new MyGSYVideoOptionBuilder();
        gsyVideoOptionBuilder.setThumbPlay(true)
                .setVideoTitle("")
                .setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setNeedShowWifiTip(false)
                .setRotateWithSystem(false)
                .setLockLand(false)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setSeekRatio(5)
                .setReleaseWhenLossAudio(false)
                .setCacheWithPlay(false);
        detailPlayer.getTitleTextView().setVisibility(View.GONE);
        detailPlayer.getBackButton().setVisibility(View.GONE);
        return gsyVideoOptionBuilder;
    }

    /**
     * Returns the builder made by the last getGSYVideoOptionBuilder call without rebuilding it.
     */
    @Override
    public MyGSYVideoOptionBuilder getOption() {
        return gsyVideoOptionBuilder;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to the Umeng share SDK and to the chat fragment, so results from
        // their own screens reach them.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Receives any EventBus object on the main thread but acts only on an Integer, taken as a
     * course list position, and ignores -1. The row is marked paid locally so later taps go
     * through the isPay branch, and the course is then loaded and played.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Object position) {
        if (position instanceof Integer) {
            int pos = (Integer) position;
            if (pos != -1) {
                courseData.get(pos).setIs_pay("1");
                DaoshiKeChengBeen.DataBean.ListBean temp = courseData.get(pos);
                getClassData(courseData.get(pos).getId(), true);
            }
        }

    }


    /**
     * Handles the parent layouts around the disabled buttons and the share button; each action
     * needs a loaded selectData.
     */
    @OnClick({R.id.collectionParent, R.id.likeParent, R.id.mShare})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.collectionParent:
                if (selectData != null) {
                    collect(selectData.getId());
                }
                break;
            case R.id.likeParent:
                if (selectData != null) {
                    praise(selectData.getId());
                }
                break;
            case R.id.mShare:
                if (selectData != null) {
                    // Shares the loaded course's title, content and cover image.
                    ShareUtils.shareVideo(this, selectData.getTitle(), selectData.getContent(), selectData.getCover());
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops chat room observers and, if a room was entered, logs out of it, so the chat
        // session does not outlive the screen.
        ChatRoomUtils.registerObservers(false);
        if (roomId != null) {
            ChatRoomUtils.logoutChatRoom();
        }

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Sends status 0 when the like is currently checked and status 1 when it is not. On success it
     * flips the button and adjusts the count text by one, e.g. "12" with the like checked becomes
     * unchecked "11".
     */
    private void praise(String id) {
        final Map<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("type", "5");
        params.put("operate", "praise");
        if (mLike.isChecked()) {
            params.put("status", "0");
        } else {
            params.put("status", "1");
        }

        Http.post("http://api.edu-platform.example:10000/api/public/follow", params, new BeanCallback<BaseBeen>(BaseBeen.class) {
            @Override
            public void onSuccess(BaseBeen result, Call call, Response response) {
                if (result.result == 1) {
                    mLike.setChecked(!mLike.isChecked());
                    if (mLike.isChecked()) {
                        mLike.setText(String.valueOf(Integer.parseInt(mLike.getText().toString()) + 1));
                    } else {
                        mLike.setText(String.valueOf(Integer.parseInt(mLike.getText().toString()) - 1));
                    }
                } else {
                    ToastUtil.toast(result.msg);
                }
            }
        });
    }

    /**
     * Toggles the course's collected state on the server the same way praise does, with status 0
     * to remove and 1 to add. On success it flips the button and switches its label, but no count
     * is kept.
     */
    private void collect(String id) {
        final Map<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("type", "5");
        params.put("operate", "collect");
        if (mCollection.isChecked()) {
            params.put("status", "0");
        } else {
            params.put("status", "1");
        }

        Http.post("http://api.edu-platform.example:10000/api/public/follow", params, new BeanCallback<BaseBeen>(BaseBeen.class) {
            @Override
            public void onSuccess(BaseBeen result, Call call, Response response) {
                if (result.result == 1) {
                    mCollection.setChecked(!mCollection.isChecked());
                    if (mCollection.isChecked()) {
                        mCollection.setText("已收藏");
                    } else {
                        mCollection.setText("未收藏");
                    }
                } else {
                    CommonUtils.showShort(TeacherDetailActivity.this, result.msg);
                }
            }
        });
    }
}
