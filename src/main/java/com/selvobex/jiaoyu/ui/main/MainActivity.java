/*
 * Hosts the home screen and ties together its navigation, the teacher online toggle, voice
 * consultation and push-notification handling. Startup runs onCreate (IM login, push tag, launch
 * extras, banner pager) and initView (user refresh, card sizing, recorder, location), and onResume
 * refreshes the role-dependent bottom bar, the red dot and the first-run guide. Long-pressing the
 * say button records audio; the recorder's success callback stores it in voiceBeen and calls
 * checkWait, which queues for a tutor team and sends that recording. Double-tapping it runs
 * getVipState, whose result in vipState chooses the endpoint that goVipConversation uses to open a
 * team chat. Bus events re-query server state and refresh the bar, and currOnline, set from server
 * data, drives the online toggle.
 */
package com.selvobex.jiaoyu.ui.main;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.apkfuns.logutils.LogUtils;
import com.baidu.location.BDLocation;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.gyf.barlibrary.ImmersionBar;
import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.activitys.HomeVideoFragemt;
import com.selvobex.jiaoyu.activitys.VideoActivity;
import com.selvobex.jiaoyu.adapter.HomePageAdapter;
import com.selvobex.jiaoyu.app.MyApp;
import com.selvobex.jiaoyu.been.CheckWaitBeen;
import com.selvobex.jiaoyu.been.HomeLiveBean;
import com.selvobex.jiaoyu.been.TeacherBean;
import com.selvobex.jiaoyu.been.UserBeen;
import com.selvobex.jiaoyu.been.UserInforBeen;
import com.selvobex.jiaoyu.been.VIPBeen;
import com.selvobex.jiaoyu.been.VoiceMessageBeen;
import com.selvobex.jiaoyu.been.base.BaseBeen;
import com.selvobex.jiaoyu.contants.Contants;
import com.selvobex.jiaoyu.contants.JPushContants;
import com.selvobex.jiaoyu.event.BaseEvent;
import com.selvobex.jiaoyu.helper.CommonUtils;
import com.selvobex.jiaoyu.helper.UserHelper;
import com.selvobex.jiaoyu.im.utils.ConversationUtils;
import com.selvobex.jiaoyu.im.utils.IMUtils;
import com.selvobex.jiaoyu.im.utils.SoundRecordingHelper;
import com.selvobex.jiaoyu.receiver.JPushReceiver;
import com.selvobex.jiaoyu.ui.dialog.ConnectionWaitingDialogActivity;
import com.selvobex.jiaoyu.ui.dialog.WelcomeDialogActivity;
import com.selvobex.jiaoyu.ui.login.LoginBindPhoneActivity;
import com.selvobex.jiaoyu.ui.login.LoginPhoneActivity;
import com.selvobex.jiaoyu.ui.login.LoginPwdActivity;
import com.selvobex.jiaoyu.ui.main.fragment.find.fmkt.FindParentsClassActivity;
import com.selvobex.jiaoyu.ui.main.fragment.find.zhiyi.ZhiyisdActivity;
import com.selvobex.jiaoyu.ui.main.fragment.home.CustomAttachPopup2;
import com.selvobex.jiaoyu.ui.main.fragment.home.city.SelectCityActivity;
import com.selvobex.jiaoyu.ui.main_new.JiGouCenterActivity;
import com.selvobex.jiaoyu.ui.main_new.SwitchRoleDialogActivity;
import com.selvobex.jiaoyu.ui.main_new.TeacherAllActivity;
import com.selvobex.jiaoyu.ui.main_new.UserCenterActivity;
import com.selvobex.jiaoyu.ui.main_new.video.ListVideoActivity;
import com.selvobex.jiaoyu.ui.teacher.activity.MessageCenterActivity;
import com.selvobex.jiaoyu.ui.teacher.activity.TeacherPersonalCenterActivity;
import com.selvobex.jiaoyu.utils.DataUtil;
import com.selvobex.jiaoyu.utils.DensityUtil;
import com.selvobex.jiaoyu.utils.LocationUtils;
import com.selvobex.jiaoyu.utils.LogUtil;
import com.selvobex.jiaoyu.utils.NoticeStrHintUtils;
import com.selvobex.jiaoyu.utils.StringUtil;
import com.selvobex.jiaoyu.utils.ToastUtil;
import com.selvobex.jiaoyu.utils.http.BeanCallback;
import com.selvobex.jiaoyu.utils.http.Http;
import com.selvobex.jiaoyu.utils.http.HttpUtils;
import com.selvobex.jiaoyu.utils.http.SPUtil;
import com.selvobex.jiaoyu.utils.listener.SelfViewTouchListener;
import com.selvobex.jiaoyu.widget.guideview.GuideView;
import com.selvobex.jiaoyu.widget.nineimage.ScreenUtil;
import com.lxj.xpopup.XPopup;
import com.melrarix.base.ActivityStackManager;
import com.melrarix.base.BaseActivity;
import com.netease.nim.avchatkit.teamavchat.utils.NoticeDialog;
import com.netease.nim.uikit.business.session.activity.TeamMessageActivity;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.media.record.RecordType;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import update.UpdateAppUtils;

