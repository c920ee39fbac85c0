/*
 * Shared base for MVP activities. onCreate runs a fixed order: it registers with
 * ActivityStackManager, builds the swipe-back helper in doBeforeLayout, sets the layout, registers
 * on EventBus, binds views, tints the status bar, attaches a presenter, and finally calls
 * initView. onDestroy releases these again. Screens close each other by posting ActivityCloseEvent
 * or ActivityCloseAllEvent, which every registered instance checks in onActivityCloseEvent. Only
 * one loading dialog is kept in the dialog field at a time.
 */
package com.melrarix.base;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.app.AppCompatDelegate;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import cn.bingoogolapple.swipebacklayout.BGASwipeBackHelper;
import cn.jpush.android.api.JPushInterface;

import com.faceunity.R;
import com.gyf.barlibrary.ImmersionBar;
import com.selvobex.jiaoyu.app.MyApp;
import com.selvobex.jiaoyu.event.ActivityCloseAllEvent;
import com.selvobex.jiaoyu.event.ActivityCloseEvent;
import com.selvobex.jiaoyu.helper.UserHelper;
import com.selvobex.jiaoyu.im.utils.IMUtils;
import com.selvobex.jiaoyu.ui.login.LoginPhoneActivity;
import com.selvobex.jiaoyu.utils.ShareUtils;
import com.melrarix.dialog.LoadingDialogView;
import com.melrarix.utils.TypeUtil;
import com.umeng.analytics.MobclickAgent;

