/*
 * Shows a confirm box, run as an activity, before a conversation is closed, and passes two string
 * ids from the caller on to the next step. show() puts id and tid into the intent and initView
 * reads them back. A tap on ok hands both ids to EvaluateMessageDialog and then finishes; a tap on
 * parent or cancel only finishes.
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
import com.melrarix.base.BaseActivity;

public class CloseMessageDialog extends BaseActivity {

    @BindView(R.id.parent)
    RelativeLayout parent;
    @BindView(R.id.contentParent)
    LinearLayout contentParent;
    @BindView(R.id.cancel)
    TextView cancel;
    @BindView(R.id.ok)
    TextView ok;
    /**
     * Both come from the intent extras and are null when the caller passed none; they are handed
     * on unchanged.
     */
    private String id, tid;

    public CloseMessageDialog() {
    }

    @Override
    public int getLayoutId() {
        // Besides naming the layout, this makes a touch outside the window finish the activity;
        // CloseMessageTeacherDialog uses the same layout.
        setFinishOnTouchOutside(true);
        return R.layout.dialog_close_message;
    }

    public static void show(Context context, String id, String tid) {
        if (context == null) {
            return;
        }

        Intent intent = new Intent(context, CloseMessageDialog.class);
        intent.putExtra("id", id);
        intent.putExtra("tid", tid);
        context.startActivity(intent);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        id = getIntent().getStringExtra("id");
        tid = getIntent().getStringExtra("tid");
    }

    /**
     * contentParent is bound but has no case, so a tap inside the content box is consumed there
     * and does not reach parent, which would close the dialog.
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
                EvaluateMessageDialog.show(mContext, id, tid);
                finish();
                break;
        }
    }
}
