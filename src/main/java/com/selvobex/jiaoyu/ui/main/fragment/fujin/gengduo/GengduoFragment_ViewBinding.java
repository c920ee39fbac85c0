/*
 * ButterKnife binding for GengduoFragment: the constructor finds btn_qgg in the fragment's view,
 * stores it in btnQgg and forwards its clicks to onViewClicked, and unbind undoes both, leaving
 * the fragment's button field null.
 */
package com.selvobex.jiaoyu.ui.main.fragment.fujin.gengduo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvobex.jiaoyu.R;

public class GengduoFragment_ViewBinding implements Unbinder {
  private GengduoFragment target;

  private View btnQggView;

  @UiThread
  public GengduoFragment_ViewBinding(final GengduoFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no btn_qgg view, so a missing or renamed id fails
    // at bind time.
    view = Utils.findRequiredView(source, R.id.btn_qgg, "field 'btnQgg' and method 'onViewClicked'");
    target.btnQgg = Utils.castView(view, R.id.btn_qgg, "field 'btnQgg'", Button.class);
    btnQggView = view;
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
    GengduoFragment target = this.target;
    // Because target is cleared on the first call, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnQgg = null;

    btnQggView.setOnClickListener(null);
    btnQggView = null;
  }
}