import me.yokeyword.fragmentation.SupportActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseBbsActivity<P extends BasePresenter>
    extends SupportActivity implements BGASwipeBackHelper.Delegate, BaseView {

  /**
   * Comes from TypeUtil.getObject(this, 0) and may be null, so subclasses must null-check it
   * before use.
   */
  public P mPresenter;
  protected Context mContext;

  protected ImmersionBar mImmersionBar;

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Paired with removeActivity in onDestroy.
    ActivityStackManager.getInstance().addActivity(this);
    this.mContext = this;
    // The default doBeforeLayout creates mSwipeBackHelper, which onBackPressedSupport and
    // onSwipeBackLayoutExecuted use without a null check. An override that skips it makes back
    // presses throw.
    doBeforeLayout();
    setContentView(getLayoutId());
    doAfterLayout();
    EventBus.getDefault().register(this);
    // Must follow setContentView, because the bound views must already exist.
    ButterKnife.bind(this);
    setStatusBar();
    mPresenter = (P) TypeUtil.getObject(this, 0);
    if (mPresenter != null) mPresenter.attachView(this);

      // Runs last, so views, status bar and presenter are all ready here.
      initView(savedInstanceState);
  }

  public abstract int getLayoutId();

  public abstract void initView(@Nullable Bundle savedInstanceState);

  protected void doAfterLayout() {
  }

  protected void intent2Activity(Class<? extends AppCompatActivity> cls) {
    startActivity(new Intent(this, cls));
  }

  /**
   * Extras are keyed by position. For example, ("a", "b") gives extras "0"="a" and "1"="b", which
   * the target reads with getStringExtra("0").
   */
  protected void intent2Activity(Class<? extends AppCompatActivity> cls, String... args) {
    Intent intent = new Intent(this, cls);
    for (int i = 0; i < args.length; i++) {
      intent.putExtra(String.valueOf(i), args[i]);
    }
    startActivity(intent);
  }

  /**
   * The toolbar home/up arrow goes through the same back handling as the hardware back key.
   */
  @Override public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home:
        onBackPressed();
        return true;
      default:
        return super.onOptionsItemSelected(item);
    }
  }

  /**
   * fitsSystemWindows pads the content so it starts below the coloured status bar. Subclasses
   * override this to change the bar.
   */
  protected void setStatusBar() {
    mImmersionBar = ImmersionBar
        .with(this)
        .statusBarColor(R.color.colorPrimaryDark)
        .fitsSystemWindows(true);
    mImmersionBar.init();
  }


  protected void doBeforeLayout() {
    initSwipeBackFinish();
  }

  /**
   * Tracks swipes from anywhere on the screen rather than only the left edge, with a shadow whose
   * alpha fades and a swipe threshold of 0.3f.
   */
  protected void initSwipeBackFinish() {
    mSwipeBackHelper = new BGASwipeBackHelper(this, this);
    mSwipeBackHelper.setSwipeBackEnable(true);
    mSwipeBackHelper.setIsOnlyTrackingLeftEdge(false);
    mSwipeBackHelper.setIsWeChatStyle(false);
    mSwipeBackHelper.setShadowResId(com.selvobex.jiaoyu.R.drawable.bga_sbl_shadow);
    mSwipeBackHelper.setIsNeedShowShadow(true);
    mSwipeBackHelper.setIsShadowAlphaGradient(true);
    mSwipeBackHelper.setSwipeBackThreshold(0.3f);
    mSwipeBackHelper.setIsNavigationBarOverlap(false);
  }

  /**
   * Returning false keeps the swipe gesture off for every subclass, despite
   * setSwipeBackEnable(true). A subclass returns true to turn it on.
   */
  @Override public boolean isSupportSwipeBack() {
    return false;
  }

  public BGASwipeBackHelper mSwipeBackHelper;

  @Override public void onSwipeBackLayoutExecuted() {
    mSwipeBackHelper.swipeBackward();
  }

  @Override public void onSwipeBackLayoutCancel() {

  }

  @Override public void onSwipeBackLayoutSlide(float slideOffset) {

  }

  /**
   * A back press during a swipe is ignored, so the activity is not closed twice. Otherwise it
   * closes through the helper.
   */
  @Override public void onBackPressedSupport() {
    if (mSwipeBackHelper.isSliding()) {
      return;
    }
    mSwipeBackHelper.backward();
  }

  @Override protected void onResume() {
    super.onResume();
    MobclickAgent.onResume(this);
  }

  @Override protected void onPause() {
    super.onPause();
    MobclickAgent.onPause(this);
    // Dismisses the dialog held by ShareUtils. This class's own dialog is left to onDestroy.
    ShareUtils.dismissLoadingDialog();
  }

  protected LoadingDialogView dialog;

  /**
   * A dialog that is still showing is reused. A hidden one is replaced by a new instance.
   */
  protected void showLoadingDialog(boolean cancelable) {
    if (dialog != null && dialog.isShowing()) {
      return;
    }
    dialog = new LoadingDialogView(this, cancelable);
    dialog.show();
  }

  public void showLoadingDialog() {
    showLoadingDialog(true);
  }

  @Override public void onStartLoad() {

  }

  @Override public void onStopLoad() {

  }

  /**
   * 隐藏加载对话框
   */
  public void dismissLoadingDialog() {
    // dismiss can throw once the dialog's window is detached, so the failure is logged instead of
    // crashing teardown.
    try {
      if (dialog != null && dialog.isShowing()) {
        dialog.dismiss();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override protected void onDestroy() {
    // Detached first, so later presenter callbacks do not reach a destroyed view.
    if (mPresenter != null) {
      mPresenter.detachView();
    }
    dismissLoadingDialog();
    if (this.mImmersionBar != null) {
      this.mImmersionBar.destroy();
    }
    ActivityStackManager.getInstance().removeActivity(this);
    super.onDestroy();

    // Guarded, so a subclass that already unregistered does not cause an error here.
    if (EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().unregister(this);
    }
  }

  @Override public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);

    // The bar is set up again after a configuration change such as rotation.
    ImmersionBar.with(this).init();
  }

  @Override public void finish() {
    super.finish();
    // Runs while the focused view still exists, so its window token can be used to close the
    // keyboard.
    hideSoftKeyBoard();
  }

  private InputMethodManager imm;
  /**
   * The InputMethodManager is fetched once and cached. If nothing has focus, the method does
   * nothing.
   */
  public void hideSoftKeyBoard(){
    View localView = getCurrentFocus();
    if(imm==null){
      imm= (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
    }
    if(localView!=null&&imm!=null){
      imm.hideSoftInputFromWindow(localView.getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
    }
  }

  @Override public void onError(int requestCode, String errorMsg) {
    Toast.makeText(mContext, errorMsg, Toast.LENGTH_SHORT).show();
  }

  /**
   * Receives every posted event, since the parameter type is Object. A close event with a null
   * class is ignored. Matching uses the simple name only, so same-named classes in different
   * packages both finish.
   */
  @Subscribe(threadMode = ThreadMode.MAIN) public void onActivityCloseEvent(Object object) {
    if (object instanceof ActivityCloseEvent) {
      ActivityCloseEvent activityCloseEvent = (ActivityCloseEvent) object;
      if (activityCloseEvent.activityClass == null) return;
      if (activityCloseEvent.activityClass.getSimpleName().equals(getClass().getSimpleName())) {
        finish();
      }
    } else if (object instanceof ActivityCloseAllEvent) {
      finish();
    }
  }


  protected void closeActivity(Class activity) {
    EventBus.getDefault().post(new ActivityCloseEvent(activity));
  }

  /**
   * Posts one close event per class given.
   */
  protected void closeActivity(Class... objects) {
    for (Class aClass : objects) {
      closeActivity(aClass);
    }
  }

  protected void toActivity(Class activity) {
    startActivity(new Intent(this, activity));
  }


  /**
   * Clears the push tags, the IM login and the stored user before opening login. It then posts
   * close-all, which every subscriber obeys whatever class the event carries.
   */
  public void toLogin() {
    JPushInterface.cleanTags(MyApp.getContext(), 1002);
    IMUtils.logOut();
    UserHelper.clearUser();
    LoginPhoneActivity.invoke(mContext);
    EventBus.getDefault().post(new ActivityCloseAllEvent(LoginPhoneActivity.class));
  }

  public View getEmptyLayoutView() {
    // Inflated with a null parent, so the root's layout params apply only once a caller attaches
    // it.
    return LayoutInflater.from(this).inflate(com.selvobex.jiaoyu.R.layout.recycler_empty, null, false);

  }

  public View getEmptyLayoutView(String message) {
    View emptyView = getEmptyLayoutView();
    TextView tvEmpty = (TextView) emptyView.findViewById(com.selvobex.jiaoyu.R.id.tv_empty);
    tvEmpty.setText(message);
    return emptyView;
  }

  /**
   * Every call resets the resource configuration to default values, so system settings such as
   * font scale are not reflected in this activity's resources.
   */
  @Override public Resources getResources() {
    Resources res = super.getResources();
    Configuration config = new Configuration();
    config.setToDefaults();
    res.updateConfiguration(config, res.getDisplayMetrics());
    return res;
  }

  static {
    // Runs once per class load, enabling vector drawables loaded from resources.
    AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
  }
}
