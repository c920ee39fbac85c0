/*
 * Connects JiGouInfoDetailActivity's annotated fields to the views in its layout and sends clicks
 * to its onViewClicked. The constructor looks up each id under a root view, casts it, and assigns
 * it into the activity. For each click id it also keeps the view and attaches a debouncing
 * listener that forwards the view to onViewClicked. unbind reverses this: it nulls the activity's
 * fields and removes the kept listeners. Calling it a second time throws.
 */
package com.selvobex.jiaoyu.ui.main_new.jigou;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.widget.TopBar;

public class JiGouInfoDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null value means the bindings were already
   * removed, which unbind checks first.
   */
  private JiGouInfoDetailActivity target;

  /**
   * Views that have click listeners are kept here, so unbind can detach them after the activity's
   * fields have been set to null.
   */
  private View mSubmitApplicationView;

  private View inputJGAgeView;

  private View inputJGGuiMoView;

  private View mAgreementView;

  private View checkBoxView;

  private View typeSelect1View;

  private View typeSelect2View;

  private View typeSelect3View;

  /**
   * Uses the window's decor view as the lookup root. It must therefore run after the content view
   * is set, or the required lookups fail and throw.
   */
  @UiThread
  public JiGouInfoDetailActivity_ViewBinding(JiGouInfoDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JiGouInfoDetailActivity_ViewBinding(final JiGouInfoDetailActivity target, View source) {
    this.target = target;

    View view;
    // Finds the view by id and casts it to the field type. The quoted description is only used in
    // the error thrown when the view is missing or has the wrong type.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.mTopBar, "field 'mTopBar'", TopBar.class);
    target.mAgencyLinearLayout = Utils.findRequiredViewAsType(source, R.id.mAgencyLinearLayout, "field 'mAgencyLinearLayout'", LinearLayout.class);
    target.mImageRecyclerView = Utils.findRequiredViewAsType(source, R.id.mImageRecyclerView, "field 'mImageRecyclerView'", RecyclerView.class);
    target.mBottomLinearLayout = Utils.findRequiredViewAsType(source, R.id.mBottomLinearLayout, "field 'mBottomLinearLayout'", LinearLayout.class);
    // Clickable views are found and cast in separate steps, so the uncast view can be kept and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.mSubmitApplication, "field 'mSubmitApplication' and method 'onViewClicked'");
    target.mSubmitApplication = Utils.castView(view, R.id.mSubmitApplication, "field 'mSubmitApplication'", TextView.class);
    mSubmitApplicationView = view;
    // ButterKnife's debouncing listener ignores further clicks on debounced views until the main
    // thread has processed the current one, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.inputJGName = Utils.findRequiredViewAsType(source, R.id.inputJGName, "field 'inputJGName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.inputJGAge, "field 'inputJGAge' and method 'onViewClicked'");
    target.inputJGAge = Utils.castView(view, R.id.inputJGAge, "field 'inputJGAge'", TextView.class);
    inputJGAgeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.inputJGGuiMo, "field 'inputJGGuiMo' and method 'onViewClicked'");
    target.inputJGGuiMo = Utils.castView(view, R.id.inputJGGuiMo, "field 'inputJGGuiMo'", TextView.class);
    inputJGGuiMoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.inputJGAddress = Utils.findRequiredViewAsType(source, R.id.inputJGAddress, "field 'inputJGAddress'", EditText.class);
    target.inputJGPhone = Utils.findRequiredViewAsType(source, R.id.inputJGPhone, "field 'inputJGPhone'", EditText.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.mAgreement, "field 'mAgreement' and method 'onViewClicked'");
    target.mAgreement = Utils.castView(view, R.id.mAgreement, "field 'mAgreement'", TextView.class);
    mAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkBox, "field 'checkBox' and method 'onViewClicked'");
    target.checkBox = Utils.castView(view, R.id.checkBox, "field 'checkBox'", LinearLayout.class);
    checkBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.typeSelect1, "field 'typeSelect1' and method 'onViewClicked'");
    target.typeSelect1 = Utils.castView(view, R.id.typeSelect1, "field 'typeSelect1'", LinearLayout.class);
    typeSelect1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.typeSelect2, "field 'typeSelect2' and method 'onViewClicked'");
    target.typeSelect2 = Utils.castView(view, R.id.typeSelect2, "field 'typeSelect2'", LinearLayout.class);
    typeSelect2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.typeSelect3, "field 'typeSelect3' and method 'onViewClicked'");
    target.typeSelect3 = Utils.castView(view, R.id.typeSelect3, "field 'typeSelect3'", LinearLayout.class);
    typeSelect3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.typeSelect1Img = Utils.findRequiredViewAsType(source, R.id.typeSelect1Img, "field 'typeSelect1Img'", ImageView.class);
    target.typeSelect2Img = Utils.findRequiredViewAsType(source, R.id.typeSelect2Img, "field 'typeSelect2Img'", ImageView.class);
    target.typeSelect3Img = Utils.findRequiredViewAsType(source, R.id.typeSelect3Img, "field 'typeSelect3Img'", ImageView.class);
    target.inputJGPxfw = Utils.findRequiredViewAsType(source, R.id.inputJGPxfw, "field 'inputJGPxfw'", EditText.class);
    target.inputJiGouDesc = Utils.findRequiredViewAsType(source, R.id.inputJiGouDesc, "field 'inputJiGouDesc'", EditText.class);
    // Bound as a plain View with no cast, because the activity only changes its visibility.
    target.img_photo_layout = Utils.findRequiredView(source, R.id.img_photo_layout, "field 'img_photo_layout'");
  }

  /**
   * Copies and clears target first, so a repeated call fails on the null check instead of touching
   * views a second time.
   */
  @Override
  @CallSuper
  public void unbind() {
    JiGouInfoDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.mAgencyLinearLayout = null;
    target.mImageRecyclerView = null;
    target.mBottomLinearLayout = null;
    target.mSubmitApplication = null;
    target.inputJGName = null;
    target.inputJGAge = null;
    target.inputJGGuiMo = null;
    target.inputJGAddress = null;
    target.inputJGPhone = null;
    target.img = null;
    target.mAgreement = null;
    target.checkBox = null;
    target.typeSelect1 = null;
    target.typeSelect2 = null;
    target.typeSelect3 = null;
    target.typeSelect1Img = null;
    target.typeSelect2Img = null;
    target.typeSelect3Img = null;
    target.inputJGPxfw = null;
    target.inputJiGouDesc = null;
    target.img_photo_layout = null;

    // Removing each listener drops the anonymous class's reference to the activity, so the views
    // no longer keep it reachable.
    mSubmitApplicationView.setOnClickListener(null);
    mSubmitApplicationView = null;
    inputJGAgeView.setOnClickListener(null);
    inputJGAgeView = null;
    inputJGGuiMoView.setOnClickListener(null);
    inputJGGuiMoView = null;
    mAgreementView.setOnClickListener(null);
    mAgreementView = null;
    checkBoxView.setOnClickListener(null);
    checkBoxView = null;
    typeSelect1View.setOnClickListener(null);
    typeSelect1View = null;
    typeSelect2View.setOnClickListener(null);
    typeSelect2View = null;
    typeSelect3View.setOnClickListener(null);
    typeSelect3View = null;
  }
}