/**
 * 主页Activity
 */
public class MainActivity extends BaseActivity {

    private static final String TAG = "MainActivity";
    /**
     * Intent extra keys; invoke adds both extras only as a pair, and onNewIntent acts only when
     * both are non-empty.
     */
    public static final String EXTRA_EVENT_TAG = "EXTRA_EVENT_TAG";
    public static final String EXTRA_AFFECT_ID = "EXTRA_AFFECT_ID";
    private Handler handler;
    @BindView(R.id.mCityTv)
    TextView mCityTv;
    @BindView(R.id.mBottomRelativeLayout)
    View mBottomRelativeLayout;
    @BindView(R.id.mBottomRelativeLayoutOrder)
    View mBottomRelativeLayoutOrder;
    @BindView(R.id.order_img)
    ImageView order_img;
    /**
     * Kept in a field so the next-button listener and the skip callback, both created before
     * create() returns, can hide the same guide.
     */
    private GuideView guideView;
    private HomeLiveBean.DataBean data;

    @BindView(R.id.guidView)
    public View containterView;



    /**
     * Handles taps on the header, the feature tiles, the bottom bar and the city controls through
     * one switch on the view id; ids without a case do nothing.
     */
    @OnClick({
            R.id.order_frame, R.id.home_hdts,
            R.id.home_zysd, R.id.home_fmkt, R.id.home_dszx, R.id.header_right_user, R.id.header_left_all, R.id.down_qh, R.id.down_submit, R.id.down_xx,
            R.id.mCityLinearLayout, R.id.tv_weizhi_switch
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Anchors the popup to the left header view; a touch outside dismisses it.
            case R.id.header_left_all:
                new XPopup.Builder(MainActivity.this)
                        .dismissOnTouchOutside(true)
                        .atView(header_left_all)
                        .hasStatusBarShadow(true)
                        .asCustom(new CustomAttachPopup2(this))
                        .show();
                break;
            // Routes by the stored role string: "0", "1" and "2" each open a different center, and
            // any other value does nothing.
            case R.id.header_right_user:
                if ("0".equals(UserHelper.getUserRoleNum())) {
                    UserCenterActivity.invoke(this);
                } else if ("1".equals(UserHelper.getUserRoleNum())) {
                    TeacherPersonalCenterActivity.invoke(this);
                } else if ("2".equals(UserHelper.getUserRoleNum())) {
                    JiGouCenterActivity.invoke(this);
                }
                break;
            case R.id.home_hdts:
                ListVideoActivity.invoke(this);
                break;
            case R.id.home_zysd:
                ZhiyisdActivity.invoke(this);
                break;
            case R.id.home_fmkt:
                FindParentsClassActivity.invoke(this);
                break;
            case R.id.home_dszx:
                TeacherAllActivity.invoke(this);
                break;
            case R.id.down_qh:
                SwitchRoleDialogActivity.show(this);
                break;
            case R.id.down_submit:
                recordAction();
                break;
            case R.id.down_xx:
                MessageCenterActivity.invoke(this);
                break;
            // isFastDoubleClick drops a second tap that comes too soon, so two quick taps cannot
            // open the welcome dialog twice.
            case R.id.mCityLinearLayout:
                if (CommonUtils.isFastDoubleClick()) return;
                WelcomeDialogActivity.show(mContext, mCityTv.getText().toString());
                break;
            // Toggles against the last status the server reported in currOnline: "1" sends logout,
            // anything else (including the initial empty string) sends login.
            case R.id.order_frame:
                if ("1".equals(currOnline)) {
                    setLogState(false);
                } else setLogState(true);
                break;
            case R.id.tv_weizhi_switch:
                SelectCityActivity.invoke(this);
                break;
        }
    }

