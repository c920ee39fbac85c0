/*
 * Connects the message-center activity to its layout and click handlers, and later disconnects
 * them. The constructor looks up each required view by id. It stores typed references into the
 * activity's fields. For eleven clickable rows it attaches a debouncing click listener that
 * forwards to a named activity method, and it keeps its own reference to each of those rows.
 * unbind is meant to run once, after construction. It clears the activity's view fields, removes
 * every listener the constructor set, and drops the binding's own references.
 */
package com.selvobex.jiaoyu.ui.teacher.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.widget.TopBar;

public class MessageCenterActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. It is set in the constructor and nulled by unbind, so null means the
   * bindings have already been cleared.
   */
  private MessageCenterActivity target;

  /**
   * The clickable views are held here as well as on the activity so that unbind can reach them to
   * remove their listeners. Only msg_zixun_msg and msg_famliy_msg are also exposed to the
   * activity, as llZixun and llFamliy.
   */
  private View msgZixunMsgView;

  private View msgFamliyMsgView;

  private View msgViewBillView;

  private View llSystemMessageView;

  private View msgSaidianView;

  private View msgJigouView;

  private View msgNewTeacherView;

  private View msgFmktMsgView;

  private View msgVvspView;

  private View msgHbhzView;

  private View msgJyriView;

  @UiThread
  public MessageCenterActivity_ViewBinding(MessageCenterActivity target) {
    // Searches the activity's whole window decor view. The content view must already be set,
    // because each required lookup below throws if its id is not found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageCenterActivity_ViewBinding(final MessageCenterActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable lookup. It lets one findRequiredView call serve
    // both the field cast and the listener.
    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not a TopBar. The quoted
    // text is used only in that error message.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.mTopBar, "field 'mTopBar'", TopBar.class);
    view = Utils.findRequiredView(source, R.id.msg_zixun_msg, "field 'llZixun' and method 'showZixun'");
    // castView re-checks the view already found and fails if it is not a LinearLayout. No second
    // lookup is made.
    target.llZixun = Utils.castView(view, R.id.msg_zixun_msg, "field 'llZixun'", LinearLayout.class);
    msgZixunMsgView = view;
    // The debouncing listener drops repeat clicks that arrive before the main thread re-enables
    // clicks, so a quick double tap calls showZixun once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showZixun();
      }
    });
    view = Utils.findRequiredView(source, R.id.msg_famliy_msg, "field 'llFamliy' and method 'enterHomeChat'");
    target.llFamliy = Utils.castView(view, R.id.msg_famliy_msg, "field 'llFamliy'", LinearLayout.class);
    msgFamliyMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.enterHomeChat();
      }
    });
    // Badge text views are bound as fields only and get no click handling.
    target.tvZixunPoint = Utils.findRequiredViewAsType(source, R.id.tv_zixun_point, "field 'tvZixunPoint'", TextView.class);
    target.tvSystemPoint = Utils.findRequiredViewAsType(source, R.id.tv_system_point, "field 'tvSystemPoint'", TextView.class);
    target.tvFamilyPoint = Utils.findRequiredViewAsType(source, R.id.tv_famliy_point, "field 'tvFamilyPoint'", TextView.class);
    target.tvJigouPoint = Utils.findRequiredViewAsType(source, R.id.tv_jigou_point, "field 'tvJigouPoint'", TextView.class);
    target.tvBangzhuPoint = Utils.findRequiredViewAsType(source, R.id.tv_point_bangzhu, "field 'tvBangzhuPoint'", TextView.class);
    target.tvJyrjPoint = Utils.findRequiredViewAsType(source, R.id.tv_point_jyrj, "field 'tvJyrjPoint'", TextView.class);
    target.tvSaidianPoint = Utils.findRequiredViewAsType(source, R.id.tv_saidian_point, "field 'tvSaidianPoint'", TextView.class);
    target.tvVVVideoPoint = Utils.findRequiredViewAsType(source, R.id.tv_vvvideo_point, "field 'tvVVVideoPoint'", TextView.class);
    target.tvOnlinePoint = Utils.findRequiredViewAsType(source, R.id.tv_online_point, "field 'tvOnlinePoint'", TextView.class);
    target.tvFmktPoint = Utils.findRequiredViewAsType(source, R.id.tv_fmkt_point, "field 'tvFmktPoint'", TextView.class);
    // From here on, the views are bound only for their clicks and are not stored on the activity.
    // The message string names just the method, for error reporting.
    view = Utils.findRequiredView(source, R.id.msg_view_bill, "method 'showAccountDetail'");
    msgViewBillView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showAccountDetail();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_system_message, "method 'showSystemNotice'");
    llSystemMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showSystemNotice();
      }
    });
    view = Utils.findRequiredView(source, R.id.msg_saidian, "method 'showZhiyisaidian'");
    msgSaidianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showZhiyisaidian();
      }
    });
    view = Utils.findRequiredView(source, R.id.msg_jigou, "method 'showJigou'");
    msgJigouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showJigou();
      }
    });
    view = Utils.findRequiredView(source, R.id.msg_new_teacher, "method 'showTeacher'");
    msgNewTeacherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showTeacher();
      }
    });
    view = Utils.findRequiredView(source, R.id.msg_fmkt_msg, "method 'showFmkt'");
    msgFmktMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showFmkt();
      }
    });
    view = Utils.findRequiredView(source, R.id.msg_vvsp, "method 'showVvShipin'");
    msgVvspView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showVvShipin();
      }
    });
    view = Utils.findRequiredView(source, R.id.msg_hbhz, "method 'showHubanghuzhu'");
    msgHbhzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showHubanghuzhu();
      }
    });
    view = Utils.findRequiredView(source, R.id.msg_jyri, "method 'showJyrj'");
    msgJyriView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showJyrj();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageCenterActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled first so that the binding counts as cleared even while the rest of the
    // teardown runs.
    this.target = null;

    // Drops the activity's references to the views it was given.
    target.mTopBar = null;
    target.llZixun = null;
    target.llFamliy = null;
    target.tvZixunPoint = null;
    target.tvSystemPoint = null;
    target.tvFamilyPoint = null;
    target.tvJigouPoint = null;
    target.tvBangzhuPoint = null;
    target.tvJyrjPoint = null;
    target.tvSaidianPoint = null;
    target.tvVVVideoPoint = null;
    target.tvOnlinePoint = null;
    target.tvFmktPoint = null;

    // Each anonymous listener captured the target, so removing it stops clicks after unbind from
    // calling back into the activity.
    msgZixunMsgView.setOnClickListener(null);
    msgZixunMsgView = null;
    msgFamliyMsgView.setOnClickListener(null);
    msgFamliyMsgView = null;
    msgViewBillView.setOnClickListener(null);
    msgViewBillView = null;
    llSystemMessageView.setOnClickListener(null);
    llSystemMessageView = null;
    msgSaidianView.setOnClickListener(null);
    msgSaidianView = null;
    msgJigouView.setOnClickListener(null);
    msgJigouView = null;
    msgNewTeacherView.setOnClickListener(null);
    msgNewTeacherView = null;
    msgFmktMsgView.setOnClickListener(null);
    msgFmktMsgView = null;
    msgVvspView.setOnClickListener(null);
    msgVvspView = null;
    msgHbhzView.setOnClickListener(null);
    msgHbhzView = null;
    msgJyriView.setOnClickListener(null);
    msgJyriView = null;
  }
}
