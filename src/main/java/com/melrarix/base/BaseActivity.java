/*
 * Serves as the common parent for the app's screens, typed by the presenter it drives. onCreate
 * runs a fixed sequence: it registers with ActivityStackManager, runs doBeforeLayout for
 * swipe-back and soft-input setup, sets the layout from getLayoutId, runs doAfterLayout, binds
 * views with ButterKnife, styles the status bar, attaches the presenter and finally calls the
 * subclass's initView. onDestroy undoes these steps in roughly reverse order. EventBus
 * registration happens in onResumeFragments, so an activity only receives close events once it has
 * resumed, and it leaves the bus in onDestroy. Close requests travel as events: closeActivity and
 * toLogin post them, and onActivityCloseEvent finishes the matching instances.
 */
package com.melrarix.base;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import cn.bingoogolapple.swipebacklayout.BGASwipeBackHelper;
import cn.jpush.android.api.JPushInterface;

import com.gyf.barlibrary.ImmersionBar;
import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.activitys.InviteDaoshiActivity;
import com.selvobex.jiaoyu.app.MyApp;
import com.selvobex.jiaoyu.been.base.BaseBeen;
import com.selvobex.jiaoyu.event.ActivityCloseAllEvent;
import com.selvobex.jiaoyu.event.ActivityCloseEvent;
import com.selvobex.jiaoyu.helper.UserHelper;
import com.selvobex.jiaoyu.im.utils.IMUtils;
import com.selvobex.jiaoyu.ui.dialog.MakeVipDialog;
import com.selvobex.jiaoyu.ui.login.LoginPhoneActivity;
import com.selvobex.jiaoyu.ui.mine.chat.activity.ConsultationRecordActivity;
import com.selvobex.jiaoyu.ui.mine.chat.activity.CreateFamilyActivity;
import com.selvobex.jiaoyu.ui.mine.chat.activity.EditGroupNameActivity;
import com.selvobex.jiaoyu.ui.mine.chat.activity.ViewGroupMembersActivity;
import com.selvobex.jiaoyu.utils.ShareUtils;
import com.selvobex.jiaoyu.utils.http.BeanCallback;
import com.selvobex.jiaoyu.utils.http.Http;
import com.selvobex.jiaoyu.widget.PopWinChatMore;
import com.selvobex.jiaoyu.widget.PopWinCheckWait;
import com.melrarix.dialog.LoadingDialogView;
import com.melrarix.utils.TypeUtil;
import com.umeng.analytics.MobclickAgent;

import me.yokeyword.fragmentation.SupportActivity;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Subclasses must supply getLayoutId and initView, and may override doAfterLayout, setStatusBar
 * and isSupportSwipeBack.
 */
public abstract class BaseActivity<P extends BasePresenter> extends SupportActivity implements BGASwipeBackHelper.Delegate, BaseView {
    /**
     * Holds the most recent loading dialog; showLoadingDialog replaces it with a new instance
     * whenever none is showing.
     */
    protected LoadingDialogView dialog;
    protected ImmersionBar mImmersionBar;
    /**
     * Null when TypeUtil supplies no presenter; both onCreate and onDestroy check for this before
     * using it.
     */
    public P mPresenter;
    /**
     * Looked up once, on the first hideSoftKeyBoard call, and reused after that.
     */
    private InputMethodManager imm;
    protected Context mContext;
    private PopupWindow popConfig;
    private View viewPop;


    /**
     * Both popups are built lazily by their getters and then kept for the activity's lifetime.
     */
    private PopWinChatMore popWinChatMore;
    private PopWinCheckWait popWinCheckWait;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Added first and removed in onDestroy, so the stack holds this activity for its whole
        // life.
        ActivityStackManager.getInstance().addActivity(this);
        mContext = this;
        // Runs before setContentView, so the swipe-back helper and the soft-input mode are in
        // place before the layout is attached.
        doBeforeLayout();
        setContentView(getLayoutId());
        doAfterLayout();

