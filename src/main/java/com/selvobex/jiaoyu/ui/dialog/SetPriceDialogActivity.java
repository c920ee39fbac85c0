/*
 * Collects a price as free text and broadcasts it over EventBus. It makes no server call. Views
 * are bound through ButterKnife by the BaseActivity layout flow. The getLayoutId method supplies
 * the layout. Confirm posts the raw entered text as a BaseEvent with code 7 and closes the screen.
 * Cancel only closes it.
 */
package com.selvobex.jiaoyu.ui.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.event.BaseEvent;
import com.melrarix.base.BaseActivity;

import org.greenrobot.eventbus.EventBus;

public class SetPriceDialogActivity extends BaseActivity {

    @BindView(R.id.mPriceEditText)
    EditText mPriceEditText;
    @BindView(R.id.mCancelTextView)
    TextView mCancelTextView;
    @BindView(R.id.mDetermine)
    TextView mDetermine;

    /**
     * A null context is ignored so callers need no null check. The dialog opens with an empty
     * field, since no extra is passed.
     */
    public static void invoke(Context context) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, SetPriceDialogActivity.class);
        context.startActivity(intent);
    }

    /**
     * Nothing is prefilled, so the field starts with whatever the layout defines.
     */
    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_price_dialog;
    }

    @OnClick({R.id.mCancelTextView, R.id.mDetermine})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mCancelTextView:
                finish();
                break;
            case R.id.mDetermine:
                // The text is sent unchecked. An empty field posts an empty string, and
                // non-numeric input is passed through as typed.
                String s = mPriceEditText.getText().toString();
                // Event code 7 carries the price string. SetVoicePriceDialogActivity posts the
                // same code after a successful save, so subscribers cannot tell the two sources
                // apart by code alone.
                EventBus.getDefault().post(new BaseEvent(7, s));
                finish();
                break;
        }
    }
}
