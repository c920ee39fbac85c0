/*
 * Shared base for MVP fragments. onCreateView inflates the layout once and keeps it, then rebinds
 * views, creates and attaches a presenter, and runs initView each time the view is created. Page
 * visibility is tracked two ways: setUserVisibleHint and onViewCreated drive the
 * onFragmentOnResume/onFragmentOnPause hooks, while Fragmentation's
 * onSupportVisible/onSupportInvisible gate the loading dialog through shouldShowLoading. It also
 * builds chat popups and loads the family chat conversation from the server before opening it.
 */
package com.melrarix.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.activitys.InviteDaoshiActivity;
import com.selvobex.jiaoyu.app.MyApp;
import com.selvobex.jiaoyu.been.base.BaseBeen;
import com.selvobex.jiaoyu.event.ActivityCloseEvent;
import com.selvobex.jiaoyu.helper.UserHelper;
import com.selvobex.jiaoyu.im.utils.ConversationUtils;
import com.selvobex.jiaoyu.ui.dialog.MakeVipDialog;
import com.selvobex.jiaoyu.ui.mine.chat.activity.ConsultationRecordActivity;
import com.selvobex.jiaoyu.ui.mine.chat.activity.CreateFamilyActivity;
import com.selvobex.jiaoyu.ui.mine.chat.activity.EditGroupNameActivity;
import com.selvobex.jiaoyu.ui.mine.chat.activity.ViewGroupMembersActivity;
import com.selvobex.jiaoyu.utils.StringUtil;
import com.selvobex.jiaoyu.utils.http.BeanCallback;
import com.selvobex.jiaoyu.utils.http.Http;
import com.selvobex.jiaoyu.utils.http.SPUtil;
import com.selvobex.jiaoyu.widget.PopWinChatMore;
import com.selvobex.jiaoyu.widget.PopWinCheckWait;
import com.melrarix.dialog.LoadingDialogView;
import com.melrarix.utils.TypeUtil;
import com.netease.nim.uikit.business.session.activity.TeamMessageActivity;
import com.umeng.analytics.MobclickAgent;

