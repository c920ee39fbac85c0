/*
 * Binds MineSingUpActivity's topbar, recycler and swipe fields to views looked up by id, and
 * clears all three in unbind. The one-argument constructor searches under the activity window's
 * decor view, and the two-argument one searches under any given view.
 */
package com.selvobex.jiaoyu.ui.mine.singup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.widget.GlideRecyclerView;
import com.selvobex.jiaoyu.widget.TopBar;

public class MineSingUpActivity_ViewBinding implements Unbinder {
    private MineSingUpActivity target;

    @UiThread
    public MineSingUpActivity_ViewBinding(MineSingUpActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MineSingUpActivity_ViewBinding(MineSingUpActivity target, View source) {
        // Keeps the target so unbind can null its fields. findRequiredViewAsType throws if an id
        // is missing or the view has another type, so the layout must contain all three ids.
        this.target = target;

        target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", GlideRecyclerView.class);
        target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MineSingUpActivity target = this.target;
        // A second unbind throws, since the first call already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topbar = null;
        target.recycler = null;
        target.swipe = null;
    }
}
