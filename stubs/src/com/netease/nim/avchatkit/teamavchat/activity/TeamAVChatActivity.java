// Stand-in for the NetEase AVChatKit team call screen (a device: no camera, microphone or media link). It shows
// the call kind, the members and the elapsed time; hang-up ends it. Extras: "type" (AVChatType), "teamId",
// "accounts" (String list); with "token" and "chatId" (long) the call is billed through AVChatStatus.
package com.netease.nim.avchatkit.teamavchat.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.netease.nim.avchatkit.AVChatProfile;
import com.netease.nim.avchatkit.teamavchat.utils.AVChatStatus;
import com.netease.nimlib.sdk.NimCloud;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class TeamAVChatActivity extends Activity {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private TextView timeView;
    private int seconds;
    private String token;
    private long chatId;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            seconds++;
            timeView.setText(String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60));
            if (token != null && seconds % 60 == 0) AVChatStatus.isContinue(TeamAVChatActivity.this, token, chatId);
            handler.postDelayed(this, 1000);
        }
    };

    public static void showToast1(Activity activity, String text) {
        Toast.makeText(activity.getApplicationContext(), text, Toast.LENGTH_LONG).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AVChatProfile.getInstance().setAVChatting(true);
        AVChatType type = (AVChatType) getIntent().getSerializableExtra("type");
        String teamId = getIntent().getStringExtra("teamId");
        List<String> accounts = getIntent().getStringArrayListExtra("accounts");
        token = getIntent().getStringExtra("token");
        chatId = getIntent().getLongExtra("chatId", 0);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        TextView title = new TextView(this);
        title.setTextSize(20);
        title.setText((type == AVChatType.AUDIO ? "语音通话" : "视频通话") + (teamId == null ? "" : " · " + teamId));
        root.addView(title);
        List<String> names = new ArrayList<>();
        if (accounts != null) for (String a : accounts) names.add(NimCloud.nick(a));
        TextView members = new TextView(this);
        members.setText(TextUtils.join("、", names));
        root.addView(members);
        timeView = new TextView(this);
        timeView.setText("00:00");
        root.addView(timeView);
        Button hangUp = new Button(this);
        hangUp.setText("挂断");
        // This only closes the screen, while AVChatKit's hang-up also leaves the call and tells
        // the other members.
        hangUp.setOnClickListener(v -> finish());
        root.addView(hangUp);
        setContentView(root);

        if (token != null) AVChatStatus.startCharge(token, type == AVChatType.AUDIO ? 1 : 2, chatId);
        handler.postDelayed(tick, 1000);
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacks(tick);
        AVChatProfile.getInstance().setAVChatting(false);
        if (token != null) AVChatStatus.stopCharge(token, chatId);
        super.onDestroy();
    }
}
