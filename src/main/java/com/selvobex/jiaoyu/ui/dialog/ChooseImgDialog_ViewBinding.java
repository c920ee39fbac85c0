/*
 * Binds the five views of a ChooseImgDialog, all of them clickable, to its fields and sends each
 * click to its onViewClicked. The constructors find and cast each view and store it twice, in the
 * dialog's field and in a view field here. They then attach a debouncing listener to it. unbind
 * clears the dialog's fields and then detaches each listener through the stored views, and it may
 * run only once.
 */
package com.selvobex.jiaoyu.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvobex.jiaoyu.R;

public class ChooseImgDialog_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null here means the bindings are already gone.
     */
    private ChooseImgDialog target;

    /**
     * One field per clickable view, kept so unbind can reach the views after the dialog's fields
     * are null.
     */
    private View view2131296466;
    private View view2131296465;
    private View view2131296322;
    private View view2131296689;
    private View view2131297346;

    @UiThread
    public ChooseImgDialog_ViewBinding(ChooseImgDialog target) {
        // Looks up views from the window's decor view, so call it only once the dialog's layout is
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChooseImgDialog_ViewBinding(final ChooseImgDialog target, View source) {
        this.target = target;

        View view;
        // Throws with the quoted description if the id is absent. castView then throws if the view
        // is not a TextView.
        view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onViewClicked'");
        target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", TextView.class);
        view2131296466 = view;
        // Every listener forwards to the same onViewClicked, which switches on the view id. The
        // debouncing wrapper drops rapid repeat clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.camera, "field 'camera' and method 'onViewClicked'");
        target.camera = Utils.castView(view, R.id.camera, "field 'camera'", TextView.class);
        view2131296465 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.album, "field 'album' and method 'onViewClicked'");
        target.album = Utils.castView(view, R.id.album, "field 'album'", TextView.class);
        view2131296322 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.file, "field 'file' and method 'onViewClicked'");
        target.file = Utils.castView(view, R.id.file, "field 'file'", TextView.class);
        view2131296689 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The root layout is clickable as well, so a tap on the area around the options also
        // reaches onViewClicked.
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
        ChooseImgDialog target = this.target;
        // Rejects a second unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cancel = null;
        target.camera = null;
        target.album = null;
        target.file = null;
        target.parent = null;

        // Detaching drops the anonymous listeners, which hold the dialog through the captured
        // target.
        view2131296466.setOnClickListener(null);
        view2131296466 = null;
        view2131296465.setOnClickListener(null);
        view2131296465 = null;
        view2131296322.setOnClickListener(null);
        view2131296322 = null;
        view2131296689.setOnClickListener(null);
        view2131296689 = null;
        view2131297346.setOnClickListener(null);
        view2131297346 = null;
    }
}