        // Binding looks up views in the inflated layout, so it must come after setContentView.
        ButterKnife.bind(this);
        setStatusBar();
        // The cast is unchecked. A null result skips attachView here and detachView in onDestroy.
        mPresenter = (P) TypeUtil.getObject(this, 0);
        if (null != mPresenter) {
            mPresenter.attachView(this);
        }

        // Called last, so subclasses can rely on bound views, the status bar and an attached
        // presenter.
        initView(savedInstanceState);
    }

    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();

        // EventBus rejects a second register call for the same subscriber, and this method runs on
        // every resume, so the check is needed.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }


    private void cancel() {
        // The request is not awaited: the popup is dismissed and the activity finished right after
        // posting, and the callback dismisses the popup again whatever result comes back.
        Http.post("http://api.service.example:10000/api/chat/cancel_wait_chat", null, new BeanCallback<BaseBeen>(BaseBeen.class) {
            @Override
            public void onSuccess(BaseBeen baseBeen, Call call, Response response) {
                if (baseBeen.result == 1) {
                    popWinCheckWait.dismiss();
                } else {
                    popWinCheckWait.dismiss();
                }

            }
        });
        popWinCheckWait.dismiss();
        BaseActivity.this.finish();
    }

    public PopWinCheckWait getPopWinCheckWait() {

        // Created once with the application context; a click on it runs cancel.
        if (popWinCheckWait == null) {
            popWinCheckWait = new PopWinCheckWait(MyApp.getContext(), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cancel();
                }
            });
        }
        return popWinCheckWait;
    }

    /**
     * Only the first call builds the popup, so its listener keeps that call's teamId; later calls
     * get the same popup whatever teamId they pass.
     */
    public PopupWindow getPpw(final String teamId) {


        if (popWinChatMore == null) { //更多内容的弹窗
            popWinChatMore = new PopWinChatMore(MyApp.getContext(), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.mViewMember://查看群成员
                            // A null VIP flag counts like any value other than "1" and opens the
                            // upgrade dialog instead.
                            if ("1".equals(UserHelper.getIsVip())) {
                                ViewGroupMembersActivity.invoke(MyApp.getContext());
                            }else {
                                MakeVipDialog.show(mContext);
                            }
                            if (popWinChatMore != null)
                                popWinChatMore.dismiss();
                            break;
                        case R.id.mCreateFamily://创建家族

                            if ("1".equals(UserHelper.getIsVip())) {
                                Intent intent = new Intent(MyApp.getContext(), CreateFamilyActivity.class);
                                intent.putExtra("teamId",teamId);
                                // Only this branch adds FLAG_ACTIVITY_NEW_TASK to its intent.
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);

                            }else {
                                MakeVipDialog.show(mContext);
                            }
                            if (popWinChatMore != null) {
                                popWinChatMore.dismiss();
                            }
                            break;
                        case R.id.mInvitingTutor: //邀请导师
                            Intent intent = new Intent(MyApp.getContext(), InviteDaoshiActivity.class);
                            intent.putExtra("teamId",teamId);
                            startActivity(intent);
                            if (popWinChatMore != null)
                                popWinChatMore.dismiss();
                            break;
                        case R.id.mEditGroupName://修改群名
                            EditGroupNameActivity.invoke(MyApp.getContext(),"");
                            if (popWinChatMore != null)
                                popWinChatMore.dismiss();
                            break;
                        case R.id.mConsultationRecord://咨询记录
                            ConsultationRecordActivity.invoke(MyApp.getContext());
                            if (popWinChatMore != null)
                                popWinChatMore.dismiss();
                            break;
                        default:
                            break;

                    }


                }
            });
            // The popup closes as soon as its content view loses focus.
            popWinChatMore.getContentView().setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (!hasFocus) {
                        popWinChatMore.dismiss();
                    }

                }
            });
        }


        return popWinChatMore;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar Up button is handled exactly like Back.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * 初始化状态栏
     */
    protected void setStatusBar() {

        // Called from onCreate after binding; subclasses can override it to change or skip the
        // styling.
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarColor(com.faceunity.R.color.colorPrimaryDark).fitsSystemWindows(true);//使用该属性,必须指定状态栏颜色
        mImmersionBar.init();

    }

    protected void doBeforeLayout() {
        // mSwipeBackHelper is created only here. A subclass that overrides doBeforeLayout without
        // calling super leaves it null for onBackPressedSupport and onSwipeBackLayoutExecuted.
        initSwipeBackFinish();
       getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    /**
     * Empty hook that runs right after setContentView and before ButterKnife binding.
     */
    protected void doAfterLayout() {

    }


    /****
     * 滑动关闭Activity
     */
    protected void initSwipeBackFinish() {

        mSwipeBackHelper = new BGASwipeBackHelper(this, this);

        // 设置滑动返回是否可用
        mSwipeBackHelper.setSwipeBackEnable(true);
        // 设置是否仅跟踪左侧边缘的滑动
        mSwipeBackHelper.setIsOnlyTrackingLeftEdge(false);
        // 设置是否是微信滑动返回样式
        mSwipeBackHelper.setIsWeChatStyle(false);
        // 设置阴影资源 id
        mSwipeBackHelper.setShadowResId(R.drawable.bga_sbl_shadow);
        // 设置是否显示滑动返回的阴影效果
        mSwipeBackHelper.setIsNeedShowShadow(true);
        // 设置阴影区域的透明度是否根据滑动的距离渐变
        mSwipeBackHelper.setIsShadowAlphaGradient(true);
        // 设置触发释放后自动滑动返回的阈值
        mSwipeBackHelper.setSwipeBackThreshold(0.3f);
        // 设置底部导航条是否悬浮在内容上
        mSwipeBackHelper.setIsNavigationBarOverlap(false);
    }

    /********
     * 滑动返回
     */
    public BGASwipeBackHelper mSwipeBackHelper;

    /**
     * 是否支持滑动返回。这里默认返回 false，如果某个界面需要支持滑动返回则重写该方法返回 true 即可
     */
    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    /**
     * 正在滑动返回
     *
     * @param slideOffset 从 0 到 1
     */
    @Override
    public void onSwipeBackLayoutSlide(float slideOffset) {

    }

    /**
     * 没达到滑动返回的阈值，取消滑动返回动作，回到默认状态
     */
    @Override
    public void onSwipeBackLayoutCancel() {

    }

    /**
     * 滑动返回执行完毕，销毁当前 Activity
     */
    @Override
    public void onSwipeBackLayoutExecuted() {
        // Once the slide has completed, the helper closes the activity.
        mSwipeBackHelper.swipeBackward();
    }


    @Override
    public void onBackPressedSupport() {
        // Back presses are ignored while a slide is in progress; otherwise the helper handles
        // going back.
        if (mSwipeBackHelper.isSliding()) {
            return;
        }
        mSwipeBackHelper.backward();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the MobclickAgent.onPause call below for each activity.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        // Also closes the share helper's loading dialog whenever this activity pauses.
        ShareUtils.dismissLoadingDialog();
    }


    //--------------- 弹窗 loading ---------------
    protected void showLoadingDialog(boolean isTouchCancel) {
        // A dialog that is already showing is kept. For example, calling showLoadingDialog(false)
        // while a dialog created with true is still up changes nothing.
        if (dialog != null && dialog.isShowing()) return;
        dialog = new LoadingDialogView(this, isTouchCancel);
        dialog.show();
    }

    public void showLoadingDialog() {
        showLoadingDialog(true);
    }

    public void dismissLoadingDialog() {
        // Errors from dismiss are caught and printed, so the teardown in onDestroy carries on.
        try {
            if (null != dialog && dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStartLoad() {

    }

    @Override
    public void onStopLoad() {

    }


    @Override
    protected void onDestroy() {
        // Teardown runs in this order: presenter, dialog, status bar, stack entry, then the
        // framework's onDestroy, and finally the EventBus registration.
        if (null != mPresenter) {
            mPresenter.detachView();
        }
        dismissLoadingDialog();
        if (mImmersionBar != null)
            mImmersionBar.destroy();  //在BaseActivity里销毁
        ActivityStackManager.getInstance().removeActivity(this);
        super.onDestroy();

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


    /**
     * 当配置改变时（如屏幕旋转）
     *
     * @param newConfig
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        //如果屏幕切换则再次调用咱们的刷新ImmersionBar的方式
        ImmersionBar.with(this).init();
    }

    /**
     * 关闭Activity时会走此方法
     */
    @Override
    public void finish() {
        // The keyboard is hidden after finish is requested, using whichever view still holds
        // focus.
        super.finish();
        hideSoftKeyBoard();
    }

    /**
     * 隐藏软键盘
     */
    public void hideSoftKeyBoard() {
        // With no focused view there is no window token, so nothing is hidden.
        View localView = getCurrentFocus();
        if (imm == null) {
            imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        }
        if (localView != null && imm != null) {
            imm.hideSoftInputFromWindow(localView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 显示软键盘
     *
     * @param editText 输入框
     */
    public void showInput(EditText editText) {
        editText.requestFocus();
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_IMPLICIT is a request the system may decline.
        inputManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    @Override
    public void onError(int code, String msg) {
        // Only the message is shown; the error code is ignored.
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 关闭Activity 接收处理事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onActivityCloseEvent(Object msg) {
        if (msg instanceof ActivityCloseEvent) {
            ActivityCloseEvent event = (ActivityCloseEvent) msg;
            if (event.activityClass != null) {
                if (event.activityClass.getSimpleName().equals(getClass().getSimpleName())) {
                    this.finish();
                }
            }
        }else if (msg instanceof ActivityCloseAllEvent){
            this.finish();
        }
    }

    /**
     * 发送事件关闭指定类名的Activity
     *
     * @param activity 指定Activity类名
     */
    protected void closeActivity(Class activity) {
        EventBus.getDefault().post(new ActivityCloseEvent(activity));
    }

    /**
     * Posts one event per class, and an empty call posts nothing. A call with a single class
     * argument resolves to the overload above.
     */
    protected void closeActivity(Class... activity) {
        for (Class aClass : activity) {
            closeActivity(aClass);
        }
    }

    /**
     * 跳转到指定activity
     *
     * @param activity activity
     */
    protected void toActivity(Class activity) {
        startActivity(new Intent(this, activity));
    }

    public abstract int getLayoutId();

    public abstract void initView(@Nullable Bundle savedInstanceState);

    @Override
    public Resources getResources() {
        // Every lookup resets the configuration to defaults before returning it. For example, a
        // system font scale of 1.3 becomes the default 1, so text keeps its designed size.
        final Resources resources = super.getResources();
        Configuration configuration = new Configuration();
        configuration.setToDefaults();
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return resources;
    }

    //跳转到登陆页面
    public void toLogin() {
        // The user is signed out of push tags, IM and local storage before the login screen opens.
        // The close-all event then finishes every registered BaseActivity.
        JPushInterface.cleanTags(MyApp.getContext(),1002);  //清空所有的极光推送标签
        IMUtils.logOut();
        UserHelper.clearUser();
        LoginPhoneActivity.invoke(mContext);
        EventBus.getDefault().post(new ActivityCloseAllEvent(LoginPhoneActivity.class));
    }

    public View getEmptyLayoutView() {
        // Inflating with a null parent means layout_ attributes on the layout's root are not
        // applied. Each call returns a new view.
        return LayoutInflater.from(this).inflate(R.layout.recycler_empty, null, false);
    }

    public View getEmptyLayoutView(String str) {
        View root = getEmptyLayoutView();
        // The recycler_empty layout must contain tv_empty, otherwise setText throws.
        TextView tvEmpty = root.findViewById(R.id.tv_empty);
        tvEmpty.setText(str);
        return root;
    }
}
