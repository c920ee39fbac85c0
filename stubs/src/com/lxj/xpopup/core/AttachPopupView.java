// Stand-in for XPopup 1.8 core.AttachPopupView: the popup's layout sits just below the builder's atView.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class AttachPopupView extends BasePopupView {
    public AttachPopupView(Context context) {
        super(context);
        setBackgroundColor(0);
    }

    @Override
    protected FrameLayout.LayoutParams contentLayoutParams(ViewGroup root) {
        // Always placed below atView at its left edge, where XPopup picks above or below by the
        // room left.
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START);
        View at = popupInfo.atView;
        if (at != null) {
            int[] atPos = new int[2], rootPos = new int[2];
            at.getLocationInWindow(atPos);
            root.getLocationInWindow(rootPos);
            lp.leftMargin = Math.max(0, atPos[0] - rootPos[0]);
            lp.topMargin = Math.max(0, atPos[1] - rootPos[1] + at.getHeight());
        }
        return lp;
    }
}
