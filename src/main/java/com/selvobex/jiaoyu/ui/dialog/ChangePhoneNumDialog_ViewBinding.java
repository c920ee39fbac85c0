/*
 * Binds the views of a ChangePhoneNumDialog window to its fields and routes clicks on three of
 * them to the dialog's onViewClicked. unbind reverses all of it. The one-argument constructor
 * searches under the window's decor view, and the two-argument one does the work against any root
 * view. Each clickable view is also kept in a field of its own, so unbind can detach its listener
 * after the dialog's fields are cleared. unbind may run only once per binding.
 */
package com.selvobex.jiaoyu.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvobex.jiaoyu.R;

public class ChangePhoneNumDialog_ViewBinding implements Unbinder {
    /**
     * Dialog whose fields are filled. unbind sets it to null, and that null is how a second unbind
     * is detected.
     */
    private ChangePhoneNumDialog target;

    private View view2131296724;
    private View view2131297583;
    private View view2131297346;

    @UiThread
    public ChangePhoneNumDialog_ViewBinding(ChangePhoneNumDialog target) {
        // Views are searched from the decor view, so the dialog's layout must already be set or
        // the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChangePhoneNumDialog_ViewBinding(final ChangePhoneNumDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws, with the quoted description in the message, if the id is
        // absent or the view is not an EditText.
        target.inputPhone = Utils.findRequiredViewAsType(source, R.id.inputPhone, "field 'inputPhone'", EditText.class);
        target.inputCode = Utils.findRequiredViewAsType(source, R.id.inputCode, "field 'inputCode'", EditText.class);
        // The view is found once and then cast, so the same instance serves as the getCode field
        // and as the click source that unbind needs.
        view = Utils.findRequiredView(source, R.id.getCode, "field 'getCode' and method 'onViewClicked'");
        target.getCode = Utils.castView(view, R.id.getCode, "field 'getCode'", TextView.class);
        view2131296724 = view;
        // All three listeners forward to the same onViewClicked, which tells them apart by the
        // clicked view. The debouncing wrapper drops rapid repeat clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
        target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
        view2131297583 = view;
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
        ChangePhoneNumDialog target = this.target;
        // A second unbind fails here instead of acting on an already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.inputPhone = null;
        target.inputCode = null;
        target.getCode = null;
        target.title = null;
        target.submit = null;
        target.parent = null;

        // Removing the listeners stops the views from holding the dialog through the anonymous
        // classes, which capture target.
        view2131296724.setOnClickListener(null);
        view2131296724 = null;
        view2131297583.setOnClickListener(null);
        view2131297583 = null;
        view2131297346.setOnClickListener(null);
        view2131297346 = null;
    }
}
