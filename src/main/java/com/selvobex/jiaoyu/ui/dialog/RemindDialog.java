/*
 * Shows a title and a message passed in through an Intent inside a dialog-styled activity, and
 * finishes when the confirm button or the outer parent view is tapped.
 */
package com.selvobex.jiaoyu.ui.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvobex.jiaoyu.R;
import com.melrarix.base.BaseActivity;

public class RemindDialog extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.submit)
    Button submit;
    @BindView(R.id.parent)
    RelativeLayout parent;

    /**
     * Besides returning the layout, enables finishing the activity on a touch outside its window
     * whenever this is called.
     */
    @Override
    public int getLayoutId() {
        setFinishOnTouchOutside(true);
        return R.layout.dialog_remind;
    }

    /**
     * A null context makes this a no-op. The extra keys "title" and "content" must match the ones
     * initView reads.
     */
    public static void show(Context context, @NonNull String title, @NonNull String content) {
        if (context == null) return;
        Intent intent = new Intent(context, RemindDialog.class);
        intent.putExtra("title", title);
        intent.putExtra("content", content);
        context.startActivity(intent);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        String title = getIntent().getStringExtra("title");
        String content = getIntent().getStringExtra("content");

        this.title.setText(title);
        this.content.setText(content);
    }

    /**
     * Both ids lead to finish(), so the button and the background each close the dialog. Any other
     * id is ignored.
     */
    @OnClick({R.id.submit, R.id.parent})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.submit:
                finish();
                break;
            case R.id.parent:
                finish();
                break;
        }
    }
}
