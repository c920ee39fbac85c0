/*
 * Shows a guide screen whose title and image depend on a type string passed in the launching
 * intent. Type "0" selects the teacher_img_fabu image and its title. Any other value, including a
 * missing extra, selects the jigou_img_fabu image and the other title.
 */
package com.selvobex.jiaoyu.ui.teacher.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import butterknife.BindView;

import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.widget.TopBar;
import com.melrarix.base.BaseActivity;

public class TutorialActivity extends BaseActivity {
    @BindView(R.id.mTopBar)
    TopBar mTopBar;
    @BindView(R.id.img)
    ImageView img;
    private String mType;

    public static void invoke(Context context, String type) {
        Intent intent = new Intent(context, TutorialActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        initExtra();
        // The literal comes first, so a null type falls through to the else branch instead of
        // throwing.
        if("0".equals(mType)){
            mTopBar.setTitle("导师发布指引");
            img.setImageResource(R.mipmap.teacher_img_fabu);
        }else {
            mTopBar.setTitle("机构发布指引");
            img.setImageResource(R.mipmap.jigou_img_fabu);
        }
    }

    private void initExtra() {
        Intent intent = getIntent();
        // Null when the intent carried no type extra.
        mType = intent.getStringExtra("type");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tutorial;
    }
}
