/*
 * Connects ArtCompetitionRDetailsActivity's barView and mTopBar fields to views in its layout and
 * clears them on unbind. Lookups start from the window's decor view unless another root is given.
 */
package com.selvobex.jiaoyu.ui.main.fragment.find.zhiyi.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.widget.TopBar;

public class ArtCompetitionRDetailsActivity_ViewBinding implements Unbinder {
    private ArtCompetitionRDetailsActivity target;

    @UiThread
    public ArtCompetitionRDetailsActivity_ViewBinding(ArtCompetitionRDetailsActivity target) {
        // Searches from the activity's decor view, so the layout must already be set on the
        // window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ArtCompetitionRDetailsActivity_ViewBinding(ArtCompetitionRDetailsActivity target, View source) {
        this.target = target;

        // Required lookups throw when the id is not in the layout, naming the field in the
        // message.
        target.barView = Utils.findRequiredView(source, R.id.bar_view, "field 'barView'");
        target.mTopBar = Utils.findRequiredViewAsType(source, R.id.mTopBar, "field 'mTopBar'", TopBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ArtCompetitionRDetailsActivity target = this.target;
        // Guards against a second unbind: target is null after the first call, so this throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.barView = null;
        target.mTopBar = null;
    }
}