import me.yokeyword.fragmentation.SupportFragment;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseFragment<P extends BasePresenter> extends SupportFragment implements BaseView {


  /**
   * The simple class name, used as the page name for MobclickAgent page start and end.
   */
  private String CLASS_NAME;
  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Resets the visibility flags before any view exists.
    initVisible();// 初始化变量
    CLASS_NAME = this.getClass().getSimpleName();
  }
  protected View layout;
  /**
   * Replaced on each onCreateView and released in onDestroyView.
   */
  Unbinder unbinder;
  public P mPresenter;
  protected Context mContext;

  @Nullable @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    // The view is cached across view destruction. A fragment returning from the back stack gets
    // the same View back, while binding, presenter creation and initView all run again on it.
    if (layout == null) {
      layout = inflater.inflate(getLayoutId(), container, false);
    }
    unbinder = ButterKnife.bind(this, layout);
    this.mContext = getContext();
    // A new presenter is built on each view creation. The previous one was detached in
    // onDestroyView.
    mPresenter = (P) TypeUtil.getObject(this, 0);
    if (mPresenter != null) mPresenter.attachView(this);
    initView(savedInstanceState);
    return layout;
  }

  protected void intent2Activity(Class<? extends AppCompatActivity> cls) {
    startActivity(new Intent(getContext(), cls));
  }

  protected abstract int getLayoutId();

  protected abstract void initView(Bundle savedInstanceState);

  @Override public void onResume() {
    super.onResume();
    isActivityVisible = true;
    MobclickAgent.onPageStart(CLASS_NAME);
  }

  protected void onFragmentOnPause() {

  }

  protected void onFragmentOnResume() {

  }

  @Override public void onPause() {
    super.onPause();
    // The pause hook fires both on host pause and on a visible-to-hidden hint change. The resume
    // hook only fires from visibility changes.
    onFragmentOnPause();
    isActivityVisible = false;
    MobclickAgent.onPageEnd(CLASS_NAME);
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    // Clears the bindings made in onCreateView.
    unbinder.unbind();
    if (mPresenter != null) {
      mPresenter.detachView();
    }
    dismissLoadingDialog();
  }

  /**
   * Shows the dialog immediately whatever the visibility. A dialog that is still showing is
   * reused.
   */
  public void showLoadingDialog(Activity activity, boolean cancelable) {
    if (dialog != null && dialog.isShowing()) {
      return;
    }
    dialog = new LoadingDialogView(activity, cancelable);
    dialog.show();
  }

  @Override public void onStartLoad() {

  }

  @Override public void onStopLoad() {

  }

  /**
   * Remembers a pending loading request while the fragment is hidden.
   */
  private boolean shouldShowLoading = false;

  protected LoadingDialogView dialog;
  /**
   * If the fragment is hidden, only the flag is set. onSupportVisible later sees it and shows the
   * dialog.
   */
  public void showLoadingDialog(Activity activity) {
    shouldShowLoading = true;
    if (isSupportVisible()) {
      showLoadingDialog(activity, true);
    }
  }

  /**
   * 隐藏加载对话框
   */
  public void dismissLoadingDialog() {
    // Clearing the flag here also forgets pending requests when onSupportInvisible calls this. For
    // example, a dialog shown while visible is dismissed on hiding and does not return when the
    // fragment is visible again.
    shouldShowLoading = false;
    try {
      if (dialog != null && dialog.isShowing()) {
        dialog.dismiss();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override public void onSupportVisible() {
    super.onSupportVisible();
    if (shouldShowLoading) {
      // _mActivity is the host activity supplied by SupportFragment.
      showLoadingDialog(_mActivity);
    }
  }

  @Override public void onSupportInvisible() {
    super.onSupportInvisible();
    dismissLoadingDialog();
  }

  @Override public void onError(int requestCode, String errorMsg) {
    Toast.makeText(mContext, errorMsg, Toast.LENGTH_SHORT).show();
  }


  private boolean hasCreateView;
  private boolean isFragmentVisible;
  private boolean isActivityVisible = false;


  /**
   * Hints that arrive before the first onCreateView are left to onViewCreated. Setting
   * hasCreateView stops onViewCreated from firing the resume hook a second time.
   */
  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    if (layout == null) {
      return;
    }
    hasCreateView = true;
    // 可见
    if (isVisibleToUser) {
      onFragmentOnResume();
      isFragmentVisible = true;

      return;
    }
    // 由可见——>不可见
    if (isFragmentVisible) {
      onFragmentOnPause();
      isFragmentVisible = false;
    }

  }


  public View getEmptyLayoutView() {
    // Uses getActivity, so it needs the fragment to be attached.
    return LayoutInflater.from(getActivity()).inflate(R.layout.recycler_empty, null, false);

  }

  public View getEmptyLayoutView(String message) {
    View emptyView = getEmptyLayoutView();
    TextView tvEmpty = (TextView) emptyView.findViewById(R.id.tv_empty);

    tvEmpty.setText(message);
    return emptyView;
  }


  private PopWinCheckWait popWinCheckWait;
  /**
   * Created once with the application context. Its click handler runs cancel.
   */
  public PopWinCheckWait getPopWinCheckWait() {
    if (popWinCheckWait == null) {

      popWinCheckWait = new PopWinCheckWait(MyApp.getContext(),
          new View.OnClickListener() {
            @Override public void onClick(View v) {
              //取消匹配
              cancel();
            }
          });
    }
    return popWinCheckWait;
  }

  /**
   * Sends the cancel request, then dismisses the popup and finishes the host activity at once,
   * without waiting for the reply. The reply dismisses the popup again whatever its result.
   */
  private void cancel() {
    Http.post("http://api.service.example:10000/api/chat/cancel_wait_chat", null, new BeanCallback<BaseBeen>(BaseBeen.class) {

      @Override public void onSuccess(BaseBeen been, Call call, Response response) {
        if (been.result == 1) {
          popWinCheckWait.dismiss();
        } else {
          popWinCheckWait.dismiss();
        }
      }
    });
    popWinCheckWait.dismiss();
    getActivity().finish();
  }

  private PopWinChatMore popWinChatMore;
  /**
   * The popup is built on the first call, and its listener keeps that call's id. Later calls with
   * another id return the same popup, which still invites for the first id.
   */
  public PopupWindow getPpw(String id){
    if (popWinChatMore == null) {
      popWinChatMore = new PopWinChatMore(MyApp.getContext(),
          new View.OnClickListener() {
            @Override public void onClick(View v) {

              switch (v.getId()) {
                //会诊记录
                case R.id.mConsultationRecord: {
                  ConsultationRecordActivity.invoke(MyApp.getContext());
                 if(popWinChatMore!=null){
                   popWinChatMore.dismiss();
                 }
                  break;
                }
                //创建家庭
                case R.id.mCreateFamily: {
                  // Only the string "1" counts as VIP. Anyone else gets MakeVipDialog.
                  if("1".equals(UserHelper.getIsVip())){
                    CreateFamilyActivity.invoke(MyApp.getContext());
                  }else{
                    MakeVipDialog.show(mContext);
                  }
                  if(popWinChatMore!=null){
                    popWinChatMore.dismiss();
                  }
                  break;
                }
                //编辑家庭名称
                case R.id.mEditGroupName: {
                  EditGroupNameActivity.invoke(MyApp.getContext(),"");
                  if(popWinChatMore!=null){
                    popWinChatMore.dismiss();
                  }
                  break;
                }
                //查看家庭成员
                case R.id.mViewMember: {
                  if("1".equals(UserHelper.getIsVip())){
                    ViewGroupMembersActivity.invoke(MyApp.getContext());
                  }else{
                    MakeVipDialog.show(mContext);
                  }
                  if(popWinChatMore!=null){
                    popWinChatMore.dismiss();
                  }
                  break;
                }
                //邀请导师
                case R.id.mInvitingTutor: {
                  InviteDaoshiActivity.invokeInvitation(MyApp.getContext(),id);
                  if(popWinChatMore!=null){
                    popWinChatMore.dismiss();
                  }
                 break;
                }
                default:
                  break;
              }

            }
          }
);        popWinChatMore.getContentView().setOnFocusChangeListener(new View.OnFocusChangeListener() {
          @Override public void onFocusChange(View v, boolean hasFocus) {
            if(!hasFocus){
              popWinChatMore.dismiss();
            }
          }
        });
    }
    return popWinChatMore;
  }

  /**
   * 获取会话
   */
  public void goVipConversation() {

    Http.post("http://api.service.example:10000/api/chat/get_chatlist", null, new BeanCallback<BaseBeen>(BaseBeen.class) {

      @Override public void onSuccess(BaseBeen been, Call call, Response response) {
        if (been.result == 1) {
          String id = been.im_tid;
          if(!TextUtils.isEmpty(id)) {
            Log.e("xxxim_tidxxx===",id);
            UserHelper.setVipChatId(id);

            TeamMessageActivity.setPopupWindow(getPpw(id));
            // Per-id flags in SPUtil make these one-time. For id "42", the first call finds
            // "has_show42" empty, so it passes true and stores it. Later calls pass false. The
            // welcome tip under "has_welcome42" works the same way.
            if(TextUtils.isEmpty(SPUtil.getString("has_show"+id,""))){
              TeamMessageActivity.setPopConfig(getPopWinCheckWait(),true);
              SPUtil.put("has_show"+id,"has_show");
            }else{
              TeamMessageActivity.setPopConfig(getPopWinCheckWait(),false);
            }
            if(TextUtils.isEmpty(SPUtil.getString("has_welcome"+id,""))){
              ConversationUtils.sendTipWelcomMessage(id);
              SPUtil.put("has_welcome"+id,"has_welcome");
            }
            ConversationUtils.familyCall(getActivity(), id);
          }else{
            //im_tid==null
            Log.e("xxxim_tidxxx===","im_tid==null");
          }

        } else {
          if (StringUtil.isEmpty(UserHelper.getVipChatId())) {
            //显示vip入口
            MakeVipDialog.show(mContext);

          }
        }
      }
    });
  }
  /**
   * Posts the close event that BaseBbsActivity subscribers match by simple class name.
   */
  protected void closeActivity(Class activity) {
    EventBus.getDefault().post(new ActivityCloseEvent(activity));
  }

  protected void closeActivity(Class... objects) {
    for (Class aClass : objects) {
      closeActivity(aClass);
    }
  }

  @Override public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    //获取fragment对用户是否可见
    if (!hasCreateView && getUserVisibleHint()) {
      onFragmentOnResume();
      isFragmentVisible = true;
    }
  }

  /**
   * 初始化变量
   */
  private void initVisible() {
    hasCreateView = false;
    isFragmentVisible = false;
  }
}
