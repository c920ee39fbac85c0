/*
 * Screen that lists replayed matches for one of three categories, with a video player above the
 * list. A tab click, pull-to-refresh or the event bus resets `page` to 1 and calls `getData`,
 * while load-more advances `page`. `getData` posts `type`/`page`/`page_size` and fills the shared
 * `dataList` that the adapter displays. A first-page result also auto-plays its first entry
 * through `play`. `videoId` and `videoUrl` track what is playing; the header and detail buttons
 * reuse them, and item clicks replace them.
 */
package com.selvobex.jiaoyu.ui.main.fragment.find.zhiyi.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.barlibrary.ImmersionBar;
import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.been.ReplayMatchBean;
import com.selvobex.jiaoyu.helper.CommonUtils;
import com.selvobex.jiaoyu.helper.EventBean;
import com.selvobex.jiaoyu.ui.main.fragment.find.zhiyi.adapter.ReplayMatchAdapter;
import com.selvobex.jiaoyu.ui.main_new.video.VideoLandscapeActivity;
import com.selvobex.jiaoyu.utils.ImageLoaderGlide;
import com.selvobex.jiaoyu.utils.StringUtil;
import com.selvobex.jiaoyu.utils.http.BeanCallback;
import com.selvobex.jiaoyu.utils.http.Http;
import com.selvobex.jiaoyu.widget.TopBar;
import com.selvobex.jiaoyu.widget.video.MyGSYVideoOptionBuilder;
import com.selvobex.jiaoyu.widget.video.MyVideoStandard;
import com.selvobex.jiaoyu.widget.video.PlayerBaseActivityDetail;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//赛事重播
public class ReplayMatchActivity extends PlayerBaseActivityDetail<MyVideoStandard>
        implements OnLoadMoreListener, OnRefreshListener {


    @BindView(R.id.mTopBar)
    TopBar mTopBar;

    @BindView(R.id.mTabLayout)
    LinearLayout mTabLayout;
    @BindView(R.id.tv_mSportsRadioButton)
    public TextView tv1;   //体育赛事
    @BindView(R.id.tv_mArtRadioButton)
    public TextView tv2;

    @BindView(R.id.tv_mCultureRadioButton)
    public TextView tv3;
    @BindView(R.id.iv_mSportsRadioButton)
    public ImageView iv1;   //体育赛事
    @BindView(R.id.iv_mArtRadioButton)
    public ImageView iv2;

    @BindView(R.id.iv_mCultureRadioButton)
    public ImageView iv3;
    /**
     * Filled in `initView` from the bound tab views and indexed 0–2 by `selectOne`, so `selectOne`
     * must not run before `initView`.
     */
    private TextView[] tvs = new TextView[3];
    private ImageView[] imageViews = new ImageView[3];
    /**
     * Same list instance the adapter was built with. It is cleared and refilled in place, never
     * replaced, so `notifyDataSetChanged` reflects it.
     */
    List<ReplayMatchBean.DataBean.ListBeanX.ListBean> dataList = new ArrayList<>();

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    private ReplayMatchAdapter adapter;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    private ReplayMatchBean.DataBean.PopularBean popular;
    /**
     * Id of the entry currently loaded in the player. It is null until a first page with at least
     * one item arrives, and item clicks compare against it.
     */
    private String videoId;
    /**
     * Category sent to the server: "1", "2" and "3" pair with tab indexes 0, 1 and 2 in
     * `onViewClicked`.
     */
    private String type = "1";
    /**
     * One-based page number; every reload path sets it to 1 before calling `getData`.
     */
    private int page = 1;
    private int pageSize = 10;

    public static void invoke(Context context) {
        context.startActivity(new Intent(context, ReplayMatchActivity.class));
    }

    /**
     * Runs on the main thread; only status 55 triggers a reload, which restarts at page 1 of the
     * current category.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBean eventBean) {
        if (eventBean.getStatus() == 55) {
            page = 1;
            getData();
        }
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        mTopBar.setTitle("精彩赛事");
        tvs[0] = tv1;
        tvs[1] = tv2;
        tvs[2] = tv3;
        imageViews[0] = iv1;
        imageViews[1] = iv2;
        imageViews[2] = iv3;
        // The tab arrays are filled before this, so the `selectOne(0)` call below can index them.
        initVideo();
        GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_FULL);
        detailPlayer.getBackButton().setVisibility(View.GONE);
        detailPlayer.getBottomLayout().setVisibility(View.GONE);
        // Tapping the player area opens landscape playback of the current URL. It does nothing
        // until a video has been loaded.
        layout_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!StringUtil.isEmpty(videoUrl)) {
                    VideoLandscapeActivity.invoke(ReplayMatchActivity.this, videoUrl);
                }
            }
        });
        goDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!StringUtil.isEmpty(videoId)) {
                    ZhiYiEventDetailsActivity.invoke(ReplayMatchActivity.this, videoId);
                }
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new ReplayMatchAdapter(dataList);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ReplayMatchBean.DataBean.ListBeanX.ListBean listBean = dataList.get(position);
                // Re-selecting the playing entry only shows a toast. Otherwise the current
                // playback is paused before the shared `videoId`/`videoUrl` are swapped and `play`
                // restarts the player.
                if (videoId.equals(listBean.getId())) {
                    CommonUtils.showShort(ReplayMatchActivity.this, "当前已选中本视频");
                    return;
                }
                getGSYVideoPlayer().getCurrentPlayer().onVideoPause();
                videoId = listBean.getId();
                videoUrl = listBean.getVideo();
                play(listBean.getName(), 500);
            }
        });

        // Highlights tab 0 to match the initial `type` of "1".
        selectOne(0);

        // Load-more stays off while the list is shorter than the screen, so a short first page
        // cannot trigger a page-2 request.
        mSmartRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        mSmartRefreshLayout.setOnRefreshListener(this);
        mSmartRefreshLayout.setOnLoadMoreListener(this);
        page = 1;
        getData();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    /**
     * Resets all three tabs to the inactive colour and icon, then highlights index `ii`; `ii` must
     * be 0–2.
     */
    private void selectOne(int ii) {
        for (int i = 0; i < tvs.length; i++) {
            tvs[i].setTextColor(Color.parseColor("#333333"));
            imageViews[i].setImageResource(R.mipmap.icon_white_zhiyi_line);
        }
        tvs[ii].setTextColor(Color.parseColor("#1D87DF"));
        imageViews[ii].setImageResource(R.mipmap.icon_bule_line);
    }

    /**
     * Each tab restarts paging at 1 under its category, so the next result replaces the list
     * rather than appending to it.
     */
    @OnClick({R.id.mSportsRadioButton, R.id.mArtRadioButton, R.id.mCultureRadioButton})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mSportsRadioButton:
                Log.e("22222", "是否执行了体育类");
                selectOne(0);
                page = 1;
                type = "1";
                getData();
                break;
            case R.id.mArtRadioButton:
                selectOne(1);
                page = 1;
                type = "2";
                getData();
                break;
            case R.id.mCultureRadioButton:
                selectOne(2);
                page = 1;
                type = "3";
                getData();
                break;
        }
    }


    /**
     * `reqPage` and `reqType` capture this request's parameters so the callback can compare them
     * with the activity's state when the reply arrives.
     */
    private void getData() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("type", type);
        hashMap.put("page", page + "");
        hashMap.put("page_size", pageSize + "");
        final int reqPage = page;
        final String reqType = type;
        Http.post("http://api.replay.example:10000/api/match/history_new", hashMap, new BeanCallback<ReplayMatchBean>(ReplayMatchBean.class) {
            @Override
            public void onSuccess(ReplayMatchBean bean, Call call, Response response) {

                // Drops stale replies. If the user switches from "2" to "3" while a type-2 request
                // is in flight, `reqType` "2" no longer matches and the reply is ignored. A page-3
                // reply arriving after `page` moved to 4 is dropped too, while a page-1 reply for
                // the current type is always applied.
                if (!reqType.equals(type) || (reqPage != 1 && reqPage != page)) {
                    return;
                }
                final List<ReplayMatchBean.DataBean.ListBeanX.ListBean> list = bean.getData().getList().getList();

                // The first page replaces the list and starts the first entry after a 1000 ms
                // delay argument; an empty page leaves the player on its previous video.
                if (reqPage == 1) {
                    dataList.clear();
                    if (null != list) {
                        dataList.addAll(list);
                    }
                    if (null != list && list.size() > 0) {
                        videoId = list.get(0).getId();
                        videoUrl = list.get(0).getVideo();
                        Log.e("ReplayMatchActivity", "开始播放" + videoUrl);
                        play(list.get(0).getName(), 1000);
                    }
                    if (null != mSmartRefreshLayout) {
                        mSmartRefreshLayout.finishRefresh();
                    }
                } else {
                    if (null != list) {
                        dataList.addAll(list);
                    }
                    if (null != mSmartRefreshLayout) {
                        mSmartRefreshLayout.finishLoadMore();
                        mSmartRefreshLayout.setNoMoreData(false);
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    @BindView(R.id.layout_top)
    View layout_top;
    @BindView(R.id.player)
    MyVideoStandard detailPlayer;

    // 视频title
    @BindView(R.id.video_title)
    TextView video_title;
    //跳转至详情
    @BindView(R.id.goDetail)
    ImageView goDetail;
    @BindView(R.id.bar_view)
    View barView;

    /**
     * Pads the status bar using the `bar_view` placeholder in the layout.
     */
    @Override
    protected void setStatusBar() {
        mImmersionBar = ImmersionBar.with(this)
                .statusBarView(barView)
                .statusBarColor(R.color.colorPrimary);
        mImmersionBar.init();
    }

    private String videoUrl;

    @Override
    public int getLayoutId() {
        return R.layout.activity_replay_match;
    }

    @Override
    public MyVideoStandard getGSYVideoPlayer() {
        return detailPlayer;
    }

    /**
     * Builds a new option builder on each call and stores it, so `getOption` returns null until
     * this has run. It also hides the player's title and back button as a side effect.
     */
    @Override
    public MyGSYVideoOptionBuilder getGSYVideoOptionBuilder() {
        gsyVideoOptionBuilder = new MyGSYVideoOptionBuilder();
        gsyVideoOptionBuilder.setThumbPlay(true)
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
        detailPlayer.getTitleTextView().setVisibility(View.GONE);
        detailPlayer.getBackButton().setVisibility(View.GONE);
        return gsyVideoOptionBuilder;
    }

    private MyGSYVideoOptionBuilder gsyVideoOptionBuilder;

    /**
     * The title is set even when there is no URL, so a list entry without a video still updates
     * the label.
     */
    public void play(String title, long delay) {
        video_title.setText(title);
        if (StringUtil.isEmpty(videoUrl))
            return;
        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // first frame of the video as thumbnail
        String newUrl = videoUrl + "?vframe/jpg/offset/1/w/480/h/360";
        ImageLoaderGlide.setImage(this, newUrl, imageView, R.mipmap.all_default_img);
        getGSYVideoPlayer().setThumbImageView(imageView);
        // Binds the URL, passing true as the second argument to `setUp`, then starts playback on
        // the current player.
        getGSYVideoPlayer().setUp(videoUrl, true, "");
        getGSYVideoPlayer().getCurrentPlayer().startPlayLogic();
    }


    /**
     * Advances `page` before requesting it. The stale-reply check in `getData` compares against
     * this new value.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        page++;
        getData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        getData();
    }


    /**
     * Keeps the detail player from rotating with the device.
     */
    @Override
    public boolean getDetailOrientationRotateAuto() {
        return false;
    }


    @Override
    public MyGSYVideoOptionBuilder getOption() {
        return gsyVideoOptionBuilder;
    }

    /**
     * Left empty, so this screen adds nothing when the full-screen action is triggered.
     */
    @Override
    public void clickForFullScreen() {
    }
}
