/*
 * Connects ArtCompetitionActivity's two annotated fields to views in its layout and later clears
 * them. Lookups start from the window's decor view unless another root is given, and unbind may
 * run only once.
 */
package com.selvobex.jiaoyu.ui.main.fragment.find.zhiyi.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.widget.TopBar;

public class ArtCompetitionActivity_ViewBinding implements Unbinder {
    private ArtCompetitionActivity target;

    @UiThread
    public ArtCompetitionActivity_ViewBinding(ArtCompetitionActivity target) {
        // Uses the activity's decor view as the root, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ArtCompetitionActivity_ViewBinding(ArtCompetitionActivity target, View source) {
        this.target = target;

        // Required lookups throw when the id is missing from the layout rather than leaving a
        // field null.
        target.barView = Utils.findRequiredView(source, R.id.bar_view, "field 'barView'");
        target.mTopBar = Utils.findRequiredViewAsType(source, R.id.mTopBar, "field 'mTopBar'", TopBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ArtCompetitionActivity target = this.target;
        // A second unbind fails here because target was cleared by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.barView = null;
        target.mTopBar = null;
    }
}
