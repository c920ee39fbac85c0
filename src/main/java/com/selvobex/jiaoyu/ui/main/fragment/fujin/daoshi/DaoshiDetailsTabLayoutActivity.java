/*
 * Loads one teacher's profile by the id in the launching Intent and fills the header with the
 * reply: avatar, name, distance, follow state, prices and counters. Once the reply arrives, it
 * builds the single course fragment in the ViewPager. That fragment drives the banner player by
 * posting list items over EventBus, and getEvent turns each item into an article page, a video, a
 * live stream or a plain cover. Banner and detail clicks must pass the fragment's buyOrWatch check
 * before they play or open TeacherDetailActivity. The network and event callbacks set data,
 * classId, playBeen and videoPlayBean, and the click listeners read them, so several listeners
 * return early until those are set.
 */
package com.selvobex.jiaoyu.ui.main.fragment.fujin.daoshi;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.gyf.barlibrary.ImmersionBar;
import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.activitys.JubaoActivity;
import com.selvobex.jiaoyu.adapter.BaseViewPagerAdapter;
import com.selvobex.jiaoyu.been.DaoshiDetailsBeen;
import com.selvobex.jiaoyu.been.StopBean;
import com.selvobex.jiaoyu.been.base.BaseBeen;
import com.selvobex.jiaoyu.helper.CommonUtils;
import com.selvobex.jiaoyu.helper.UserHelper;
import com.selvobex.jiaoyu.ui.dialog.RemindDialog;
import com.selvobex.jiaoyu.ui.main.fragment.find.fmkt.WenzhangWebActivity;
import com.selvobex.jiaoyu.ui.main.fragment.fujin.daoshi.fragment.DaoshiKeChengBeen;
import com.selvobex.jiaoyu.ui.main.fragment.fujin.daoshi.fragment.DaoshiKeChengFragment;
import com.selvobex.jiaoyu.utils.ButtonUtils;
import com.selvobex.jiaoyu.utils.DensityUtil;
import com.selvobex.jiaoyu.utils.ImageLoaderGlide;
import com.selvobex.jiaoyu.utils.LocationUtils;
import com.selvobex.jiaoyu.utils.StringUtil;
import com.selvobex.jiaoyu.utils.ToastUtil;
import com.selvobex.jiaoyu.utils.http.BeanCallback;
import com.selvobex.jiaoyu.utils.http.Http;
import com.selvobex.jiaoyu.widget.TopBar;
import com.selvobex.jiaoyu.widget.video.MyGSYVideoOptionBuilder;
import com.selvobex.jiaoyu.widget.video.MyVideoStandardEmpty;
import com.selvobex.jiaoyu.widget.video.PlayerBaseActivityDetail;
import com.netease.nim.avchatkit.teamavchat.utils.NoticeDialog;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The overrides below hand the base player activity the embedded player and its option builder.
 */
