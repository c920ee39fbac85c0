/*
 * Binds the eight views of a CheckVipDialog to its fields and routes clicks on getCode, the close
 * image and submit to onViewClicked. The constructors only look up views and attach listeners.
 * unbind undoes both: it nulls every field, then detaches the three listeners. A binding can be
 * unbound only once, and afterwards it holds no reference to the dialog.
 */
package com.selvobex.jiaoyu.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvobex.jiaoyu.R;

public class CheckVipDialog_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null and checks it first, so a repeated call is rejected.
     */
    private CheckVipDialog target;

    /**
     * The three view fields keep the clickable views, so unbind can detach their listeners once
     * the dialog's own fields are cleared.
     */
    private View view2131296724;
    private View view2131296999;
    private View view2131297583;

    @UiThread
    public CheckVipDialog_ViewBinding(CheckVipDialog target) {
        // The lookup root is the window's decor view, so the dialog's layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CheckVipDialog_ViewBinding(final CheckVipDialog target, View source) {
        this.target = target;

        View view;
        // Plain fields are found and type-checked in one call. The call throws, with the quoted
        // description, if the id is missing or the type differs.
        target.topTitle = Utils.findRequiredViewAsType(source, R.id.topTitle, "field 'topTitle'", TextView.class);
        target.inputVipCard = Utils.findRequiredViewAsType(source, R.id.inputVipCard, "field 'inputVipCard'", EditText.class);
        target.inputPhoneNum = Utils.findRequiredViewAsType(source, R.id.inputPhoneNum, "field 'inputPhoneNum'", EditText.class);
        target.inputCode = Utils.findRequiredViewAsType(source, R.id.inputCode, "field 'inputCode'", EditText.class);
        // Clickable views are found first and cast second, so the same view can be stored and
        // given a listener.
        view = Utils.findRequiredView(source, R.id.getCode, "field 'getCode' and method 'onViewClicked'");
        target.getCode = Utils.castView(view, R.id.getCode, "field 'getCode'", TextView.class);
        view2131296724 = view;
        // Each listener hands the view to onViewClicked, which decides by id. The debouncing
        // wrapper drops rapid repeat clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mCloseDialogIv, "field 'mCloseDialogIv' and method 'onViewClicked'");
        target.mCloseDialogIv = Utils.castView(view, R.id.mCloseDialogIv, "field 'mCloseDialogIv'", ImageView.class);
        view2131296999 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // parent gets a field but no listener here, so this binding does not route taps on it.
        target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
        target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
        view2131297583 = view;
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
        CheckVipDialog target = this.target;
        // A second unbind throws instead of touching fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topTitle = null;
        target.inputVipCard = null;
        target.inputPhoneNum = null;
        target.inputCode = null;
        target.getCode = null;
        target.mCloseDialogIv = null;
        target.parent = null;
        target.submit = null;

        // Detaching the listeners stops the views from referring to the dialog through the
        // anonymous classes.
        view2131296724.setOnClickListener(null);
        view2131296724 = null;
        view2131296999.setOnClickListener(null);
        view2131296999 = null;
        view2131297583.setOnClickListener(null);
        view2131297583 = null;
    }
}
