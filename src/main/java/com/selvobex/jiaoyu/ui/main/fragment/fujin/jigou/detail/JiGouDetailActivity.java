/*
 * Shows the detail screen for one institution. invoke starts it with an id, initView reads that id
 * and posts it to the detail endpoint, and the success callback fills the header views, sets the
 * follow label and builds the two tabs once. The same callback then either starts the
 * institution's video or shows its image in place of the player. The loaded response is kept in
 * data so the map and phone dialogs can use it later. The follow label's text also serves as the
 * current follow state, which setFollow reads and rewrites.
 */
package com.selvobex.jiaoyu.ui.main.fragment.fujin.jigou.detail;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.activitys.JubaoActivity;
import com.selvobex.jiaoyu.adapter.BaseViewPagerAdapter;
import com.selvobex.jiaoyu.been.base.BaseBeen;
import com.selvobex.jiaoyu.helper.CommonUtils;
import com.selvobex.jiaoyu.ui.dialog.RemindDialog;
import com.selvobex.jiaoyu.ui.main.fragment.fujin.jigou.detail.been.JiGouDetailBeen;
import com.selvobex.jiaoyu.ui.main_new.jigou.JiGouBanxingFragment;
import com.selvobex.jiaoyu.ui.main_new.jigou.JiGouSaidFragment;
import com.selvobex.jiaoyu.ui.main_new.video.VideoActivity;
import com.selvobex.jiaoyu.utils.ButtonUtils;
import com.selvobex.jiaoyu.utils.ImageLoaderGlide;
import com.selvobex.jiaoyu.utils.LocationUtils;
import com.selvobex.jiaoyu.utils.StringUtil;
import com.selvobex.jiaoyu.utils.Utils;
import com.selvobex.jiaoyu.utils.http.BeanCallback;
import com.selvobex.jiaoyu.utils.http.Http;
import com.selvobex.jiaoyu.widget.TopBar;
import com.selvobex.jiaoyu.widget.video.MyGSYVideoOptionBuilder;
import com.selvobex.jiaoyu.widget.video.MyVideoStandard;
import com.selvobex.jiaoyu.widget.video.PlayerBaseActivityDetail;
import com.netease.nim.avchatkit.teamavchat.utils.NoticeDialog;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 机构详情页面
 */

public class JiGouDetailActivity extends PlayerBaseActivityDetail<MyVideoStandard> {
    /**
     * Intent key under which invoke stores the institution id and initExtra reads it back.
     */
    private static final String EXTRA_ID = "EXTRA_ID";

