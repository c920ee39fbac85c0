/*
 * Binds NewServiceFragment's @BindView fields to the views of its inflated layout and clears them
 * again. The constructor looks each view up by id and casts it to the field's type; unbind nulls
 * every field and may run only once per binding.
 */
package com.selvobex.jiaoyu.ui.main.fragment.fujin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvobex.jiaoyu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class NewServiceFragment_ViewBinding implements Unbinder {
  private NewServiceFragment target;

  @UiThread
  public NewServiceFragment_ViewBinding(NewServiceFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // description string names the field in that error.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.zxds = Utils.findRequiredViewAsType(source, R.id.zxds, "field 'zxds'", ImageView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.mRadio1 = Utils.findRequiredViewAsType(source, R.id.mRadio1, "field 'mRadio1'", RadioButton.class);
    target.mRadio2 = Utils.findRequiredViewAsType(source, R.id.mRadio2, "field 'mRadio2'", RadioButton.class);
    target.mRadio3 = Utils.findRequiredViewAsType(source, R.id.mRadio3, "field 'mRadio3'", RadioButton.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.mTabLayout, "field 'mTabLayout'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewServiceFragment target = this.target;
    // A second unbind finds target already cleared and throws instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first is what makes any later call hit the check above.
    this.target = null;

    target.recycler = null;
    target.mSmartRefreshLayout = null;
    target.zxds = null;
    target.banner = null;
    target.mRadio1 = null;
    target.mRadio2 = null;
    target.mRadio3 = null;
    target.mTabLayout = null;
  }
}