public class DaoshiDetailsTabLayoutActivity extends PlayerBaseActivityDetail {
    @BindView(R.id.distance)
    TextView distance;
    @BindView(R.id.bar_view)
    View barView;
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_text1)
    TextView tvText1;
    @BindView(R.id.goodAt)
    TextView goodAt;
    @BindView(R.id.goDetail)
    ImageView goDetail;
    @BindView(R.id.tv_major)
    public TextView tvMajor;
    @BindView(R.id.tv_school)
    public TextView tvSchool;
    @BindView(R.id.detail_m_price)
    TextView detail_m_price;
    @BindView(R.id.detail_v_price)
    TextView detail_v_price;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.click_distance)
    View click_distance;
    @BindView(R.id.haoping)
    TextView haoping;
    @BindView(R.id.zixunliang)
    TextView zixunliang;
    @BindView(R.id.fensi)
    TextView fensi;
    @BindView(R.id.iv_banner)
    ImageView ivBanner;
    @BindView(R.id.tv_banner_title)
    TextView tvBannerTitle;
    @BindView(R.id.player)
    MyVideoStandardEmpty player;
    @BindView(R.id.no_2)
    CardView no2;
    @BindView(R.id.zxds)
    ImageView zxds;
    @BindView(R.id.tagImg)
    ImageView tagImg;
    @BindView(R.id.playImg)
    ImageView playImg;
    @BindView(R.id.onLineImg)
    ImageView onLineImg;
    @BindView(R.id.topbar)
    TopBar topBar;
    @BindView(R.id.followTxt)
    TextView followTxt;
    @BindView(R.id.followImg)
    ImageView followImg;
    @BindView(R.id.follow)
    LinearLayout follow;

    /**
     * Intent key under which invoke stores the id and initExtra reads it back.
     */
    private static final String EXTRA_ID = "EXTRA_ID";
    /**
     * Starts empty so the isEmpty checks skip navigation. The hot course id from getData fills it,
     * and each selected video's id later replaces it.
     */
    private String classId="";
    private String teacherId;
    private DaoshiKeChengFragment daoshiKeChengFragment;

    /**
     * Empty data does nothing, and "-200" shows a short notice instead of opening the page, so
     * only other non-empty ids start it. The Intent is built first but used only in the else
     * branch.
     */
    public static void invoke(Context activity, String data) {
          if(StringUtil.isEmpty(data)) return;
        Intent intent = new Intent(activity, DaoshiDetailsTabLayoutActivity.class);
        intent.putExtra(EXTRA_ID, data);
        if("-200".equals(data)){
            CommonUtils.showShort(activity,"当前推荐未设置");
        }else{
            activity.startActivity(intent);
        }
    }

    /**
     * Holds at most one fragment; initTabLayout checks its size so the pager is built only once.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Null until the first detail reply with result 1; listeners read it for the description and
     * coordinates.
     */
    private DaoshiDetailsBeen.DataBean data;

    @Override
    public int getLayoutId() {
        return R.layout.activity_daoshi_details;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {

        topBar.setTitle("导师详情");
        topBar.setRightImage(R.mipmap.icon_jubao);
        topBar.setOnRightImageClickListener(new TopBar.onRightImageClickListener() {
            @Override
            public void onRightImageClickListener(View v) {
                // Reporting needs the teacher id; it is sent as "strvalue" with type "1".
                if(TextUtils.isEmpty(teacherId)) {
                    return;
                }else{
                    Intent intent = new Intent(DaoshiDetailsTabLayoutActivity.this, JubaoActivity.class);
                    intent.putExtra("type","1");
                    intent.putExtra("strvalue",teacherId);
                    startActivity(intent);
                }
            }
        });

        // The card height is half the screen width, with integer division before the multiply:
        // 1080 gives 180 * 3 = 540, and 1079 gives 179 * 3 = 537.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) no2.getLayoutParams();
        layoutParams.width = DensityUtil.getScreenWidth();
        layoutParams.height = layoutParams.width / 6 * 3;
        no2.setLayoutParams(layoutParams);
        // initExtra must run before getData because the request body reads teacherId; with no
        // extra, that value is null.
        initExtra();
        setListener();
        getData();
        player.resolveTypeUI();
    }

    private void setListener() {
        ivPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Avatar taps are ignored until the detail reply has set data.
                if (data == null) return;
                RemindDialog.show(mContext,"导师简介",data.getDesc());
            }
        });
        click_distance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Navigation happens only after confirmation and only when data is loaded; the
                // dialog is dismissed either way.
                new NoticeDialog.NoticeDialogBuilder(DaoshiDetailsTabLayoutActivity.this).setNoticeTxt("将要为您跳转到百度地图，是否继续？").setOkListener(new NoticeDialog.OnDialogClickListener() {
                    @Override
                    public void onClick(Dialog dialog, Activity activity, View v) {
                        if (data != null) LocationUtils.goAddress(DaoshiDetailsTabLayoutActivity.this, data.getLng(), data.getLat());
                        dialog.dismiss();
                    }
                }).build().show();
            }
        });
        goodAt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ButtonUtils.isFastClick()) return;
                // substring(5) drops the five-character prefix "擅长领域：" that setData adds, so the
                // dialog shows only the value.
                RemindDialog.show(mContext,"擅长领域",goodAt.getText().toString().substring(5));
            }
        });
        goDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Needs a selected video and the fragment's approval. It then opens
                // TeacherDetailActivity with classId, which by now holds the last selected video's
                // id. daoshiKeChengFragment is assigned only in initTabLayout.
                if(videoPlayBean==null) return;
                if(!daoshiKeChengFragment.buyOrWatch(playBeen.position,videoPlayBean,false)) return;
                if(!TextUtils.isEmpty(classId)) TeacherDetailActivity.invoke(mContext,classId);
            }
        });
        ivBanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Uses the last item of any kind. Articles stop after the check. Other items start
                // playback only when they carry a video URL, and the cover and play icon are then
                // hidden so the player shows.
                if (playBeen == null) return;

                if(!daoshiKeChengFragment.buyOrWatch(playBeen.position,playBeen,false)) return;
                if(playBeen.isWenZhang()) return;



                if (!StringUtil.isEmpty(playBeen.getVideo())) {
                    player.showContainerBg();
                    getGSYVideoPlayer().startPlayLogic();
                    ivBanner.setVisibility(View.GONE);
                    playImg.setVisibility(View.GONE);
                }

            }
        });
        player.setOnClick(new MyVideoStandardEmpty.OnClick() {
            @Override
            public void onClick() {
                if(!StringUtil.isEmpty(classId)) TeacherDetailActivity.invoke(mContext,classId);
            }
        });
        // The detail button appears, and the container background goes, only once the playback
        // position passes zero; at zero the button is hidden.
        player.getCurrentPlayer().setGSYVideoProgressListener(new GSYVideoProgressListener() {
            @Override
            public void onProgress(int progress, int secProgress, int currentPosition, int duration) {
                if(currentPosition>0){
                    goDetail.setVisibility(View.VISIBLE);
                    player.hideContainerBg();
                }else{
                    goDetail.setVisibility(View.GONE);
                }
            }
        });
        follow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The label text stands for the follow state: "加关注" sends status 1 (follow), and
                // any other text sends 0.
                if("加关注".equals(followTxt.getText().toString()))
                    setFollow(1);
                else
                    setFollow(0);
            }
        });
        zxds.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The offline check comes before the fast-click check, so every tap on an offline
                // teacher shows the toast.
                if(!isOnLine) {
                    ToastUtil.toast("当前导师不在线");
                    return;
                }
                if (ButtonUtils.isFastClick()) return;
                daoshiKeChengFragment.goZX();
            }
        });
    }

    /**
     * Copied from the reply in setData; false until then, so the consult button reports offline
     * before data arrives.
     */
    private boolean isOnLine = false;

    /**
     * Posts the teacher id with type "2", operate "follow" and the wanted status. If the result is
     * not 1, the server message is shown as a toast and the label stays as it was.
     */
    private void setFollow(final int i) {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", teacherId);
        map.put("type", "2");
        map.put("operate", "follow");
        map.put("status", String.valueOf(i));
        Http.post("http://api.edu-app.example:10000/api/public/follow", map, new BeanCallback<BaseBeen>(BaseBeen.class) {
            @Override
            public void onSuccess(BaseBeen s, Call call, Response response) {

                if (s.result == 1) {
                    // The label changes only after the server returns result 1. It shows the state
                    // that this request asked for.
                    if(i == 1){
                        followImg.setVisibility(View.GONE);
                        followTxt.setText("已关注");
                    }else{
                        followImg.setVisibility(View.VISIBLE);
                        followTxt.setText("加关注");
                    }
                } else {
                    Toast.makeText(mContext, s.msg, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Only a reply with result 1 is handled; other results leave the page unchanged. classId takes
     * the hot course id only when the reply has one.
     */
    private void getData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("teacher_id", teacherId);
        Http.post("http://api.edu-app.example:10000/api/nearby/teacher_detail", map, new BeanCallback<DaoshiDetailsBeen>(DaoshiDetailsBeen.class) {
            @Override
            public void onSuccess(DaoshiDetailsBeen s, Call call, Response o) {
                if (s.result == 1) {
                    data = s.getData();
                    if (data.getHot_course() != null) classId = s.getData().getHot_course().getId();
                    setData(data);
                }
            }
        });
    }


    /**
     * When called from getData, the parameter and this.data are the same object, so the mixed uses
     * below read the same values.
     */
    private void setData(DaoshiDetailsBeen.DataBean data) {
        if(data==null) return;
        // Stored so the consult click can check it without touching data.
        isOnLine = data.isOnLine();
        if (data.isOnLine()) {
            onLineImg.setImageResource(R.mipmap.teacher_online);
            zxds.setVisibility(View.VISIBLE);
        } else {
            zxds.setVisibility(View.GONE);
            onLineImg.setImageResource(R.mipmap.teacher_notonline);
        }
        ImageLoaderGlide.setCircleImg(mContext,data.getCover(),ivPic);

        tvName.setText( "" + data.getName());
        distance.setText(data.getDistance());
        // This prefix is what the goodAt click strips with substring(5).
        goodAt.setText("擅长领域：" + data.getGood_at());
        // 0 shows the add-follow label and icon, and any other value shows followed. The follow
        // click reads this same label to pick the next status.
        if (data.getIs_follow() == 0) {
            followImg.setVisibility(View.VISIBLE);
            followTxt.setText("加关注");
        } else {
            followImg.setVisibility(View.GONE);
            followTxt.setText("已关注");
        }

        tvSchool.setText(this.data.getSchool());
        tvMajor.setText(this.data.getMajor());


        // Both prices get a per-minute unit suffix.
        detail_m_price.setText(data.getMedia() + "元/分");
        detail_v_price.setText(data.getVideo() + "元/分");
        haoping.setText(this.data.getGood_comment());
        zixunliang.setText(this.data.getAsk_sum());
        fensi.setText(this.data.getFans_count());
        ImageLoaderGlide.setImage(this,this.data.cover,ivBanner);
        ivBanner.setVisibility(View.VISIBLE);
        // This runs after the online branch, so role alone sets the consult button's final
        // visibility. Role "1" hides it; any other role shows it even when offline, and the click
        // handler then reports offline.
        if("1".equals(UserHelper.getUserRoleNum())){
            zxds.setVisibility(View.GONE);
        }else{
            zxds.setVisibility(View.VISIBLE);
        }
        // setData can run after the tabs exist, but initTabLayout returns early once its fragment
        // is built.
        initVideo();
        player.setVideoBg();
        initTabLayout();
    }

    private void initExtra() {
        teacherId = getIntent().getStringExtra(EXTRA_ID);
    }

    /**
     * The early return keeps a repeated setData from adding a second fragment. The fragment is
     * created with the loaded profile's id.
     */
    private void initTabLayout() {
        if (fragments.size()>0) return;
        daoshiKeChengFragment = DaoshiKeChengFragment.newInstance(data.getId());
        fragments.add(daoshiKeChengFragment);
        BaseViewPagerAdapter adapter = new BaseViewPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(0);
    }

    @Override
    protected void setStatusBar() {
        // The status bar is painted in the primary colour behind the barView placeholder.
        mImmersionBar = ImmersionBar.with(this)
                .statusBarView(barView)
                .statusBarColor(R.color.colorPrimary);
        mImmersionBar.init();
    }

    /**
     * 获取EventBus传递过来的值。
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvent(Object event) {

        // playBeen is replaced by every item event, articles included, so a later banner click
        // sees the last item of any kind.
        if (event instanceof DaoshiKeChengBeen.DataBean.ListBean) {
            DaoshiKeChengBeen.DataBean.ListBean playBeen = (DaoshiKeChengBeen.DataBean.ListBean) event;
            this.playBeen = playBeen;

            // Articles open the web page with title, content and id and leave the banner
            // unchanged.
            if (this.playBeen.isWenZhang()) {
                Intent intent = new Intent(this, WenzhangWebActivity.class);
                intent.putExtra("title", this.playBeen.getTitle());
                intent.putExtra("content", this.playBeen.getContent());
                intent.putExtra("id", this.playBeen.getId());
                startActivity(intent);
            } else if (this.playBeen.isVideo()) {
                // Videos are kept in videoPlayBean, and their id becomes classId, which the detail
                // button and the player click use.
                this.videoPlayBean = playBeen;
                this.classId=playBeen.getId();
                ImageLoaderGlide.setImage(mContext,playBeen.getCover(),ivBanner);
                ivBanner.setVisibility(View.VISIBLE);
                tvBannerTitle.setText("" + playBeen.getTitle());
                playImg.setVisibility(View.VISIBLE);
                tagImg.setVisibility(View.VISIBLE);
                player.showContainerBg();
                tagImg.setImageResource(R.mipmap.img_video);
                // With no video URL, the player and play icon are hidden and only the cover
                // remains.
                if (StringUtil.isEmpty(this.playBeen.getVideo())){
                    playImg.setVisibility(View.GONE);
                    player.setVisibility(View.GONE);
                }
                else{
                    player.setVisibility(View.VISIBLE);
                    getGSYVideoPlayer().setUp(this.playBeen.getVideo(), true, "");
                }
                goDetail.setVisibility(View.VISIBLE);
                goDetail.setImageResource(R.mipmap.go_hudong);


                if (this.playBeen == null) return;

                // After setup, the video starts on its own only if buyOrWatch allows it; otherwise
                // the cover and play icon stay for a manual tap.
                if(!daoshiKeChengFragment.buyOrWatch(this.playBeen.position,this.playBeen,false)) return;


                if (!StringUtil.isEmpty(this.playBeen.getVideo())) {
                    player.showContainerBg();
                    getGSYVideoPlayer().startPlayLogic();
                    ivBanner.setVisibility(View.GONE);
                    playImg.setVisibility(View.GONE);
                }

            } else if (this.playBeen.isLive()) {
                ImageLoaderGlide.setImage(mContext,playBeen.getCover(),ivBanner);
                ivBanner.setVisibility(View.VISIBLE);

                tvBannerTitle.setText("" + playBeen.getTitle());
                player.showContainerBg();
                player.setVisibility(View.VISIBLE);
                tagImg.setImageResource(R.mipmap.zhibo_img);
                getGSYVideoPlayer().setUp(this.playBeen.getVideo(), true, "");
            } else {
                ImageLoaderGlide.setImage(mContext,playBeen.getCover(),ivBanner);
                ivBanner.setVisibility(View.VISIBLE);

                tvBannerTitle.setText("" + playBeen.getTitle());
                goDetail.setVisibility(View.GONE);
                playImg.setVisibility(View.GONE);
                tagImg.setVisibility(View.GONE);
            }
        }

        // Checked on its own after the item branch; a StopBean pauses the current player.
        if (event instanceof StopBean) {
            getGSYVideoPlayer().getCurrentPlayer().onVideoPause();
        }
    }

    @Override
    public GSYBaseVideoPlayer getGSYVideoPlayer() {
        return player;
    }

    @Override
    public MyGSYVideoOptionBuilder getGSYVideoOptionBuilder() {

        // Built lazily once; later calls return the same builder. The global screen type is set
        // only on that first build.
        if (gsyVideoOptionBuilder == null) {
            gsyVideoOptionBuilder = new MyGSYVideoOptionBuilder();
            gsyVideoOptionBuilder
                    .setThumbPlay(true)
                    .setVideoTitle("")
                    .setIsTouchWiget(false)
                    .setRotateViewAuto(false)
                    .setNeedShowWifiTip(false)
                    .setRotateWithSystem(false)
                    .setLockLand(false)
                    .setShowFullAnimation(true)
                    .setStartAfterPrepared(true)
                    .setNeedLockFull(false)
                    .setSeekRatio(30)
                    .setReleaseWhenLossAudio(false)
                    .setCacheWithPlay(true);

            GSYVideoType.setShowType(GSYVideoType.SCREEN_MATCH_FULL);
        }
        return gsyVideoOptionBuilder;
    }

    @Override
    public MyGSYVideoOptionBuilder getOption() {
        return gsyVideoOptionBuilder;
    }

    @Override
    public void clickForFullScreen() {

    }

    /**
     * 是否启动旋转横屏，true表示启动
     */
    @Override
    public boolean getDetailOrientationRotateAuto() {
        return false;
    }


    private MyGSYVideoOptionBuilder gsyVideoOptionBuilder;


    @Override
    public void onResume() {
        super.onResume();

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * videoPlayBean keeps the last video item, while playBeen keeps the last item of any type.
     */
    private DaoshiKeChengBeen.DataBean.ListBean videoPlayBean;
    private DaoshiKeChengBeen.DataBean.ListBean playBeen;
}
