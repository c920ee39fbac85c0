// Stand-in for XPopup 1.8 (com.lxj.xpopup.XPopup): the Builder that configures and creates popups.
package com.lxj.xpopup;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.interfaces.OnSelectListener;

public class XPopup {

    public static class Builder {
        private final Context context;
        private final PopupInfo info = new PopupInfo();

        public Builder(Context context) {
            this.context = context;
        }

        public Builder dismissOnTouchOutside(Boolean dismiss) {
            info.dismissOnTouchOutside = dismiss;
            return this;
        }

        public Builder atView(View view) {
            info.atView = view;
            return this;
        }

        /**
         * Only stored: no stub popup reads it, so no status-bar shadow is drawn as XPopup would.
         */
        public Builder hasStatusBarShadow(boolean has) {
            info.hasStatusBarShadow = has;
            return this;
        }

        /**
         * Only stored: nothing in these stubs reads it, so unlike XPopup the popup does not move
         * up when the soft keyboard opens.
         */
        public Builder moveUpToKeyboard(Boolean move) {
            info.moveUpToKeyboard = move;
            return this;
        }

        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.popupInfo = info;
            return popupView;
        }

        public BasePopupView asCenterList(String title, String[] data, OnSelectListener listener) {
            CenterListPopup popup = new CenterListPopup(context, title, data, listener);
            popup.popupInfo = info;
            return popup;
        }
    }

    /** A centred card with a title and one row per entry; a tap reports the row and closes it. */
    private static class CenterListPopup extends BasePopupView {
        private final String title;
        private final String[] data;
        private final OnSelectListener listener;

        CenterListPopup(Context context, String title, String[] data, OnSelectListener listener) {
            super(context);
            this.title = title;
            this.data = data == null ? new String[0] : data;
            this.listener = listener;
        }

        @Override
        protected View createContent() {
            Context c = getContext();
            LinearLayout list = new LinearLayout(c);
            list.setOrientation(LinearLayout.VERTICAL);
            list.setBackgroundColor(Color.WHITE);
            if (title != null && !title.isEmpty()) {
                TextView head = row(title, 18);
                head.setGravity(Gravity.CENTER);
                list.addView(head);
            }
            for (int i = 0; i < data.length; i++) {
                final int position = i;
                TextView row = row(data[i], 15);
                row.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) listener.onSelect(position, data[position]);
                        dismiss();
                    }
                });
                list.addView(row);
            }
            ScrollView scroll = new ScrollView(c);
            scroll.addView(list);
            return scroll;
        }

        @Override
        protected FrameLayout.LayoutParams contentLayoutParams(ViewGroup root) {
            return new FrameLayout.LayoutParams(getResources().getDisplayMetrics().widthPixels - dp(64),
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        }

        @Override
        protected int getMaxHeight() {
            return (int) (getResources().getDisplayMetrics().heightPixels * .7f);
        }

        private TextView row(String text, int sp) {
            TextView tv = new TextView(getContext());
            tv.setText(text);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
            tv.setTextColor(0xFF333333);
            tv.setPadding(dp(16), dp(12), dp(16), dp(12));
            return tv;
        }

        private int dp(int v) {
            return (int) (v * getResources().getDisplayMetrics().density);
        }
    }
}
