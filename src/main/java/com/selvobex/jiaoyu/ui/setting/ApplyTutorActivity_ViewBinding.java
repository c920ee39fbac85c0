/*
 * Connects ApplyTutorActivity's view fields to the views in its layout and routes taps on eight of
 * them to the activity's single onViewClicked(View) method. The constructor looks up each id under
 * a source view, casts the view to the field's type and stores it on the target. Clickable views
 * also get a debouncing listener and are kept in this object's own fields. unbind() reverses both
 * steps and can run only once, because it clears the target reference it needs on the first call.
 */
package com.selvobex.jiaoyu.ui.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.widget.TopBar;

public class ApplyTutorActivity_ViewBinding implements Unbinder {
  private ApplyTutorActivity target;

  /**
   * The eight View fields here hold the clickable views apart from the activity's fields, so
   * unbind() can still reach them to remove listeners after it has nulled the target's references.
   */
  private View inputTeachAgeClick;

  private View sumbitClick;

  private View clickTiaoKuanClick;

  private View checkBoxClick;

  private View typeSelect1Click;

  private View typeSelect2Click;

  private View typeSelect3Click;

  private View layoutFieldClick;

  @UiThread
  public ApplyTutorActivity_ViewBinding(ApplyTutorActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs; otherwise the required lookups find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyTutorActivity_ViewBinding(final ApplyTutorActivity target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener, so each listener goes on the
    // view found just before it.
    View view;
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", TopBar.class);
    target.inputSchool = Utils.findRequiredViewAsType(source, R.id.inputSchool, "field 'inputSchool'", EditText.class);
    target.inputMajor = Utils.findRequiredViewAsType(source, R.id.inputMajor, "field 'inputMajor'", EditText.class);
    // findRequiredView throws if the id is not in the layout, and castView throws if the found
    // view is not a TextView; the description strings become part of those messages.
    view = Utils.findRequiredView(source, R.id.inputTeachAge, "field 'inputTeachAge' and method 'onViewClicked'");
    target.inputTeachAge = Utils.castView(view, R.id.inputTeachAge, "field 'inputTeachAge'", TextView.class);
    inputTeachAgeClick = view;
    // The debouncing listener drops taps that arrive while an earlier one is still pending. Every
    // listener here passes the tapped view to the same onViewClicked, which must tell them apart
    // by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.inputField = Utils.findRequiredViewAsType(source, R.id.inputField, "field 'inputField'", TextView.class);
    target.inputIntroduce = Utils.findRequiredViewAsType(source, R.id.inputIntroduce, "field 'inputIntroduce'", EditText.class);
    view = Utils.findRequiredView(source, R.id.sumbit, "field 'sumbit' and method 'onViewClicked'");
    target.sumbit = Utils.castView(view, R.id.sumbit, "field 'sumbit'", Button.class);
    sumbitClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mImageRecyclerView = Utils.findRequiredViewAsType(source, R.id.mImageRecyclerView, "field 'mImageRecyclerView'", RecyclerView.class);
    target.mImageRecyclerView2 = Utils.findRequiredViewAsType(source, R.id.mImageRecyclerView2, "field 'mImageRecyclerView2'", RecyclerView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.clickTiaoKuan, "field 'clickTiaoKuan' and method 'onViewClicked'");
    target.clickTiaoKuan = Utils.castView(view, R.id.clickTiaoKuan, "field 'clickTiaoKuan'", TextView.class);
    clickTiaoKuanClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkBox, "field 'checkBox' and method 'onViewClicked'");
    // checkBox is cast to LinearLayout, so a layout that puts the checkBox id on any other view
    // type fails here.
    target.checkBox = Utils.castView(view, R.id.checkBox, "field 'checkBox'", LinearLayout.class);
    checkBoxClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.radio1 = Utils.findRequiredViewAsType(source, R.id.radio1, "field 'radio1'", RadioButton.class);
    target.radio2 = Utils.findRequiredViewAsType(source, R.id.radio2, "field 'radio2'", RadioButton.class);
    target.group = Utils.findRequiredViewAsType(source, R.id.group, "field 'group'", RadioGroup.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.typeSelect1, "field 'typeSelect1' and method 'onViewClicked'");
    target.typeSelect1 = Utils.castView(view, R.id.typeSelect1, "field 'typeSelect1'", LinearLayout.class);
    typeSelect1Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.typeSelect2, "field 'typeSelect2' and method 'onViewClicked'");
    target.typeSelect2 = Utils.castView(view, R.id.typeSelect2, "field 'typeSelect2'", LinearLayout.class);
    typeSelect2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.typeSelect3, "field 'typeSelect3' and method 'onViewClicked'");
    target.typeSelect3 = Utils.castView(view, R.id.typeSelect3, "field 'typeSelect3'", LinearLayout.class);
    typeSelect3Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.typeSelect1Img = Utils.findRequiredViewAsType(source, R.id.typeSelect1Img, "field 'typeSelect1Img'", ImageView.class);
    target.typeSelect2Img = Utils.findRequiredViewAsType(source, R.id.typeSelect2Img, "field 'typeSelect2Img'", ImageView.class);
    target.typeSelect3Img = Utils.findRequiredViewAsType(source, R.id.typeSelect3Img, "field 'typeSelect3Img'", ImageView.class);
    target.mApplyTip = Utils.findRequiredViewAsType(source, R.id.mApplyTip, "field 'mApplyTip'", TextView.class);
    // layout_age is looked up with no cast and no listener, so the field accepts whatever View
    // type the layout uses.
    target.layout_age = Utils.findRequiredView(source, R.id.layout_age, "field 'layout_age'");
    // layout_field is also kept as a plain View, but unlike layout_age it is clickable and shares
    // onViewClicked with the other seven.
    view = Utils.findRequiredView(source, R.id.layout_field, "field 'layout_field' and method 'onViewClicked'");
    target.layout_field = view;
    layoutFieldClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying the target to a local and clearing the field first makes a second unbind() fail fast
    // with IllegalStateException instead of repeating the work.
    ApplyTutorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field drops the activity's view references, so any activity code that
    // reads these fields afterwards gets null.
    target.topBar = null;
    target.inputSchool = null;
    target.inputMajor = null;
    target.inputTeachAge = null;
    target.inputField = null;
    target.inputIntroduce = null;
    target.sumbit = null;
    target.mImageRecyclerView = null;
    target.mImageRecyclerView2 = null;
    target.img = null;
    target.clickTiaoKuan = null;
    target.checkBox = null;
    target.radio1 = null;
    target.radio2 = null;
    target.group = null;
    target.tv1 = null;
    target.tv2 = null;
    target.typeSelect1 = null;
    target.typeSelect2 = null;
    target.typeSelect3 = null;
    target.typeSelect1Img = null;
    target.typeSelect2Img = null;
    target.typeSelect3Img = null;
    target.mApplyTip = null;
    target.layout_age = null;
    target.layout_field = null;
    target.recycler = null;
    target.etAddress = null;

    // Listeners are removed through the fields stored at bind time, because the target's copies
    // were nulled above. Each listener holds the target, so removing it also drops that reference
    // from the views.
    inputTeachAgeClick.setOnClickListener(null);
    inputTeachAgeClick = null;
    sumbitClick.setOnClickListener(null);
    sumbitClick = null;
    clickTiaoKuanClick.setOnClickListener(null);
    clickTiaoKuanClick = null;
    checkBoxClick.setOnClickListener(null);
    checkBoxClick = null;
    typeSelect1Click.setOnClickListener(null);
    typeSelect1Click = null;
    typeSelect2Click.setOnClickListener(null);
    typeSelect2Click = null;
    typeSelect3Click.setOnClickListener(null);
    typeSelect3Click = null;
    layoutFieldClick.setOnClickListener(null);
    layoutFieldClick = null;
  }
}
