// Stand-in for the NetEase IM UIKit chat screen (team and P2P sessions): a title (a team's name, read on resume)
// with a "more" button showing the popup given to setPopupWindow, the session's action buttons, and MessageFragment.
// The popup given to setPopConfig(popup, true) is shown once when the next chat opens. Views are built in code.
package com.netease.nim.uikit.business.session.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nim.uikit.business.session.fragment.MessageFragment;
import com.netease.nimlib.sdk.NimCloud;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import java.util.HashMap;
import java.util.Map;

public class TeamMessageActivity extends FragmentActivity {
    private static final int CONTENT_ID = 0x00fffe01;
    public static Activity activity;
    private static PopupWindow popupWindow;
    private static PopupWindow waitPopup;
    private static boolean showWaitPopup;
    private static final Map<String, SessionCustomization> customizations = new HashMap<>();
    private Button more;
    private TextView title;

    public static void setPopupWindow(PopupWindow popup) {
        popupWindow = popup;
    }

    public static void setPopConfig(PopupWindow popup, boolean show) {
        waitPopup = popup;
        showWaitPopup = show;
    }

    public static void start(Context context, String sessionId, SessionTypeEnum sessionType, SessionCustomization customization) {
        // The customization is kept in a static map keyed by session id rather than passed in the
        // intent as UIKit does, so a later start for the same id replaces it and it does not
        // outlive the process.
        customizations.put(sessionId, customization);
        Intent intent = new Intent(context, TeamMessageActivity.class).putExtra("account", sessionId).putExtra("type", sessionType);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        String id = getIntent().getStringExtra("account");
        SessionTypeEnum type = (SessionTypeEnum) getIntent().getSerializableExtra("type");
        if (type == null) type = SessionTypeEnum.Team;

        final LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        title = new TextView(this);
        title.setTextSize(18);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        more = new Button(this);
        more.setText("更多");
        more.setOnClickListener(v -> {
            if (popupWindow != null) popupWindow.showAsDropDown(v);
        });
        bar.addView(more);
        root.addView(bar);

        SessionCustomization customization = customizations.get(id);
        if (customization != null && customization.actions != null) {
            LinearLayout actions = new LinearLayout(this);
            for (final BaseAction action : customization.actions) {
                action.setActivity(this);
                Button button = new Button(this);
                button.setText(action.getTitleId());
                button.setCompoundDrawablesWithIntrinsicBounds(0, action.getIconResId(), 0, 0);
                button.setOnClickListener(v -> action.onClick());
                actions.addView(button);
            }
            root.addView(actions);
        }
        FrameLayout content = new FrameLayout(this);
        content.setId(CONTENT_ID);
        root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(CONTENT_ID, MessageFragment.newInstance(id, type)).commit();
        }
        if (showWaitPopup && waitPopup != null) {
            showWaitPopup = false;
            final PopupWindow popup = waitPopup;
            root.post(() -> {
                if (!isFinishing()) popup.showAtLocation(root, Gravity.CENTER, 0, 0);
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        more.setVisibility(popupWindow != null ? View.VISIBLE : View.GONE);
        String id = getIntent().getStringExtra("account");
        SessionTypeEnum type = (SessionTypeEnum) getIntent().getSerializableExtra("type");
        title.setText(type == null || type == SessionTypeEnum.Team ? NimCloud.teamName(id) : NimCloud.nick(id));
    }

    @Override
    protected void onDestroy() {
        if (activity == this) activity = null;
        for (PopupWindow p : new PopupWindow[]{popupWindow, waitPopup}) {
            if (p != null && p.isShowing()) p.dismiss();
        }
        super.onDestroy();
    }
}
