/*
 * Generated ButterKnife binding that looks up each view `ReleaseContestActivity` needs by resource
 * id. It stores those views in the activity's fields and routes clicks on seven of them to its
 * `onViewClicked`. The constructor does all the wiring in one pass, and `unbind` reverses it. The
 * binding must be created once on the UI thread and unbound at most once, since a second `unbind`
 * throws.
 */
package com.selvobex.jiaoyu.ui.main.fragment.find.zhiyi.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatCheckedTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.widget.TopBar;

public class ReleaseContestActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bound views; `unbind` sets it to null and treats null as already
   * unbound.
   */
  private ReleaseContestActivity target;

  /**
   * This and the six `view*` fields below hold the clickable views themselves, so `unbind` can
   * detach their listeners after the activity's own fields are cleared.
   */
  private View viewSubmit;

  private View viewEndTime;

  private View viewSportsRadioButton;

  private View viewArtRadioButton;

  private View viewCultureRadioButton;

  private View viewCheckedTextViewVideo;

  private View viewCheckedTextViewLive;

  /**
   * Binds against the window's decor view, so every id must exist somewhere in the activity's
   * inflated layout by the time this runs.
   */
  @UiThread
  public ReleaseContestActivity_ViewBinding(ReleaseContestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each `findRequired*` call throws if its id is missing from `source` or has the wrong type, and
   * its description string names the field in that error. Binding either completes for all sixteen
   * fields or fails partway with no listeners rolled back.
   */
  @UiThread
  public ReleaseContestActivity_ViewBinding(final ReleaseContestActivity target, View source) {
    this.target = target;

    View view;
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.mTopBar, "field 'mTopBar'", TopBar.class);
    target.mVideoTitle = Utils.findRequiredViewAsType(source, R.id.mVideoTitle, "field 'mVideoTitle'", EditText.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.mContent, "field 'mContent'", EditText.class);
    target.mLocation = Utils.findRequiredViewAsType(source, R.id.mLocation, "field 'mLocation'", EditText.class);
    target.mImageRecyclerView = Utils.findRequiredViewAsType(source, R.id.mImageRecyclerView, "field 'mImageRecyclerView'", RecyclerView.class);
    target.mVideoRecyclerView = Utils.findRequiredViewAsType(source, R.id.mVideoRecyclerView, "field 'mVideoRecyclerView'", RecyclerView.class);
    // Clickable views are fetched untyped first, so the same reference can be cast into the field
    // and also stored for listener removal.
    view = Utils.findRequiredView(source, R.id.mSubmit, "field 'mSubmit' and method 'onViewClicked'");
    target.mSubmit = Utils.castView(view, R.id.mSubmit, "field 'mSubmit'", TextView.class);
    viewSubmit = view;
    // `DebouncingOnClickListener` filters rapid repeat clicks before calling `doClick`. The
    // activity tells the sources apart by `v.getId()` in `onViewClicked`.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mEndTime, "field 'mEndTime' and method 'onViewClicked'");
    target.mEndTime = Utils.castView(view, R.id.mEndTime, "field 'mEndTime'", TextView.class);
    viewEndTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Plain text input; it gets no click handler, so it is not tracked for unbinding.
    target.mDetails = Utils.findRequiredViewAsType(source, R.id.mDetails, "field 'mDetails'", EditText.class);
    view = Utils.findRequiredView(source, R.id.mSportsRadioButton, "field 'mSportsRadioButton' and method 'onViewClicked'");
    target.mSportsRadioButton = Utils.castView(view, R.id.mSportsRadioButton, "field 'mSportsRadioButton'", RadioButton.class);
    viewSportsRadioButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mArtRadioButton, "field 'mArtRadioButton' and method 'onViewClicked'");
    target.mArtRadioButton = Utils.castView(view, R.id.mArtRadioButton, "field 'mArtRadioButton'", RadioButton.class);
    viewArtRadioButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mCultureRadioButton, "field 'mCultureRadioButton' and method 'onViewClicked'");
    target.mCultureRadioButton = Utils.castView(view, R.id.mCultureRadioButton, "field 'mCultureRadioButton'", RadioButton.class);
    viewCultureRadioButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Container view bound only for the activity's own use; it has no listener here.
    target.mPersonalLinearLayout = Utils.findRequiredViewAsType(source, R.id.mPersonalLinearLayout, "field 'mPersonalLinearLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.mCheckedTextViewVideo, "field 'mCheckedTextViewVideo' and method 'onViewClicked'");
    target.mCheckedTextViewVideo = Utils.castView(view, R.id.mCheckedTextViewVideo, "field 'mCheckedTextViewVideo'", AppCompatCheckedTextView.class);
    viewCheckedTextViewVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mCheckedTextViewLive, "field 'mCheckedTextViewLive' and method 'onViewClicked'");
    target.mCheckedTextViewLive = Utils.castView(view, R.id.mCheckedTextViewLive, "field 'mCheckedTextViewLive'", AppCompatCheckedTextView.class);
    viewCheckedTextViewLive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Last required lookup; a missing `mLinearLayout_Video` id fails binding after every listener
    // above is already attached.
    target.mLinearLayoutVideo = Utils.findRequiredViewAsType(source, R.id.mLinearLayout_Video, "field 'mLinearLayoutVideo'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReleaseContestActivity target = this.target;
    // Guards against a double unbind: the first call nulls `target`, so a second call reaches this
    // throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so a failure below still leaves this binding marked as
    // unbound.
    this.target = null;

    target.mTopBar = null;
    target.mVideoTitle = null;
    target.mContent = null;
    target.mLocation = null;
    target.mImageRecyclerView = null;
    target.mVideoRecyclerView = null;
    target.mSubmit = null;
    target.mEndTime = null;
    target.mDetails = null;
    target.mSportsRadioButton = null;
    target.mArtRadioButton = null;
    target.mCultureRadioButton = null;
    target.mPersonalLinearLayout = null;
    target.mCheckedTextViewVideo = null;
    target.mCheckedTextViewLive = null;
    target.mLinearLayoutVideo = null;

    // Removing each listener drops the anonymous class's captured reference to the activity. This
    // lets the activity be collected even if a view outlives it.
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewEndTime.setOnClickListener(null);
    viewEndTime = null;
    viewSportsRadioButton.setOnClickListener(null);
    viewSportsRadioButton = null;
    viewArtRadioButton.setOnClickListener(null);
    viewArtRadioButton = null;
    viewCultureRadioButton.setOnClickListener(null);
    viewCultureRadioButton = null;
    viewCheckedTextViewVideo.setOnClickListener(null);
    viewCheckedTextViewVideo = null;
    viewCheckedTextViewLive.setOnClickListener(null);
    viewCheckedTextViewLive = null;
  }
}
