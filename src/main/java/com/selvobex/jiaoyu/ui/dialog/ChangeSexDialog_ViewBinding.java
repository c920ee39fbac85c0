/*
 * Binds the ChangeSexDialog's two images, two option rows and parent layout to its fields. Clicks
 * on the two rows and on the parent go to onViewClicked. unbind clears the five fields, detaches
 * the three listeners, and may run only once.
 */
package com.selvobex.jiaoyu.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvobex.jiaoyu.R;

public class ChangeSexDialog_ViewBinding implements Unbinder {
    /**
     * unbind clears this field; a null target marks the binding as already released.
     */
    private ChangeSexDialog target;

    private View view2131296427;
    private View view2131296726;
    private View view2131297346;

    @UiThread
    public ChangeSexDialog_ViewBinding(ChangeSexDialog target) {
        // Searches from the window's decor view, so the dialog's layout must already be in place.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChangeSexDialog_ViewBinding(final ChangeSexDialog target, View source) {
        this.target = target;

        View view;
        // Each lookup throws, with the quoted description, if an id is missing or the view has
        // another type.
        target.boyImg = Utils.findRequiredViewAsType(source, R.id.boyImg, "field 'boyImg'", ImageView.class);
        // Each clickable view is found, cast into its field, and also kept in a view field, so
        // unbind can reach it after the dialog's fields are null.
        view = Utils.findRequiredView(source, R.id.boy, "field 'boy' and method 'onViewClicked'");
        target.boy = Utils.castView(view, R.id.boy, "field 'boy'", LinearLayout.class);
        view2131296427 = view;
        // Every listener calls the same onViewClicked, which switches on the view id. The
        // debouncing wrapper drops rapid repeat clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.girlImg = Utils.findRequiredViewAsType(source, R.id.girlImg, "field 'girlImg'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.girl, "field 'girl' and method 'onViewClicked'");
        target.girl = Utils.castView(view, R.id.girl, "field 'girl'", LinearLayout.class);
        view2131296726 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.parent, "field 'parent' and method 'onViewClicked'");
        target.parent = Utils.castView(view, R.id.parent, "field 'parent'", RelativeLayout.class);
        view2131297346 = view;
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
        ChangeSexDialog target = this.target;
        // Fails fast on a repeated call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.boyImg = null;
        target.boy = null;
        target.girlImg = null;
        target.girl = null;
        target.parent = null;

        // Removing the listeners drops the views' references to the dialog, which the anonymous
        // classes hold through the captured target.
        view2131296427.setOnClickListener(null);
        view2131296427 = null;
        view2131296726.setOnClickListener(null);
        view2131296726 = null;
        view2131297346.setOnClickListener(null);
        view2131297346 = null;
    }
}
