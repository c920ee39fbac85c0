/*
 * Shows a full-window chooser for the call type that closes when the user touches outside it. The
 * video and audio options both open SelectChatMemberActivity and then close this screen. Only the
 * audio option passes AVChatType.AUDIO under the "type" extra. Cancel just closes the screen.
 */
package com.selvobex.jiaoyu.ui.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.ui.main.fragment.mine.activity.SelectChatMemberActivity;
import com.selvobex.jiaoyu.utils.AndroidBug54971Workaround;

public class SelectCallTypeDialogActivity extends AppCompatActivity {

    private TextView mVideoCall;
    private TextView mAudioCall;
    private TextView mCancel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_call_type_dialog);

        // The content view must already be set here, because the helper is given the content root
        // found by id.
        AndroidBug54971Workaround.assistActivity(findViewById(android.R.id.content));
        //宽充满
        Window window = getWindow();
        // Sizes the window to fill the screen in both directions after the layout is set, in place
        // of the smaller default dialog window size.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        //点击弹框外部关闭dialog
        setFinishOnTouchOutside(true);

        // Plain findViewById is used here, not ButterKnife, so these fields are ready only after
        // this point in onCreate.
        mVideoCall = ((TextView) findViewById(R.id.mVideoCall));
        mAudioCall = ((TextView) findViewById(R.id.mAudioCall));
        mCancel = ((TextView) findViewById(R.id.mCancel));
        setOnClickListener();
    }

    private void setOnClickListener() {
        mVideoCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No "type" extra is added for video, so the member screen sees the extra as
                // absent. Only the audio button sets it.
                startActivity(new Intent(SelectCallTypeDialogActivity.this, SelectChatMemberActivity.class));
                // Finishing right after starting the next activity removes this chooser from the
                // back stack, so Back from the member screen skips it.
                finish();
            }
        });

        mAudioCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SelectCallTypeDialogActivity.this, SelectChatMemberActivity.class).putExtra("type", AVChatType.AUDIO));
                finish();
            }
        });

        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
