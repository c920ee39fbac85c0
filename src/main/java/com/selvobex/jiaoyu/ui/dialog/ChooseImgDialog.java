/*
 * Shows a picture-source menu as an activity styled as a dialog. Each option, cancel and the
 * parent view only close it. It applies a layout workaround to the content view after layout and
 * also closes on a touch outside.
 */
package com.selvobex.jiaoyu.ui.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.utils.AndroidBug54971Workaround;
import com.melrarix.base.BaseActivity;

public class ChooseImgDialog extends BaseActivity {


    @BindView(R.id.cancel)
    TextView cancel;
    @BindView(R.id.camera)
    TextView camera;
    @BindView(R.id.album)
    TextView album;
    @BindView(R.id.file)
    TextView file;
    @BindView(R.id.parent)
    RelativeLayout parent;

    @Override
    public int getLayoutId() {
        // Makes a touch outside the window finish the activity.
        setFinishOnTouchOutside(true);
        return R.layout.dialog_choose_img;
    }

    public static void show(Context context) {


        // A null context is ignored.
        if (context == null)
            return;

        Intent intent = new Intent(context, ChooseImgDialog.class);
        context.startActivity(intent);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {

    }

    @OnClick({R.id.cancel, R.id.camera, R.id.album, R.id.file, R.id.parent})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // All five ids fall through to finish, so no choice is passed back to the caller.
            case R.id.cancel:
            case R.id.camera:
            case R.id.album:
            case R.id.file:
            case R.id.parent:
                finish();
                break;
        }
    }

    @Override
    protected void doAfterLayout() {
        // The workaround is applied to the content view before the base class's own doAfterLayout
        // runs.
        AndroidBug54971Workaround.assistActivity(findViewById(android.R.id.content));
        super.doAfterLayout();
    }
}
