/*
 * Shows a small confirmation window, built as an activity, with one or two action labels and
 * optional body text. A caller uses one of the static show overloads, which put the texts into the
 * launch intent and park the click callbacks in static fields. initView then reads the texts back
 * and hides the second action when no second label was sent. A click on either label runs its
 * callback and then finishes the activity, and onDestroy clears both static callbacks.
 */
package com.selvobex.jiaoyu.ui.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.utils.StringUtil;
import com.melrarix.base.BaseActivity;

public class SubmitSuccessDialog extends BaseActivity {

    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.parent)
    RelativeLayout parent;
    @BindView(R.id.contentText)
    TextView contentText;


    /**
     * Held statically because an activity cannot take a listener through an Intent; show writes it
     * before startActivity and the new instance reads it on click, so one caller's callback is
     * shared with whichever instance opens next.
     */
    private static View.OnClickListener listener1;
    private static View.OnClickListener listener2;

    public static void show(Context context, @NonNull String tip1, @NonNull String tip2, View.OnClickListener listener1,
                            View.OnClickListener listener2) {
        if (context == null) {
            return;
        }
        // Launches a two-action window: the second label and listener2 turn on tv2 and the
        // divider, which initView hides otherwise.
        Intent intent = new Intent(context, SubmitSuccessDialog.class);
        intent.putExtra("tip1", tip1);
        intent.putExtra("tip2", tip2);
        SubmitSuccessDialog.listener1 = listener1;
        SubmitSuccessDialog.listener2 = listener2;
        context.startActivity(intent);
    }

    public static void show(Context context, @NonNull String tip1, View.OnClickListener listener1) {
        if (context == null) {
            return;
        }
        // Single-action form: no "tip2" extra is sent, so initView hides tv2 and the line;
        // listener2 is not written here.
        Intent intent = new Intent(context, SubmitSuccessDialog.class);
        intent.putExtra("tip1", tip1);
        SubmitSuccessDialog.listener1 = listener1;
        context.startActivity(intent);
    }

    public static void show(Context context, String contentTxt, @NonNull String tip1, View.OnClickListener listener1) {
        if (context == null) {
            return;
        }
        // Like the single-action form but also sends body text; a null or empty contentTxt leaves
        // the layout's own text in contentText.
        Intent intent = new Intent(context, SubmitSuccessDialog.class);
        intent.putExtra("tip1", tip1);
        intent.putExtra("contentTxt", contentTxt);
        SubmitSuccessDialog.listener1 = listener1;
        context.startActivity(intent);
    }

    @Override
    protected void doBeforeLayout() {
        super.doBeforeLayout();
        // Lets a touch outside the window finish the activity, so it can close without either
        // callback running.
        setFinishOnTouchOutside(true);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        String tip1 = getIntent().getStringExtra("tip1");
        String tip2 = getIntent().getStringExtra("tip2");
        String contentTxt = getIntent().getStringExtra("contentTxt");
        // Each text is applied only when non-empty, so the layout's default strings stay for
        // anything the caller omitted.
        if (!StringUtil.isEmpty(contentTxt)) {
            contentText.setText(contentTxt);
        }
        if (!StringUtil.isEmpty(tip1)) {
            tv1.setText(tip1);
        }
        // A missing or empty tip2 means one action: hiding both the divider and tv2 leaves tv1 as
        // the only button.
        if (StringUtil.isEmpty(tip2)) {
            line.setVisibility(View.GONE);
            tv2.setVisibility(View.GONE);
        } else {
            tv2.setText(tip2);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_submit_success;
    }

    @OnClick({R.id.tv1, R.id.tv2, R.id.parent})
    public void onViewClicked(View view) {
        // A click on the parent layout is bound here too but falls to default and does nothing, so
        // only tv1 and tv2 close the window.
        switch (view.getId()) {
            case R.id.tv1:
                if (listener1 != null) {
                    listener1.onClick(view);
                }
                // Runs after the callback, so the callback sees the window still open; finish runs
                // even when no callback was set.
                finish();
                break;
            case R.id.tv2:
                if (listener2 != null) {
                    listener2.onClick(view);
                }
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Clearing the statics stops a later window from reusing this caller's callbacks and drops
        // the references they hold.
        super.onDestroy();
        if (listener1 != null) {
            listener1 = null;
        }
        if (listener2 != null) {
            listener2 = null;
        }
    }
}
