/*
 * Connects BindActivity's nine view fields to its layout and sends taps on the Alipay, bank card,
 * WeChat and QQ rows to onViewClicked(View). Each row view is also kept in a field of this object,
 * so unbind() can detach the listeners after clearing the activity's references. unbind() throws
 * if called a second time.
 */
package com.selvobex.jiaoyu.ui.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.widget.TopBar;

public class BindActivity_ViewBinding implements Unbinder {
  private BindActivity target;

  /**
   * Row views kept apart from the activity's fields, which unbind() uses to remove listeners.
   */
  private View rlZfbClick;

  private View rlYhkClick;

  private View rlWxClick;

  private View rlQqClick;

  @UiThread
  public BindActivity_ViewBinding(BindActivity target) {
    // Searches from the window's decor view, so the content view must be set before this runs or
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindActivity_ViewBinding(final BindActivity target, View source) {
    this.target = target;

    View view;
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", TopBar.class);
    target.tvZfbBind = Utils.findRequiredViewAsType(source, R.id.tv_zfb_bind, "field 'tvZfbBind'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_zfb, "field 'rlZfb' and method 'onViewClicked'");
    target.rlZfb = Utils.castView(view, R.id.rl_zfb, "field 'rlZfb'", RelativeLayout.class);
    rlZfbClick = view;
    // The debouncing listener passes the tapped row through, and onViewClicked switches on its id
    // to choose the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvYhkCount = Utils.findRequiredViewAsType(source, R.id.tv_yhk_count, "field 'tvYhkCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_yhk, "field 'rlYhk' and method 'onViewClicked'");
    target.rlYhk = Utils.castView(view, R.id.rl_yhk, "field 'rlYhk'", RelativeLayout.class);
    rlYhkClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvWxBind = Utils.findRequiredViewAsType(source, R.id.tv_wx_bind, "field 'tvWxBind'", TextView.class);
    // tv_qq_bind gets no listener; BindActivity changes its text to report QQ linking.
    target.tv_qq_bind = Utils.findRequiredViewAsType(source, R.id.tv_qq_bind, "field 'tv_qq_bind'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_wx, "field 'rlWx' and method 'onViewClicked'");
    target.rlWx = Utils.castView(view, R.id.rl_wx, "field 'rlWx'", RelativeLayout.class);
    rlWxClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_qq, "field 'rl_qq' and method 'onViewClicked'");
    target.rl_qq = Utils.castView(view, R.id.rl_qq, "field 'rl_qq'", RelativeLayout.class);
    rlQqClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BindActivity target = this.target;
    // Reading and clearing target before anything else makes a repeat call fail here with
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.tvZfbBind = null;
    target.rlZfb = null;
    target.tvYhkCount = null;
    target.rlYhk = null;
    target.tvWxBind = null;
    target.tv_qq_bind = null;
    target.rlWx = null;
    target.rl_qq = null;

    // Listeners are removed through the stored row views because the activity's fields are already
    // null at this point.
    rlZfbClick.setOnClickListener(null);
    rlZfbClick = null;
    rlYhkClick.setOnClickListener(null);
    rlYhkClick = null;
    rlWxClick.setOnClickListener(null);
    rlWxClick = null;
    rlQqClick.setOnClickListener(null);
    rlQqClick = null;
  }
}
