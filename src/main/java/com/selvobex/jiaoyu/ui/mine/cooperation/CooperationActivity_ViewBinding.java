/*
 * Binds the views of CooperationActivity's window into that activity's fields and attaches
 * debounced click listeners to eight of them, each forwarding the tapped view to
 * target.onViewClicked. All lookups run once in the constructor and fail fast if a required id is
 * missing or has the wrong type. The tapped views are also kept in this object's own fields,
 * because unbind nulls the activity's fields first and still needs those views to detach their
 * listeners. unbind may run only once; a second call throws.
 */
package com.selvobex.jiaoyu.ui.mine.cooperation;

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

public class CooperationActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity, set in the constructor and nulled by unbind; a null value here marks the
   * bindings as already cleared.
   */
  private CooperationActivity target;

  /**
   * References to each clickable view are held here rather than read back from the activity, so
   * unbind can still reach them after the activity's fields are set to null.
   */
  private View mSubmitApplicationView;

  private View mInputJGAgeView;

  private View mInputJGGuiMoView;

  private View mAgreementView;

  private View mCheckBoxView;

  private View mTypeSelect1View;

  private View mTypeSelect2View;

  private View mTypeSelect3View;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * window; the content view must already be set, or the first required lookup fails.
   */
  @UiThread
  public CooperationActivity_ViewBinding(CooperationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequired lookup throws IllegalStateException when its id is absent, and each cast
   * throws when the view is not the named class; the quoted description text only feeds those
   * error messages.
   */
  @UiThread
  public CooperationActivity_ViewBinding(final CooperationActivity target, View source) {
    this.target = target;

    View view;
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.mTopBar, "field 'mTopBar'", TopBar.class);
    target.mAgencyLinearLayout = Utils.findRequiredViewAsType(source, R.id.mAgencyLinearLayout, "field 'mAgencyLinearLayout'", LinearLayout.class);
    target.mImageRecyclerView = Utils.findRequiredViewAsType(source, R.id.mImageRecyclerView, "field 'mImageRecyclerView'", RecyclerView.class);
    target.mImageRecyclerView1 = Utils.findRequiredViewAsType(source, R.id.mImageRecyclerView1, "field 'mImageRecyclerView1'", RecyclerView.class);
    target.mBottomLinearLayout = Utils.findRequiredViewAsType(source, R.id.mBottomLinearLayout, "field 'mBottomLinearLayout'", LinearLayout.class);
    // Clickable views are fetched as plain View and cast afterwards, because the uncast view is
    // needed both for the listener and for the field kept for unbind.
    view = Utils.findRequiredView(source, R.id.mSubmitApplication, "field 'mSubmitApplication' and method 'onViewClicked'");
    target.mSubmitApplication = Utils.castView(view, R.id.mSubmitApplication, "field 'mSubmitApplication'", TextView.class);
    mSubmitApplicationView = view;
    // The debounced listener ignores a second tap that arrives before the first has been handled,
    // so a quick double tap on submit calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All eight listeners call the same method, so the activity can tell the sources apart
        // only through v, for example by its id.
        target.onViewClicked(v);
      }
    });
    target.inputJGName = Utils.findRequiredViewAsType(source, R.id.inputJGName, "field 'inputJGName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.inputJGAge, "field 'inputJGAge' and method 'onViewClicked'");
    target.inputJGAge = Utils.castView(view, R.id.inputJGAge, "field 'inputJGAge'", TextView.class);
    mInputJGAgeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.inputJGGuiMo, "field 'inputJGGuiMo' and method 'onViewClicked'");
    target.inputJGGuiMo = Utils.castView(view, R.id.inputJGGuiMo, "field 'inputJGGuiMo'", TextView.class);
    mInputJGGuiMoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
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
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkBox, "field 'checkBox' and method 'onViewClicked'");
    // checkBox is bound as a LinearLayout, so this view holds no checked state; a tap only reaches
    // onViewClicked.
    target.checkBox = Utils.castView(view, R.id.checkBox, "field 'checkBox'", LinearLayout.class);
    mCheckBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.typeSelect1, "field 'typeSelect1' and method 'onViewClicked'");
    target.typeSelect1 = Utils.castView(view, R.id.typeSelect1, "field 'typeSelect1'", LinearLayout.class);
    mTypeSelect1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.typeSelect2, "field 'typeSelect2' and method 'onViewClicked'");
    target.typeSelect2 = Utils.castView(view, R.id.typeSelect2, "field 'typeSelect2'", LinearLayout.class);
    mTypeSelect2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.typeSelect3, "field 'typeSelect3' and method 'onViewClicked'");
    target.typeSelect3 = Utils.castView(view, R.id.typeSelect3, "field 'typeSelect3'", LinearLayout.class);
    mTypeSelect3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These three images get no listener; only typeSelect1 to typeSelect3 above forward clicks.
    target.typeSelect1Img = Utils.findRequiredViewAsType(source, R.id.typeSelect1Img, "field 'typeSelect1Img'", ImageView.class);
    target.typeSelect2Img = Utils.findRequiredViewAsType(source, R.id.typeSelect2Img, "field 'typeSelect2Img'", ImageView.class);
    target.typeSelect3Img = Utils.findRequiredViewAsType(source, R.id.typeSelect3Img, "field 'typeSelect3Img'", ImageView.class);
    target.inputJGPxfw = Utils.findRequiredViewAsType(source, R.id.inputJGPxfw, "field 'inputJGPxfw'", EditText.class);
    target.inputJiGouDesc = Utils.findRequiredViewAsType(source, R.id.inputJiGouDesc, "field 'inputJiGouDesc'", EditText.class);
  }

  /**
   * Clears in a fixed order: the guard and the target reset run first, so a repeated call throws
   * before touching any field; then the activity's view fields; then each stored listener.
   */
  @Override
  @CallSuper
  public void unbind() {
    CooperationActivity target = this.target;
    // For example, when unbind is called twice, the first call sets this.target to null, so the
    // second finds null here and throws instead of detaching the listeners again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.mAgencyLinearLayout = null;
    target.mImageRecyclerView = null;
    target.mImageRecyclerView1 = null;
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

    // Each anonymous listener captured the final target parameter, so removing it from the view
    // drops the view's reference to the activity through that listener.
    mSubmitApplicationView.setOnClickListener(null);
    mSubmitApplicationView = null;
    mInputJGAgeView.setOnClickListener(null);
    mInputJGAgeView = null;
    mInputJGGuiMoView.setOnClickListener(null);
    mInputJGGuiMoView = null;
    mAgreementView.setOnClickListener(null);
    mAgreementView = null;
    mCheckBoxView.setOnClickListener(null);
    mCheckBoxView = null;
    mTypeSelect1View.setOnClickListener(null);
    mTypeSelect1View = null;
    mTypeSelect2View.setOnClickListener(null);
    mTypeSelect2View = null;
    mTypeSelect3View.setOnClickListener(null);
    mTypeSelect3View = null;
  }
}
