/*
 * Connects CreateFamilyActivity's view fields to views in its layout and sends invite-button
 * clicks to onViewClicked. The one-argument constructor searches the activity window's decor view.
 * Each required lookup throws if the view is missing or has the wrong type. unbind may run once:
 * it nulls the fields and detaches the click listener, and a second call throws
 * IllegalStateException.
 */
package com.selvobex.jiaoyu.ui.mine.chat.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.widget.TopBar;

public class CreateFamilyActivity_ViewBinding implements Unbinder {
  private CreateFamilyActivity target;

  /**
   * Keeps the invite button so unbind can remove its listener after the activity's field has been
   * nulled.
   */
  private View view2131297047;

  @UiThread
  public CreateFamilyActivity_ViewBinding(CreateFamilyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateFamilyActivity_ViewBinding(final CreateFamilyActivity target, View source) {
    this.target = target;

    View view;
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.mTopBar, "field 'mTopBar'", TopBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // The button is found once as a plain View, then cast for the field and reused for the
    // listener, so a single lookup serves both bindings.
    view = Utils.findRequiredView(source, R.id.mInviteButton, "field 'mInviteButton' and method 'onViewClicked'");
    target.mInviteButton = Utils.castView(view, R.id.mInviteButton, "field 'mInviteButton'", Button.class);
    view2131297047 = view;
    // DebouncingOnClickListener filters rapid repeated clicks, so a double tap does not send two
    // invites.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.mPhone, "field 'mPhone'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateFamilyActivity target = this.target;
    // Nulling target first makes the second unbind call fail here instead of touching cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.mRecyclerView = null;
    target.mInviteButton = null;
    target.mPhone = null;

    view2131297047.setOnClickListener(null);
    view2131297047 = null;
  }
}
