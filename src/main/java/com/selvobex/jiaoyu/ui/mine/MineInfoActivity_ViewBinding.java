/*
 * Connects MineInfoActivity's annotated fields to views found under a root view and routes clicks
 * from six views to onViewClicked. The constructor looks up each view by id, casts it to the
 * field's type and keeps the clickable ones in extra fields. Later, unbind nulls every field and
 * detaches those listeners, so it must follow construction and can run only once.
 */
package com.selvobex.jiaoyu.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.widget.TopBar;

public class MineInfoActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here marks the bindings as already released.
   */
  private MineInfoActivity target;

  /**
   * Each of these six fields holds one view that received a click listener, kept so unbind can
   * remove that listener later.
   */
  private View view2131296456;

  private View view2131296484;

  private View view2131296485;

  private View view2131296486;

  private View view2131296490;

  private View view2131296491;

  @UiThread
  public MineInfoActivity_ViewBinding(MineInfoActivity target) {
    // Uses the window's decor view as the root, so every id in the activity's content view can be
    // found; the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineInfoActivity_ViewBinding(final MineInfoActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field in the error that is raised if the id is missing or
    // the view has the wrong type.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", TopBar.class);
    target.headImg = Utils.findRequiredViewAsType(source, R.id.headImg, "field 'headImg'", ImageView.class);
    // For clickable views, the lookup and the cast are separate steps, so the same View object is
    // both assigned to the field and given the listener.
    view = Utils.findRequiredView(source, R.id.changeHeadImg, "field 'changeHeadImg' and method 'onViewClicked'");
    target.changeHeadImg = Utils.castView(view, R.id.changeHeadImg, "field 'changeHeadImg'", LinearLayout.class);
    view2131296485 = view;
    // The debouncing listener drops repeat clicks that arrive before the previous one has finished
    // dispatching, then passes the view to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.phoneNum = Utils.findRequiredViewAsType(source, R.id.phoneNum, "field 'phoneNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.changePhone, "field 'changePhone' and method 'onViewClicked'");
    target.changePhone = Utils.castView(view, R.id.changePhone, "field 'changePhone'", LinearLayout.class);
    view2131296490 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.nickName = Utils.findRequiredViewAsType(source, R.id.nickName, "field 'nickName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.changeNickName, "field 'changeNickName' and method 'onViewClicked'");
    target.changeNickName = Utils.castView(view, R.id.changeNickName, "field 'changeNickName'", LinearLayout.class);
    view2131296486 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.sex = Utils.findRequiredViewAsType(source, R.id.sex, "field 'sex'", TextView.class);
    target.nickname1 = Utils.findRequiredViewAsType(source, R.id.nickname1, "field 'nickname1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.changeSex, "field 'changeSex' and method 'onViewClicked'");
    target.changeSex = Utils.castView(view, R.id.changeSex, "field 'changeSex'", LinearLayout.class);
    view2131296491 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.birthday = Utils.findRequiredViewAsType(source, R.id.birthday, "field 'birthday'", TextView.class);
    target.otder_title = Utils.findRequiredViewAsType(source, R.id.otder_title, "field 'otder_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.button, "field 'button' and method 'onViewClicked'");
    target.button = Utils.castView(view, R.id.button, "field 'button'", TextView.class);
    view2131296456 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.changeBirthday, "field 'changeBirthday' and method 'onViewClicked'");
    target.changeBirthday = Utils.castView(view, R.id.changeBirthday, "field 'changeBirthday'", LinearLayout.class);
    view2131296484 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a plain View with no listener here; its click handler is set in initView.
    target.layout_info_other = Utils.findRequiredView(source, R.id.layout_info_other, "field 'layout_info_other'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MineInfoActivity target = this.target;
    // A second call to unbind fails here instead of dereferencing cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later call hits the guard above.
    this.target = null;

    target.topBar = null;
    target.headImg = null;
    target.changeHeadImg = null;
    target.phoneNum = null;
    target.changePhone = null;
    target.nickName = null;
    target.changeNickName = null;
    target.sex = null;
    target.nickname1 = null;
    target.changeSex = null;
    target.birthday = null;
    target.otder_title = null;
    target.button = null;
    target.changeBirthday = null;
    target.layout_info_other = null;

    // Removing the listeners stops these views from holding the activity through the anonymous
    // listener instances.
    view2131296485.setOnClickListener(null);
    view2131296485 = null;
    view2131296490.setOnClickListener(null);
    view2131296490 = null;
    view2131296486.setOnClickListener(null);
    view2131296486 = null;
    view2131296491.setOnClickListener(null);
    view2131296491 = null;
    view2131296456.setOnClickListener(null);
    view2131296456 = null;
    view2131296484.setOnClickListener(null);
    view2131296484 = null;
  }
}