    @BindView(R.id.topbar)
    TopBar topBar;
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_jvli)
    TextView tvJvli;
    @BindView(R.id.tv_text1)
    TextView tvText1;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_text11)
    TextView tvText11;
    @BindView(R.id.followTxt)
    TextView followTxt;
    @BindView(R.id.followImg)
    ImageView followImg;
    @BindView(R.id.rl_address)
    View rlAddress;
    @BindView(R.id.follow)
    LinearLayout llGuanzhu;
    @BindView(R.id.btn_call)
    TextView btnCall;
    @BindView(R.id.btn_baoming)
    Button btnBaoming;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.jigou_pxfw)
    TextView jigou_pxfw;
    @BindView(R.id.player)
    MyVideoStandard detailPlayer;
    @BindView(R.id.layout_top)
    View layout_top;
    @BindView(R.id.video_img_thumbnail)
    ImageView video_img_thumbnail;
    @BindView(R.id.tv_guimo)
    TextView tv_guimo;//培训规模
    @BindView(R.id.iv_quanping)
    public ImageView ivQuanping;

    /**
     * Last successful detail response. It stays null until getData succeeds, so the dialog
     * callbacks check it before use.
     */
    private JiGouDetailBeen data;
    private JiGouBanxingFragment banxingFragment;
    private JiGouSaidFragment saidFragment;

    /**
     * Filled by getGSYVideoOptionBuilder. getOption returns whatever that method last built, or
     * null before its first call.
     */
    private MyGSYVideoOptionBuilder gsyVideoOptionBuilder;
    /**
     * Set only when the response carries a video. The top layout click ignores taps while it is
     * empty.
     */
    private String videoUrl;

    /**
     * Institution id from the launching intent. It is sent with the detail, follow and report
     * requests and passed to both tab fragments.
     */
    private String id;
    /**
     * Tab fragments in display order. A non-empty list marks the tabs as already built.
     */
    private List<Fragment> fragments=new ArrayList<>();

    /**
     * Builds the launch intent, but for the id "-200" it shows a short toast and returns without
     * starting anything. Any other id, including null, starts the screen.
     */
    public static void invoke(Context context, String id){
        Intent intent=new Intent(context, JiGouDetailActivity.class);
        intent.putExtra(EXTRA_ID,id);
        if("-200".equals(id)){
            CommonUtils.showShort(context,"当前推荐未设置");
            return;
        }
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ji_gou_detail;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        topBar.setTitle("机构详情");
        topBar.setRightImage(R.mipmap.icon_jubao);
        // The report icon opens JubaoActivity with type "2" and this id. Taps before an id is
        // known do nothing.
        topBar.setOnRightImageClickListener(new TopBar.onRightImageClickListener() {
            @Override
            public void onRightImageClickListener(View v) {
                if(TextUtils.isEmpty(id)) return;
                Intent intent = new Intent(JiGouDetailActivity.this,JubaoActivity.class);
                intent.putExtra("type", "2");
                intent.putExtra("strvalue",id);
                startActivity(intent);
            }
        });
        // The player's own back button is hidden and fill-screen scaling is set before initVideo
        // configures the player.
        detailPlayer.getBackButton().setVisibility(View.GONE);
        GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_FULL);
        initVideo();
        setListener();
        // Order matters here: initExtra must run before getData, because getData reads id to build
        // its request. The listeners set above read id only when clicked.
        initExtra();
        getData();
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.e("JiGouDetail","onPause");
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e("JiGouDetail","onResume");
    }

    private void setListener(){
        layout_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the full video screen only when a video URL was loaded. Otherwise the tap
                // is ignored.
                if(StringUtil.isEmpty(videoUrl)) return;
                VideoActivity.invoke(JiGouDetailActivity.this,videoUrl);
            }
        });
        //机构描述详情
        tvText1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ButtonUtils.isFastClick drops rapid repeat taps so the description dialog is not
                // opened twice.
                if(ButtonUtils.isFastClick()) return;
                RemindDialog.show(mContext,"机构描述",tvText1.getText().toString());
            }
        });
        //关注||取消
        llGuanzhu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The follow state is read from the label. When it shows 加关注, the request asks to
                // follow (status 1); otherwise it asks to unfollow (status 0).
                if ("加关注".equals(followTxt.getText().toString())) {
                    setFollow(1);
                } else {
                    setFollow(0);
                }
            }
        });
    }

    //关注||取消
    private void setFollow(final int type){
        // Sends the id with a fixed type "1" and operate "follow"; status carries the requested
        // state. A failed request, or a result other than 1, leaves the label unchanged, so a
        // second tap retries the same action.
        HashMap<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("type", "1");
        params.put("operate", "follow");
        params.put("status", String.valueOf(type));
        Http.post("http://api.edu-app.example:10000/api/public/follow", params, new BeanCallback<BaseBeen>(BaseBeen.class) {
            @Override
            public void onSuccess(BaseBeen baseBeen, Call call, Response response) {
                // The label changes only when the server reports result 1. It shows the state
                // that this request asked for.
                if (baseBeen.result == 1) {
                    if (type == 1) {
                        followImg.setVisibility(View.GONE);
                        followTxt.setText("已关注");
                    } else {
                        followImg.setVisibility(View.VISIBLE);
                        followTxt.setText("加关注");
                    }
                }
            }
        });
    }

    private void initExtra(){
        // Null when the intent lacks the extra, for example when the screen is started without
        // invoke.
        id=getIntent().getStringExtra(EXTRA_ID);
    }

    private void getData(){
        HashMap<String, String> params = new HashMap<>();
        params.put("inst_id", id);
        Http.post("http://api.edu-app.example:10000/api/nearby/institution_detail", params, new BeanCallback<JiGouDetailBeen>(JiGouDetailBeen.class) {
            @Override
            public void onSuccess(JiGouDetailBeen jiGouDetailBeen, Call call, Response response) {
                // Any result other than 1 leaves every view and data untouched.
                if(jiGouDetailBeen.result!=1) return;
                data=jiGouDetailBeen;
                ImageLoaderGlide.setCircleImg(mContext,jiGouDetailBeen.getData().getImage(),ivPic);
                // Concatenating with "" means a null name shows as the text null.
                tvName.setText(jiGouDetailBeen.getData().getName()+"");
                // The distance is shown as returned, with a km suffix; for example 3.2 becomes
                // "3.2km".
                tvJvli.setText(jiGouDetailBeen.getData().getDistance()+"km");
                tvText1.setText("机构介绍："+jiGouDetailBeen.getData().getDesc());
                jigou_pxfw.setText("培训范围："+jiGouDetailBeen.getData().getField());
                tvAddress.setText(jiGouDetailBeen.getData().getAddress());
                tvText11.setText("开办年限："+jiGouDetailBeen.getData().getInst_age());
                //培训规模
                tv_guimo.setText("规模：" + jiGouDetailBeen.getData().getScale());
                // Comparing ""+value against "0" works whether is_follow arrives as a number or a
                // string. Only 0 shows the follow prompt; any other value, null included, shows
                // the followed label.
                if("0".equals(""+jiGouDetailBeen.getData().getIs_follow())){
                    followImg.setVisibility(View.VISIBLE);
                    followTxt.setText("加关注");
                }else{
                    followImg.setVisibility(View.GONE);
                    followTxt.setText("已关注");
                }

                //加载标签布局
                initTabLayout();

                // With no video, the player, its top layout, the fullscreen buttons and ivQuanping
                // are hidden. The institution image is loaded into the thumbnail instead, with a
                // default image if loading fails.
                if (StringUtil.isEmpty(jiGouDetailBeen.getData().getVideo())) {
                    video_img_thumbnail.setVisibility(View.VISIBLE);
                    ivQuanping.setVisibility(View.GONE);
                    layout_top.setVisibility(View.GONE);
                    detailPlayer.setVisibility(View.GONE);
                    getGSYVideoPlayer().getFullscreenButton().setVisibility(View.GONE);
                    Glide.with(JiGouDetailActivity.this).load(jiGouDetailBeen.getData().getImage())
                            .apply(new RequestOptions().error(R.mipmap.all_default_img)).into(video_img_thumbnail);
                } else {
                    // With a video, the URL is stored for the top layout click, a new fit-center
                    // thumbnail view is attached, and playback starts at once.
                    video_img_thumbnail.setVisibility(View.GONE);
                    layout_top.setVisibility(View.VISIBLE);
                    detailPlayer.setVisibility(View.VISIBLE);
                    videoUrl = jiGouDetailBeen.getData().getVideo();
                    ImageView imageView = new ImageView(JiGouDetailActivity.this);
                    imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    getGSYVideoPlayer().setThumbImageView(imageView);
                    getGSYVideoPlayer().setUp(videoUrl, true, "");
                    getGSYVideoPlayer().getCurrentPlayer().startPlayLogic();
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
        // A new builder is created on every call and replaces the stored one. The chain turns off
        // touch gestures, auto rotation and the wifi tip, and sets a seek ratio of 30.
        gsyVideoOptionBuilder = new MyGSYVideoOptionBuilder();
        gsyVideoOptionBuilder
                .setThumbPlay(true)//点击封面播放
                .setVideoTitle("")
                .setIsTouchWiget(false)
                .setRotateViewAuto(false)
                .setNeedShowWifiTip(false)
                .setRotateWithSystem(false)
                .setLockLand(false)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setSeekRatio(30f)
                .setReleaseWhenLossAudio(false)
                .setCacheWithPlay(false);
        // The player's title and back button are hidden each time options are built.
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

    //首次进入，默认选中第一个Fragment
    private void initTabLayout() {
        // Returns at once when the tabs already exist. Otherwise it builds both fragments from the
        // same id and pairs them with the two titles by index.
        if (fragments.size() > 0) return;

        //活动.赛点
        saidFragment= JiGouSaidFragment.newInstance(id);
        //全部班型
        banxingFragment = JiGouBanxingFragment.newInstance(id);

        fragments.add(saidFragment);            //fragments数据源
        fragments.add(banxingFragment);

        String [] mTitles=new String[]{"活动·赛点","全部班型"};

        BaseViewPagerAdapter viewPagerAdapter=new BaseViewPagerAdapter(getSupportFragmentManager(),fragments,mTitles);
        viewPager.setAdapter(viewPagerAdapter);
        tablayout.setupWithViewPager(viewPager);
        // Selects the first tab, the activity and event list, on the first build.
        viewPager.setCurrentItem(0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.tv_name, R.id.iv_pic, R.id.tv_text1, R.id.rl_address, R.id.btn_call, R.id.btn_baoming})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_address:       //打开百度地图
                // Asks for confirmation before passing the institution's lng and lat to
                // LocationUtils.goAddress. The dialog closes whether or not data has loaded.
                new NoticeDialog.NoticeDialogBuilder(this)
                        .setNoticeTxt("将要为您跳转到百度地图，是否继续？")
                        .setOkListener(new NoticeDialog.OnDialogClickListener() {
                            @Override
                            public void onClick(Dialog dialog, Activity activity, View view) {
                                // details may not have loaded yet
                                if (data != null) {
                                    LocationUtils.goAddress(JiGouDetailActivity.this, data.getData().getLng(),data.getData().getLat());
                                }
                                dialog.dismiss();
                            }
                        }).build().show();
                break;
            case R.id.btn_call:         //打电话
                // Uses the same confirm pattern for the phone call. The tel value is concatenated
                // with "", so a null number becomes the text null.
                new NoticeDialog.NoticeDialogBuilder(this)
                        .setTitle("温馨提示")
                        .setNoticeTxt("您是否要拨打电话咨询?")
                        .setOkListener(new NoticeDialog.OnDialogClickListener() {
                            @Override
                            public void onClick(Dialog dialog, Activity activity, View view) {
                                // details may not have loaded yet
                                if (data != null) {
                                    Utils.callPhone(JiGouDetailActivity.this, data.getData().getTel() + "");
                                }
                                dialog.dismiss();
                            }
                        }).build().show();
                break;
            case R.id.iv_pic:       //机构描述详情
                // The logo and the name both open the same description dialog with tvText1's
                // current text. Before the load, that is whatever the layout set.
                RemindDialog.show(mContext,"机构描述",tvText1.getText().toString());
                break;
            case R.id.tv_name:      //机构描述详情
                RemindDialog.show(mContext,"机构描述",tvText1.getText().toString());
                break;
            default:
                break;
        }
    }


}
