/*
 * Asks for confirmation before the teacher side closes the conversation identified by tid. show()
 * passes tid in the intent, and initView reads it back. Taps on parent or cancel just finish. On
 * ok it calls ConversationUtils.sendTipMessage and then userClose with tid. Only when userClose
 * reports back, on success or failure alike, does it hide the close option through MessageFragment
 * and finish.
 */
package com.selvobex.jiaoyu.ui.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.im.utils.ConversationUtils;
import com.melrarix.base.BaseActivity;
import com.netease.nim.uikit.business.session.fragment.MessageFragment;

public class CloseMessageTeacherDialog extends BaseActivity {

    @BindView(R.id.parent)
    RelativeLayout parent;
    @BindView(R.id.contentParent)
    LinearLayout contentParent;
    @BindView(R.id.cancel)
    TextView cancel;
    @BindView(R.id.ok)
    TextView ok;
    /**
     * Null if show() was given null or if the activity was started without the extra.
     */
    private String tid;

    public CloseMessageTeacherDialog() {
    }

    @Override
    public int getLayoutId() {
        setFinishOnTouchOutside(true);
        return R.layout.dialog_close_message;
    }

    public static void show(Context context, String tid) {
        if (context == null) {
            return;
        }

        Intent intent = new Intent(context, CloseMessageTeacherDialog.class);
        intent.putExtra("tid", tid);
        context.startActivity(intent);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        tid = getIntent().getStringExtra("tid");
    }

    /**
     * As in CloseMessageDialog, contentParent has no case, so taps on the content box are
     * swallowed instead of closing the box.
     */
    @OnClick({R.id.cancel, R.id.ok, R.id.contentParent, R.id.parent})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.parent:
                finish();
                break;
            case R.id.cancel:
                finish();
                break;
            case R.id.ok:
                ConversationUtils.sendTipMessage(tid);
                // Finishing is left to this listener, so the box stays on screen until userClose
                // answers. The two callbacks do the same thing, so a failed close still hides the
                // close option.
                ConversationUtils.userClose(tid, new ConversationUtils.onResultListener() {
                    @Override
                    public void onSuccess() {
                        MessageFragment.setCloseVisible(false);
                        CloseMessageTeacherDialog.this.finish();
                    }

                    @Override
                    public void onFailed() {
                        MessageFragment.setCloseVisible(false);
                        CloseMessageTeacherDialog.this.finish();
                    }
                });
                break;
        }
    }
}
