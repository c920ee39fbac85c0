/*
 * Binds a fragment's views by id and routes clicks on eighteen of them to the fragment's single
 * onViewClicked(View) handler; unbind later clears every field and listener set here. Four views
 * are both fields and click targets, ten are fields only, and fourteen are click targets with no
 * field. Each of the eighteen clickable views is therefore kept here so unbind can detach its
 * listener. The constructor runs once with the fragment's view, and unbind once afterwards; a
 * second unbind throws.
 */
package com.selvobex.jiaoyu.ui.main.fragment.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvobex.jiaoyu.R;
import de.hdodenhof.circleimageview.CircleImageView;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which sets it to null so a repeat call is detected.
   */
  private MineFragment target;

  /**
   * One reference per clickable view, kept only so unbind can remove its listener; the fourteen
   * listener-only views have no fragment field to reach them through.
   */
  private View viewTvName;
  private View viewTvId;
  private View viewIvPic;
  private View viewIvCake;
  private View viewDownXx;
  private View viewDownQh;
  private View viewDownSubmit;
  private View viewLlZiliao;
  private View viewLlTuiguang;
  private View viewLlBaoming;
  private View viewLlGuanzhu;
  private View viewLlShoucang;
  private View viewClickBtnWdkc;
  private View viewClickBtnLtzx;
  private View viewClickBtnKfzx;
  private View viewClickBtnHyzx;
  private View viewClickBtnWdfb;
  private View viewClickBtnWdqb;

  /**
   * target is final because every anonymous listener below captures it. Each find call throws if
   * the id is missing from source, and the quoted text names the field or method in that error.
   */
  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // Reused scratch variable for each view that needs a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onViewClicked'");
    // castView checks that the found view is a TextView before storing it, and throws otherwise.
    target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", TextView.class);
    viewTvName = view;
    // The debouncing listener ignores further clicks, on this view or any other using it, until a
    // posted re-enable runs on the main thread, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards the tapped view itself, so onViewClicked must branch on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_id, "field 'tvId' and method 'onViewClicked'");
    target.tvId = Utils.castView(view, R.id.tv_id, "field 'tvId'", TextView.class);
    viewTvId = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pic, "field 'ivPic' and method 'onViewClicked'");
    // This view must be a CircleImageView, not just any ImageView.
    target.ivPic = Utils.castView(view, R.id.iv_pic, "field 'ivPic'", CircleImageView.class);
    viewIvPic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The fourth and last view that is both a field and a click target.
    view = Utils.findRequiredView(source, R.id.iv_cake, "field 'ivCake' and method 'onViewClicked'");
    target.ivCake = Utils.castView(view, R.id.iv_cake, "field 'ivCake'", ImageView.class);
    viewIvCake = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here to vipButton the views are fields only: they get no listener and need no entry
    // among the view fields.
    target.tvQH = Utils.findRequiredViewAsType(source, R.id.tv_qh, "field 'tvQH'", TextView.class);
    target.tvRedPoint = Utils.findRequiredViewAsType(source, R.id.tv_red_point, "field 'tvRedPoint'", TextView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
    target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.mNestedScrollView, "field 'mNestedScrollView'", NestedScrollView.class);
    target.tvNUm1 = Utils.findRequiredViewAsType(source, R.id.tvNUm1, "field 'tvNUm1'", TextView.class);
    target.tvNUm2 = Utils.findRequiredViewAsType(source, R.id.tvNUm2, "field 'tvNUm2'", TextView.class);
    target.tvNUm3 = Utils.findRequiredViewAsType(source, R.id.tvNUm3, "field 'tvNUm3'", TextView.class);
    target.tvNUm4 = Utils.findRequiredViewAsType(source, R.id.tvNUm4, "field 'tvNUm4'", TextView.class);
    // Field name and id differ here: vipButton is the view with id huk.
    target.vipButton = Utils.findRequiredViewAsType(source, R.id.huk, "field 'vipButton'", ImageView.class);
    // No field for this view; only the listener is attached, and the view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.down_xx, "method 'onViewClicked'");
    viewDownXx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // down_qh and down_submit below follow the same listener-only pattern.
    view = Utils.findRequiredView(source, R.id.down_qh, "method 'onViewClicked'");
    viewDownQh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.down_submit, "method 'onViewClicked'");
    viewDownSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ziliao, "method 'onViewClicked'");
    viewLlZiliao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tuiguang, "method 'onViewClicked'");
    viewLlTuiguang = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_baoming, "method 'onViewClicked'");
    viewLlBaoming = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_guanzhu, "method 'onViewClicked'");
    viewLlGuanzhu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shoucang, "method 'onViewClicked'");
    viewLlShoucang = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The six click_btn views follow the same listener-only pattern.
    view = Utils.findRequiredView(source, R.id.click_btn_wdkc, "method 'onViewClicked'");
    viewClickBtnWdkc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_btn_ltzx, "method 'onViewClicked'");
    viewClickBtnLtzx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_btn_kfzx, "method 'onViewClicked'");
    viewClickBtnKfzx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_btn_hyzx, "method 'onViewClicked'");
    viewClickBtnHyzx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_btn_wdfb, "method 'onViewClicked'");
    viewClickBtnWdfb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last listener; all eighteen end up calling the same handler.
    view = Utils.findRequiredView(source, R.id.click_btn_wdqb, "method 'onViewClicked'");
    viewClickBtnWdqb = view;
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
    MineFragment target = this.target;
    // A second unbind fails here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the rest, so the check above trips on any later call.
    this.target = null;

    // Clears the fourteen view fields so the fragment stops holding its old views.
    target.tvName = null;
    target.tvId = null;
    target.ivPic = null;
    target.ivCake = null;
    target.tvQH = null;
    target.tvRedPoint = null;
    target.cardView = null;
    target.ivVip = null;
    target.mNestedScrollView = null;
    target.tvNUm1 = null;
    target.tvNUm2 = null;
    target.tvNUm3 = null;
    target.tvNUm4 = null;
    target.vipButton = null;

    // Removing each listener drops the anonymous class that captured target; nulling the field
    // then lets the view go.
    viewTvName.setOnClickListener(null);
    viewTvName = null;
    viewTvId.setOnClickListener(null);
    viewTvId = null;
    viewIvPic.setOnClickListener(null);
    viewIvPic = null;
    viewIvCake.setOnClickListener(null);
    viewIvCake = null;
    viewDownXx.setOnClickListener(null);
    viewDownXx = null;
    viewDownQh.setOnClickListener(null);
    viewDownQh = null;
    viewDownSubmit.setOnClickListener(null);
    viewDownSubmit = null;
    viewLlZiliao.setOnClickListener(null);
    viewLlZiliao = null;
    viewLlTuiguang.setOnClickListener(null);
    viewLlTuiguang = null;
    viewLlBaoming.setOnClickListener(null);
    viewLlBaoming = null;
    viewLlGuanzhu.setOnClickListener(null);
    viewLlGuanzhu = null;
    viewLlShoucang.setOnClickListener(null);
    viewLlShoucang = null;
    viewClickBtnWdkc.setOnClickListener(null);
    viewClickBtnWdkc = null;
    viewClickBtnLtzx.setOnClickListener(null);
    viewClickBtnLtzx = null;
    viewClickBtnKfzx.setOnClickListener(null);
    viewClickBtnKfzx = null;
    viewClickBtnHyzx.setOnClickListener(null);
    viewClickBtnHyzx = null;
    viewClickBtnWdfb.setOnClickListener(null);
    viewClickBtnWdfb = null;
    // This last pair mirrors the last binding in the constructor; a view added there needs a
    // matching pair here.
    viewClickBtnWdqb.setOnClickListener(null);
    viewClickBtnWdqb = null;
  }
}
