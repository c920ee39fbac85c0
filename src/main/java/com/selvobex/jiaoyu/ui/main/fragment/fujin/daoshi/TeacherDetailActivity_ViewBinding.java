/*
 * Binds a teacher-detail screen's views to the fields of a TeacherDetailActivity and wires three
 * of them to its onViewClicked handler, and unbind later undoes both. The constructor looks up
 * each id under one root view, checks its type and stores it on the target. The share, like-parent
 * and collection-parent views are also kept in this object so their listeners can still be removed
 * after the target fields are cleared. Binding must happen after the layout is inflated, and
 * unbind may run only once.
 */
package com.selvobex.jiaoyu.ui.main.fragment.fujin.daoshi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.widget.video.MyVideoStandard;
import com.tencent.smtt.sdk.WebView;

public class TeacherDetailActivity_ViewBinding implements Unbinder {
    /**
     * Filled by the constructor and set to null by unbind, which is how a second unbind call is
     * detected.
     */
    private TeacherDetailActivity target;
    /**
     * Kept apart from target.mShare because unbind nulls that field before it detaches the
     * listener through this reference.
     */
    private View mShareView;
    private View mLikeParentView;
    private View mCollectionParentView;

    @UiThread
    public TeacherDetailActivity_ViewBinding(TeacherDetailActivity target) {
        // Uses the window's decor view as the search root, so each id is looked up across the
        // whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TeacherDetailActivity_ViewBinding(final TeacherDetailActivity target, View source) {
        this.target = target;

        // findRequiredView throws if the id is not found under source, and the quoted description
        // names the field in the message. findRequiredViewAsType also fails if the view is not of
        // the given class.
        target.barView = Utils.findRequiredView(source, R.id.bar_view, "field 'barView'");
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.mTabLayout, "field 'mTabLayout'", TabLayout.class);
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.mWebView, "field 'mWebView'", LinearLayout.class);
        target.mCourseRecyclerView = Utils.findRequiredViewAsType(source, R.id.mCourseRecyclerView, "field 'mCourseRecyclerView'", RecyclerView.class);
        target.mWatch = Utils.findRequiredViewAsType(source, R.id.mWatch, "field 'mWatch'", RadioButton.class);
        target.mLike = Utils.findRequiredViewAsType(source, R.id.mLike, "field 'mLike'", RadioButton.class);
        target.mCollection = Utils.findRequiredViewAsType(source, R.id.mCollection, "field 'mCollection'", RadioButton.class);
        // One lookup serves both the field and the click method, so the description names both.
        // castView then applies the type check to that same view.
        View view = Utils.findRequiredView(source, R.id.mShare, "field 'mShare' and method 'onViewClicked'");
        target.mShare = Utils.castView(view, R.id.mShare, "field 'mShare'", TextView.class);
        mShareView = view;
        // DebouncingOnClickListener drops a click that arrives before clicks are re-enabled after
        // the previous one, so a fast double tap runs onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All three listeners pass the clicked view, so onViewClicked must tell them apart
                // by id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.likeParent, "field 'likeParent' and method 'onViewClicked'");
        target.likeParent = Utils.castView(view, R.id.likeParent, "field 'likeParent'", LinearLayout.class);
        mLikeParentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.collectionParent, "field 'collectionParent' and method 'onViewClicked'");
        target.collectionParent = Utils.castView(view, R.id.collectionParent, "field 'collectionParent'", LinearLayout.class);
        mCollectionParentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mChatViewLinearLayout = Utils.findRequiredViewAsType(source, R.id.mChatViewLinearLayout, "field 'mChatViewLinearLayout'", LinearLayout.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
        target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
        target.playTag = Utils.findRequiredViewAsType(source, R.id.playTag, "field 'playTag'", ImageView.class);
        target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
        // The field detailPlayer is read from id player, not from an id that matches its name.
        // layout_top below is kept as a plain View with no cast.
        target.detailPlayer = Utils.findRequiredViewAsType(source,
                R.id.player, "field 'detailPlayer'", MyVideoStandard.class);
        target.layout_top = Utils.findRequiredView(source,
                R.id.layout_top, "field 'layout_top'");
        target.ivQuanping = Utils.findRequiredViewAsType(source, R.id.iv_quanping, "field 'ivQuanping'", ImageView.class);
        target.ivJubao = Utils.findRequiredViewAsType(source, R.id.iv_jubao, "field 'ivJubao'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TeacherDetailActivity target = this.target;
        // Clearing target first makes any later call throw here instead of touching fields that
        // are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.barView = null;
        target.mTabLayout = null;
        target.mWebView = null;
        target.mCourseRecyclerView = null;
        target.mWatch = null;
        target.mLike = null;
        target.mCollection = null;
        target.mShare = null;
        target.likeParent = null;
        target.collectionParent = null;
        target.mChatViewLinearLayout = null;
        target.webView = null;
        target.img = null;
        target.playTag = null;
        target.back = null;
        target.detailPlayer = null;
        target.layout_top = null;
        target.ivQuanping = null;
        target.ivJubao = null;

        // Listeners are detached through the saved views because the matching target fields were
        // nulled just above.
        mShareView.setOnClickListener(null);
        mShareView = null;
        mLikeParentView.setOnClickListener(null);
        mLikeParentView = null;
        mCollectionParentView.setOnClickListener(null);
        mCollectionParentView = null;
    }
}