    @BindView(R.id.pager_banner)
    ViewPager pagerBanner;
    @BindView(R.id.rl_root)
    RelativeLayout llRoot;
    private ImageView imageView = null;
    //进行动画处理
    private AnimatorSet anim;
    @BindView(R.id.shadow)
    View shadow;
    @BindView(R.id.iv_say)
    FrameLayout ivSay;
    /**
     * When non-zero, back resets the player to portrait instead of running the exit logic; only
     * zero is assigned in this class.
     */
    private int isLand = 0;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


    }

    /**
     * 跳转到主页Activity
     *
     * @param from
     */
    public static void invoke(Context from) {
        invoke(from, null, null);
    }


    /**
     * Pages backing the banner pager; TimerRunnable uses its size to find the last page and wrap.
     */
    private List<Fragment> fragments = new ArrayList<>();


    /**
     * Advances the banner one page and wraps from the last page to the first. With three pages,
     * page 2 goes back to 0 and page 1 goes to 2.
     */
    class TimerRunnable implements Runnable {

        @Override
        public void run() {
            int page = pagerBanner.getCurrentItem();
            Log.e("==currentItem===", pagerBanner.getCurrentItem() + "");
            // With a single page, size - 1 is 0, so the pager keeps being set to page 0.
            if (page == fragments.size() - 1) {
                pagerBanner.setCurrentItem(0);
            } else {
                pagerBanner.setCurrentItem(page + 1);
            }
            // Reschedules itself every 3000 ms. onDestroy sets handler to null, so the next run
            // still moves the page but posts nothing further, which ends the chain.
            if (handler != null) {
                handler.postDelayed(this, 3000L);
            }

        }
    }


    /**
     * Posts the first TimerRunnable after 3000 ms regardless of the argument, and only when there
     * are at least two pages. initViewPager adds one fragment, so from there nothing is posted.
     */
    public void startAutoPlay(long timeMills) {
        if (fragments.size() > 1) {
            handler.postDelayed(new TimerRunnable(), 3000L);
        }
    }

    /**
     * 跳转到主页Activity
     *
     * @param from
     */
    public static void invoke(Context from, String eventTag, String textMsg) {
        // FLAG_ACTIVITY_NEW_TASK lets a non-Activity Context, such as a receiver or service, start
        // this screen.
        Intent intent = new Intent(from, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Both extras are added only when both strings are non-empty; otherwise the screen opens
        // with no event to handle.
        if (!StringUtil.isEmpty(eventTag) && !StringUtil.isEmpty(textMsg)) {
            intent.putExtra(EXTRA_EVENT_TAG, eventTag);
            intent.putExtra(EXTRA_AFFECT_ID, textMsg);
        }
        from.startActivity(intent);
    }


    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    /**
     * Defaults to "2", the same value getVipState falls back to when the server gives an empty
     * status; goVipConversation only tests whether it equals "1".
     */
    private String vipState = "2";


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    }


    /**
     * Fetches the VIP status and stores status, code and end time via UserHelper. Only a result of
     * 1 continues, and then goVipConversation runs, so the chat endpoint is chosen with the fresh
     * status. Any other result leaves vipState and the chat untouched.
     */
    public void getVipState() {
        Http.post("http://api.app.example:10000/api/vip/vip_verify", null, new BeanCallback<VIPBeen>(VIPBeen.class) {
            @Override
            public void onSuccess(VIPBeen baseBeen, Call call, Response response) {
                if (baseBeen.result == 1) {
                    vipState = baseBeen.getData().getStatus();
                    // An empty status is normalized to "2" so vipState never holds an empty string
                    // before it is stored and read.
                    if (TextUtils.isEmpty(vipState)) {
                        vipState = "2";
                    }
                    UserHelper.setIsVip("" + vipState, "" + baseBeen.getData().getCode(), "" + baseBeen.getData().getVip_end_time());
                    Log.e("getVipState()==1", "" + vipState);
                    goVipConversation();
                }
            }
        });
    }

    /**
     * Event bus subscriber run on the main thread, so each branch may touch views directly. Every
     * branch except the dialog case re-runs initResumeQhRole so the bottom bar follows the new
     * state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setCurrentItem(BaseEvent event) {
        switch (event.what) {
            case 201:
                initData();
                initResumeQhRole();
                break;
            case 203:
                setLogState(true);
                initResumeQhRole();
                break;
            case 202:
                setLogState(false);
                initResumeQhRole();
                break;
            case 602:
                initResumeQhRole();
                break;
            // Builds the notice dialog lazily on the first event and reuses it afterwards. The
            // second setNoticeTxt call overwrites the first, so the text shown is
            // NoticeStrHintUtils.PPCS, or the fixed busy message when that is empty. The OK
            // listener retries the queue with checkWait; cancel only dismisses.
            case CONNECTION_DIALOG:
                if (noticeDialog == null) {
                    noticeDialog = new NoticeDialog.NoticeDialogBuilder(this).setNoticeTxt("温馨提示").
                            setNoticeTxt(StringUtil.isEmpty(NoticeStrHintUtils.PPCS) ? "当前导师正忙，请稍后再做咨询" : NoticeStrHintUtils.PPCS)
                            .setLeftBtnTxt("取消咨询").setRightBtnTxt("继续等待").setOkListener(((dialog, activity, view) -> {
                                checkWait();
                                dialog.dismiss();
                            })).setCancelListener((dialog, activity, view) -> {
                                dialog.dismiss();
                            }).build();
                }
                noticeDialog.show();
                break;
        }
    }

    private NoticeDialog noticeDialog;

    public static final int CONNECTION_DIALOG = 1118498;

    /**
     * Logs into IM first when a session exists, then sets the push tag flag to true only for role
     * "1". It passes a launch intent that carries both extras to onNewIntent, so a cold start
     * handles the same events as a delivered intent. Last it creates the handler and builds the
     * pager.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (MyApp.isLogin()) {
            IMUtils.loginIm();
        }
        if ("1".equals(UserHelper.getUserRoleNum())) {
            ((MyApp) MyApp.getContext()).setJGTag(this, true);
        } else
            ((MyApp) MyApp.getContext()).setJGTag(this, false);

        if (getIntent() != null) {
            if (!StringUtil.isEmpty(getIntent().getStringExtra(EXTRA_EVENT_TAG)) && !StringUtil.isEmpty(getIntent().getStringExtra(EXTRA_AFFECT_ID))) {
                onNewIntent(getIntent());
            }
        }
        // The handler must exist before initViewPager, because startAutoPlay posts to it.
        handler = new Handler();
        initViewPager();
    }


    /**
     * Registers the single video fragment, attaches the adapter, then tries to start auto-play;
     * the adapter shares the same fragments list the timer reads.
     */
    private void initViewPager() {
        fragments.add(new HomeVideoFragemt());

        HomePageAdapter adapter1 = new HomePageAdapter(getSupportFragmentManager(), fragments);
        pagerBanner.setAdapter(adapter1);
        startAutoPlay(3000);
    }

    @BindView(R.id.cardView)
    public CardView cardView;

    /**
     * Sends the stored mobile number to refresh the user record. On success it saves the record,
     * runs initData and labels the switch button "合作" for read role "0" and "切换" otherwise.
     * Nothing checks the result code, so any parsed reply is saved.
     */
    void initUpdradeUserInfo() {
        HashMap<String, String> parmsMap = new HashMap<>();
        parmsMap.put("mobile", UserHelper.getUserMobile());
        Http.post("http://api.app.example:10000/api/login/aplash", parmsMap, new BeanCallback<UserBeen>(UserBeen.class) {
            @Override
            public void onSuccess(UserBeen baseBeen, Call call, Response response) {
                UserHelper.setUserInfoMain(baseBeen);
                initData();
                if ("0".equals(UserHelper.getUserRoleNumRead())) {
                    tvChange.setText("合作");
                } else {
                    tvChange.setText("切换");
                }
            }
        });
    }

    @BindView(R.id.down_qh)
    View down_qh;
    @BindView(R.id.down_xx)
    View down_xx;

    /**
     * Closes the login screens so back cannot return to them, deletes the installed update package
     * and refreshes the user. It then sizes the card and creates the sound helper before
     * setListener, which dereferences soundHelper right away. Location starts last, and a role "1"
     * user is sent a logout on every creation.
     */
    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        closeActivity(LoginPhoneActivity.class, LoginPwdActivity.class, LoginBindPhoneActivity.class);
        UpdateAppUtils.getInstance().deleteInstalledApk();
        initUpdradeUserInfo();
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = DensityUtil.dp2px(36);
        layoutParams.rightMargin = DensityUtil.dp2px(36);
        // The card spans the screen width minus 36 dp on each side, with height kept at 193:353.
        // For a 1080 px screen where 36 dp is 108 px, width is 1080 - 216 = 864 and height is 864
        // * 193 / 353 = 166752 / 353 = 472 after integer division.
        layoutParams.width = ScreenUtil.getScreenWidth(this) - layoutParams.leftMargin - layoutParams.rightMargin;
        layoutParams.height = layoutParams.width * 193 / (353);
        cardView.setLayoutParams(layoutParams);


        if (imageView == null) {
            imageView = new ImageView(this);
        }
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        soundHelper = new SoundRecordingHelper(mContext);
        setListener();
        initAddress();

        if ("1".equals(UserHelper.getUserRoleNum())) {
            setLogState(false);
        }
    }

    /**
     * 初始化定位
     */
    private void initAddress() {
        // Only the reverse-geocode callback is used. It returns early when the result, its address
        // detail or the city is missing, or when mCityTv is no longer bound, so neither the label
        // nor the stored city changes in those cases.
        LocationUtils.initLocationOption(this, new LocationUtils.OnLocationResultListener() {
            @Override
            public void onAddressResult(ReverseGeoCodeResult result) {
                if ((result == null || result.getAddressDetail() == null || StringUtil.isEmpty(result.getAddressDetail().city))) {
                    return;
                }
                if (mCityTv == null) {
                    return;
                }
                mCityTv.setText(result.getAddressDetail().city);
                UserHelper.setCity(result.getAddressDetail().city);
                String s = SPUtil.getString("homeAddress");
                // The welcome dialog opens only when the located city differs from the last saved
                // "homeAddress". Saved "A" with located "B" shows it and saves "B"; the next "B"
                // shows nothing.
                if (result != null && result.getAddressDetail() != null && !StringUtil.isEmpty(result.getAddressDetail().city)
                        && !result.getAddressDetail().city.equals(s)) {
                    WelcomeDialogActivity.show(mContext, mCityTv.getText().toString());
                }
                SPUtil.put("homeAddress", result.getAddressDetail().city);

            }


            @Override
            public void onSuccess(BDLocation bdLocation) {

            }
        });
    }

    /**
     * Roles other than "1" refresh the stored user info, saved only when the result is 1; every
     * role then logs into IM.
     */
    private void initData() {
        if (!"1".equals(UserHelper.getUserRoleNum())) {
            Http.post("http://api.app.example:10000/api/user/get_info", null, new BeanCallback<UserInforBeen>(UserInforBeen.class) {
                @Override
                public void onSuccess(UserInforBeen baseBeen, Call call, Response response) {
                    if (baseBeen.result == 1) {
                        UserHelper.setUserInfo(baseBeen.getData());
                    }
                }


            });
        }
        IMUtils.loginIm();
    }

    private VoiceMessageBeen voiceBeen;

    /**
     * Despite the name, this opens VideoActivity and records nothing; audio recording goes through
     * soundHelper.
     */
    private void recordAction() {
        startActivity(new Intent(MainActivity.this, VideoActivity.class));
    }

    /**
     * Reports the teacher as logged in or out. JPushReceiver.isShow is set before the request, so
     * it reflects the request even if the server refuses it. Success refreshes the bottom bar,
     * which also updates currOnline and the toggle icon.
     */
    private void setLogState(final boolean isOnLine) {
        JPushReceiver.isShow = isOnLine;
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("type", isOnLine ? "login" : "logout");
        Http.post("http://api.app.example:10000/api/teacher/teacher_login", hashMap, new BeanCallback<BaseBeen>(BaseBeen.class) {
            @Override
            public void onSuccess(BaseBeen baseBeen, Call call, Response response) {


                LogUtils.e("导师退出" + ">>>" + baseBeen.msg);
                if (baseBeen.result == 1) {
                    initResumeQhRole();
                } else {
                    // Failure messages containing "繁忙" are not shown; other messages are toasted.
                    if (baseBeen.msg.indexOf("繁忙") == -1) {
                        CommonUtils.showShort(MainActivity.this, baseBeen.msg);
                    }
                }
            }
        });
    }

    /**
     * Null-guarded because it can run from a touch event, and soundHelper is only created in
     * initView.
     */
    private void recordStop() {
        if (soundHelper != null)
            soundHelper.stop();
    }


    /**
     * 结束动画
     */
    public void animEnd() {
        // Hides the pulse overlay and ends the animation only if it was started; it is safe to
        // call from onPause when nothing is running.
        if (shadow != null) {
            shadow.setVisibility(View.GONE);
        }
        if (anim != null && anim.isStarted()) {
            anim.end();
        }
    }


    @Override
    public void onBackPressedSupport() {
        // Two-press exit: a press within Contants.WAIT_TIME of the time saved in
        // Contants.TOUCH_TIME logs out of IM, removes the push alias and user-id tag, notifies
        // analytics and finishes every activity. Otherwise it saves the current time and shows a
        // prompt. TOUCH_TIME is static, so the window is shared across instances.
        if (isLand == 0) {
            if ((DataUtil.getSystemTimeMillis() - Contants.TOUCH_TIME) < Contants.WAIT_TIME) {
                IMUtils.logOut();
                JPushInterface.deleteAlias(this, 1001);
                Set<String> set = new HashSet<>();
                set.add(UserHelper.getUserId());
                JPushInterface.deleteTags(this, 1002, set);
                MobclickAgent.onKillProcess(this);
                ActivityStackManager.getInstance().finishAllActivity();
            } else {
                Contants.TOUCH_TIME = DataUtil.getSystemTimeMillis();
                Snackbar.make(llRoot, "再按一次退出", Snackbar.LENGTH_SHORT).show();

            }
        } else {

            // Leaving the non-zero state resets the player to full-screen matching and forces
            // portrait without exiting.
            isLand = 0;
            GSYVideoType.setShowType(GSYVideoType.SCREEN_MATCH_FULL);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Acts only on intents carrying both extras. The dialog tag shows the message in a
        // non-cancelable alert whose button just closes it. The start-app tag treats the message
        // as a notification id.
        if (intent != null) {
            String tag = intent.getStringExtra(EXTRA_EVENT_TAG);
            String msg = intent.getStringExtra(EXTRA_AFFECT_ID);
            if (!StringUtil.isEmpty(tag) && !StringUtil.isEmpty(msg)) {
                if (tag.equals(JPushContants.JPUSH_DIALOG)) {//通知弹窗
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle("通知");
                    builder.setMessage(msg);
                    builder.setCancelable(false);
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
                    builder.create().show();
                } else if (tag.equals(JPushContants.JPUSH_START_APP)) {//点击通知后取消通知栏里的信息

                    // Integer.valueOf throws NumberFormatException when the message is not a
                    // decimal integer, so that extra must be a numeric notification id.
                    NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                    manager.cancel(Integer.valueOf(msg));
                }
            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Read role "0" gets the guide after 300 ms, posted on its target view. Any other role
        // writes the has_guide flag, so the guide never appears later even after a role change.
        if ("0".equals(UserHelper.getUserRoleNumRead())) {
            containterView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showGuideView();
                }
            }, 300);
        } else {
            SPUtil.put("has_guide", "has_guide");
        }

        // Forces portrait unless landscape was requested explicitly, keeping video landscape
        // intact across resumes.
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        showRedPoint();
        // A stored city overrides the label on each resume; an empty one leaves the current text.
        if (!StringUtil.isEmpty(UserHelper.getCity())) {
            mCityTv.setText(UserHelper.getCity());
        }


        initResumeQhRole();
    }

    @Override
    protected void onStop() {
        super.onStop();
        LogUtil.e(TAG, "onStop");
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.e(TAG, "onDestroy");
        // Stops the pulse and cancels an in-progress recording so nothing keeps recording in the
        // background. cancel, not stop, is used here, so the recorder's success path should not
        // start a queue request.
        animEnd();
        if (soundHelper != null && soundHelper.isRecording())
            soundHelper.cancel();
        EventBus.getDefault().unregister(this);// 解除注册
    }

    public SoundRecordingHelper soundHelper;


    /**
     * Picks the call endpoint when vipState is "1" and the chat-list endpoint otherwise, then
     * opens the team conversation named by the returned im_tid. With no im_tid it only logs.
     */
    public void goVipConversation() {
        Log.e("===vipStatus==", "" + vipState);
        String apiUrl;
        if ("1".equals(vipState)) {
            apiUrl = "http://api.app.example:10000/api/chat/get_call";
        } else {
            apiUrl = "http://api.app.example:10000/api/chat/get_chatlist";
        }
        Http.post(apiUrl, null, new BeanCallback<BaseBeen>(BaseBeen.class) {
            @Override
            public void onSuccess(BaseBeen baseBeen, Call call, Response response) {
                Log.e("xxxbaseBeenxxx", "" + JSON.toJSONString(baseBeen));
                // The team id keys two once-only preference flags, "has_show" + id and
                // "has_welcome" + id.
                String im_tid = baseBeen.im_tid;
                if (!TextUtils.isEmpty(im_tid)) {
                    Log.e("xxxim_tidxxx===", "" + im_tid);
                    UserHelper.setVipChatId(im_tid);
                    TeamMessageActivity.setPopupWindow(getPpw(im_tid));
                    // The popup config is marked true only the first time a team id is seen; every
                    // later visit passes false.
                    if (TextUtils.isEmpty(SPUtil.getString("has_show" + im_tid, ""))) {
                        TeamMessageActivity.setPopConfig(getPopWinCheckWait(), true);
                        SPUtil.put("has_show" + im_tid, "has_show");
                    } else TeamMessageActivity.setPopConfig(getPopWinCheckWait(), false);
                    //发送欢迎信息
                    if (TextUtils.isEmpty(SPUtil.getString("has_welcome" + im_tid, ""))) {
                        // The welcome tip goes out once per team id; writing the flag afterwards
                        // keeps repeat visits from resending it.
                        ConversationUtils.sendTipWelcomMessage(im_tid);
                        SPUtil.put("has_welcome" + im_tid, "has_welcome");
                    }
                    ConversationUtils.familyCall(MainActivity.this, im_tid);
                } else {
                    Log.e("xxxim_tidxxx===", "im_tid==null");
                }

            }
        });

    }


    /**
     * Joins the tutor queue. onStart shows the waiting dialog with the wait value; onFailed
     * dismisses it and toasts. On success the recording held in voiceBeen is sent to the returned
     * team, then VIP status "1" starts an advisory call while other statuses query chat time. Both
     * branches set the team popup and dismiss the waiting dialog.
     */
    private void checkWait() {
        HttpUtils.checkWaitChat(this, new HttpUtils.OnCheckWaitChatListener() {
            @Override
            public void onSuccess(CheckWaitBeen.DataBean bean) {
                if ("1".equals(bean.getVipstatus())) {
                    ConversationUtils.sendVoiceMessage(bean.getIm_tidX(), SessionTypeEnum.Team, voiceBeen);
                    ConversationUtils.advisoryCall(mContext, bean.getIm_tidX());
                    TeamMessageActivity.setPopupWindow(getPpw(bean.getIm_tidX()));
                } else {
                    TeamMessageActivity.setPopupWindow(getPpw(bean.getIm_tidX()));
                    ConversationUtils.sendVoiceMessage(bean.getIm_tidX(), SessionTypeEnum.Team, voiceBeen);
                    ConversationUtils.getChatTime(mContext, bean.getIm_tidX());
                }
                ConnectionWaitingDialogActivity.dissmiss();

            }

            @Override
            public void onStart(int wait) {
                ConnectionWaitingDialogActivity.show(MainActivity.this, wait);
            }

            @Override
            public void onFailed(String message) {
                ConnectionWaitingDialogActivity.dissmiss();
                ToastUtil.toast("当前导师在忙，请稍候...");
            }
        });
    }

    /**
     * 动画处理
     */
    public void startAnim() {
        // Built once and reused: the shadow scales from 0.2 to 1 on both axes over 1200 ms with
        // deceleration, repeating without end until animEnd or onPause.
        if (anim == null) {
            anim = new AnimatorSet();
            ObjectAnimator anim1 = ObjectAnimator.ofFloat(shadow, "scaleX", 0.2f, 1f);
            ObjectAnimator anim2 = ObjectAnimator.ofFloat(shadow, "scaleY", 0.2f, 1f);
            // Repeat counts are set on each child because each repeats on its own; INFINITE is why
            // animEnd must end the set explicitly.
            anim1.setRepeatCount(ObjectAnimator.INFINITE);
            anim2.setRepeatCount(ObjectAnimator.INFINITE);
            anim.setDuration(1200);
            anim.setInterpolator(new DecelerateInterpolator());
            anim.play(anim1).with(anim2);
        }
        anim.start();
        // Recording starts together with the pulse, so the visible animation matches the recording
        // time.
        if (soundHelper != null)
            soundHelper.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtil.e(TAG, "onDestroy: ");
        anim = null;
        EventBus.getDefault().unregister(this);
        // Nulling the handler ends the banner timer chain, because TimerRunnable reschedules only
        // while handler is non-null.
        handler = null;
    }


    /**
     * Shows the red dot when the server's message count is not "0". Otherwise the IM unread total
     * decides: 0 hides it, anything else shows it. A result other than 1 leaves the dot unchanged.
     */
    private void showRedPoint() {
        Http.post("http://api.app.example:10000/api/message/is_red", new HashMap<>(), new BeanCallback<BaseBeen>(BaseBeen.class) {
            @Override
            public void onSuccess(BaseBeen baseBeen, Call call, Response response) {
                if (baseBeen.result != 1) {
                    return;
                }
                if (!baseBeen.count.equals("0")) {
                    tvRedPoint.setVisibility(View.VISIBLE);
                    return;
                }
                int count = NIMClient.getService(MsgService.class).getTotalUnreadCount();
                if (count == 0) {
                    tvRedPoint.setVisibility(View.GONE);
                } else {
                    tvRedPoint.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @BindView(R.id.tv_change)
    TextView tvChange;
    @BindView(R.id.tv_red_point)
    TextView tvRedPoint;

    @BindView(R.id.order_frame)
    View order_frame;

    @BindView(R.id.home_hdts)
    View home_hdts;
    @BindView(R.id.video_layout)
    View video_layout;
    @BindView(R.id.home_zysd)
    View home_zysd;
    @BindView(R.id.home_fmkt)
    View home_fmkt;
    @BindView(R.id.home_dszx)
    View home_dszx;
    @BindView(R.id.header_right_user)
    View header_right_user;
    @BindView(R.id.header_left_all)
    View header_left_all;
    @BindView(R.id.down_submit)
    View down_submit;


    /**
     * Shows the two-step guide once; the has_guide flag is written before display, so closing the
     * app mid-guide does not bring it back. The hint's tag tracks the step: tag 1 means the first
     * image, and tapping the next button swaps to the second image and sets tag 2; tapping again
     * hides the guide. The skip callback hides it at any step.
     */
    public void showGuideView() {
        if (!TextUtils.isEmpty(SPUtil.getString("has_guide"))) return;
        SPUtil.put("has_guide", "has_guide");
        ImageView iv = new ImageView(this);
        iv.setId(R.id.guideNextHint);
        iv.setImageResource(R.mipmap.guide_next_hint);
        iv.setTag(1);

        ImageView iv1 = new ImageView(this);
        iv1.setImageResource(R.mipmap.guide_next_btn);
        RelativeLayout.LayoutParams guidbnParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The next button is aligned to the hint's right and bottom edges, then moved 30 dp in
        // from the right and 90 dp up, which is why the hint needs the fixed id.
        guidbnParams.addRule(RelativeLayout.ALIGN_RIGHT, R.id.guideNextHint);
        guidbnParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.guideNextHint);
        guidbnParams.setMargins(0, 0, DensityUtil.dp2px(30), DensityUtil.dp2px(90));
        iv1.setVisibility(View.VISIBLE);

        guideView = new GuideView.Builder(this)
                .setTargetView(containterView)
                .setHintView(iv)
                .addItemView(new GuideView.itemViewBeen(iv1, guidbnParams, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (((int) iv.getTag()) == 2) {
                            guideView.hide();
                        } else {
                            iv.setImageResource(R.mipmap.guide_next_hint_2);
                            iv.setTag(2);
                        }
                    }
                }))
                .setTransparentOvalPadding(20)
                .setHintViewDirection(GuideView.TOP)
                .setListener(new GuideView.OnMyClickListener() {
                    @Override
                    public void onTG() {
                        guideView.hide();
                    }

                    @Override
                    public void onNext() {

                    }
                }).create();
        guideView.show();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Both orientations clear the full-screen and no-limits flags so the status bar stays
        // visible and content stays below it. Only the status bar color differs: black in
        // landscape, primary color otherwise.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            //横屏
            WindowManager.LayoutParams attrs = getWindow().getAttributes();
            attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().setAttributes(attrs);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            mImmersionBar = ImmersionBar.with(this)
                    .statusBarColor(R.color.color_black);
            mImmersionBar.init();
        } else {
            //竖屏
            WindowManager.LayoutParams attrs = getWindow().getAttributes();
            attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().setAttributes(attrs);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            mImmersionBar = ImmersionBar.with(this)
                    .statusBarColor(R.color.colorPrimary);
            mImmersionBar.init();
        }
    }

    /**
     * Teacher login status from the last successful role refresh; "1" means the server reports
     * online. It starts empty, so the first toggle before any refresh sends login.
     */
    private String currOnline = "";

    /**
     * Sets the bottom bar by role. Roles "0" and "2" show the general bar and hide the order bar
     * at once. Role "1" swaps the bars only after a successful teacher-data reply, which also
     * updates currOnline and shows the stop icon when online and the start icon otherwise. Any
     * other role leaves both bars as they are.
     */
    void initResumeQhRole() {
        if ("0".equals(UserHelper.getUserRoleNum())) {
            mBottomRelativeLayout.setVisibility(View.VISIBLE);
            mBottomRelativeLayoutOrder.setVisibility(View.GONE);
        } else if ("1".equals(UserHelper.getUserRoleNum())) {
            Http.postMain("http://api.app.example:10000/api/teacher/get_data", null, new BeanCallback<TeacherBean>(TeacherBean.class) {
                @Override
                public void onSuccess(TeacherBean baseBeen, Call call, Response response) {
                    if (baseBeen.result == 1) {
                        mBottomRelativeLayout.setVisibility(View.GONE);
                        mBottomRelativeLayoutOrder.setVisibility(View.VISIBLE);
                        currOnline = baseBeen.getData().getLogin_status();
                        if ("1".equals(currOnline)) {
                            order_img.setImageResource(R.mipmap.teacher_order_stop);
                        } else {
                            order_img.setImageResource(R.mipmap.teacher_order_start);
                        }
                    }
                }
            });
        } else if ("2".equals(UserHelper.getUserRoleNum())) {
            mBottomRelativeLayout.setVisibility(View.VISIBLE);
            mBottomRelativeLayoutOrder.setVisibility(View.GONE);

        }
    }

    /**
     * Wires the recorder and the say button: a long press starts the pulse and recording, and its
     * release stops both. A double tap runs the VIP chat flow instead.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void setListener() {
        soundHelper.setOnRecordListener(new SoundRecordingHelper.OnRecordListener() {
            @Override
            public void onSuccess(File file, long time, RecordType recordType) {
                // The recording is kept in voiceBeen because checkWait, including a later retry
                // from the notice dialog, reads it from that field.
                voiceBeen = new VoiceMessageBeen(file, time, recordType);
                checkWait();
            }

            @Override
            public void onFailed() {
                // Failure and too-short recordings share one toast; cancel does nothing, so a
                // cancelled recording does not join the queue.
                CommonUtils.showShort(MainActivity.this, "音频录制失败,或录制时间太短");
            }

            @Override
            public void onCancel() {
            }
        });

        ivSay.setOnTouchListener(new SelfViewTouchListener() {
            @Override
            protected void onLongTouchStart(View v) {
                shadow.setVisibility(View.VISIBLE);
                startAnim();
            }

            @Override
            protected void onLongTouchEnd(View v) {
                animEnd();
                recordStop();
            }

            // Reached through getVipState, which asks for the VIP status first so
            // goVipConversation picks its endpoint from the fresh value.
            @Override
            protected void on2Click(View v) {
                getVipState();
            }
        });
    }

}
