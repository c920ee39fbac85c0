/*
 * Lets the user edit the "live" price and save it to the server before telling the rest of the
 * app. The opener passes the current price as an extra, and initView prefills the field with it
 * unless it is empty or the "免费" marker. Confirm posts the text to the teacher media-price
 * endpoint. Only a response with result 1 posts BaseEvent code 20 with the price and closes the
 * dialog. Any other result shows the server message and keeps the dialog open.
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
import com.selvobex.jiaoyu.been.base.BaseBeen;
import com.selvobex.jiaoyu.event.BaseEvent;
import com.selvobex.jiaoyu.utils.StringUtil;
import com.selvobex.jiaoyu.utils.ToastUtil;
import com.selvobex.jiaoyu.utils.http.BeanCallback;
import com.selvobex.jiaoyu.utils.http.Http;
import com.melrarix.base.BaseActivity;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class SetVideoPriceDialogActivity extends BaseActivity {

    @BindView(R.id.mPriceEditText)
    EditText mPriceEditText;
    @BindView(R.id.mCancelTextView)
    TextView mCancelTextView;
    @BindView(R.id.mDetermine)
    TextView mDetermine;

    /**
     * A null context is ignored. The price is passed as a string extra and may be null, which
     * initView tolerates.
     */
    public static void invoke(Context context, String price) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, SetVideoPriceDialogActivity.class);
        intent.putExtra("price", price);
        context.startActivity(intent);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        String price = getIntent().getStringExtra("price");

        // An empty or null price, or the literal "免费", leaves the field blank so the user types a
        // fresh number. For example, "30" is shown as 30, and "免费" is shown as an empty field.
        if (!StringUtil.isEmpty(price) && !"免费".equals(price)) {
            mPriceEditText.setText(price);
            // Puts the cursor after the last character. For "30" the selection index is 2, so
            // typing appends to the end.
            mPriceEditText.setSelection(price.length());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_video_price_dialog;
    }

    @OnClick({R.id.mCancelTextView, R.id.mDetermine})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mCancelTextView:
                finish();
                break;
            case R.id.mDetermine:
                // Unlike cancel, confirm does not close the dialog. Closing waits for the server's
                // reply in savePrice.
                savePrice(mPriceEditText.getText().toString());
                break;
        }
    }

    private void savePrice(final String price) {
        final HashMap<String, String> params = new HashMap<>();
        // Only the "live" key is sent. The voice dialog posts the other price to the same endpoint
        // under "media".
        params.put("live", price);

        Http.post("http://api.edu-app.example:10000/api/teacher/set_mediapay", params, new BeanCallback<BaseBeen>(BaseBeen.class) {
            @Override
            public void onSuccess(BaseBeen beans, Call call, Response response) {
                // A result of 1 is the only success case. The event is posted before finishing, so
                // subscribers get the new price even though the dialog then closes.
                if (beans.result == 1) {
                    EventBus.getDefault().post(new BaseEvent(20, price));
                    SetVideoPriceDialogActivity.this.finish();
                } else {
                    // On failure the dialog stays open with the user's text intact, so they can
                    // retry or cancel.
                    ToastUtil.toast(beans.msg);
                }
            }
        });
    }
}
