/*
 * Lets the user pick one of four talent categories and hands the choice back to the launching
 * screen. initView keeps the launching Intent. Tapping an unchecked option checks it, unchecks the
 * other three, and puts that category's label into the Intent under ZHIYI_TYPE. The Intent is then
 * set as an OK result and the screen closes. Tapping an already checked option does nothing, and
 * the caller only receives the extra if it started this screen for a result.
 */
package com.selvobex.jiaoyu.ui.main.fragment.find.zhiyi.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatCheckedTextView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selvobex.jiaoyu.R;
import com.melrarix.base.BaseActivity;

/**
 * 选择人才种类
 */

public class SelectTalentTypeDialogActivity extends BaseActivity {

    @BindView(R.id.mSelectType01)
    AppCompatCheckedTextView mSelectType01;
    @BindView(R.id.mSelectType02)
    AppCompatCheckedTextView mSelectType02;
    @BindView(R.id.mSelectType03)
    AppCompatCheckedTextView mSelectType03;
    @BindView(R.id.mSelectType04)
    AppCompatCheckedTextView mSelectType04;
    /**
     * Reused as the result Intent. It stays null until initView runs, and every click path writes
     * into it.
     */
    private Intent intent;


    @OnClick({R.id.mSelectType01, R.id.mSelectType02, R.id.mSelectType03, R.id.mSelectType04})
    public void onViewClicked(View view) {
        // The four cases follow the same steps and differ only in which option is checked and
        // which label is returned.
        switch (view.getId()) {
            case R.id.mSelectType01:
                // Returning here leaves the screen open and sends no result.
                if (mSelectType01.isChecked()) return;
                // toggle on an unchecked view checks it, and the next three lines clear the others
                // so at most one option stays checked.
                mSelectType01.toggle();
                mSelectType02.setChecked(false);
                mSelectType03.setChecked(false);
                mSelectType04.setChecked(false);
                // The label means "dance"; the receiver gets the plain string.
                intent.putExtra("ZHIYI_TYPE", "舞蹈");
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.mSelectType02:
                if (mSelectType02.isChecked()) return;
                mSelectType02.toggle();
                mSelectType01.setChecked(false);
                mSelectType03.setChecked(false);
                mSelectType04.setChecked(false);
                // The label means "singing".
                intent.putExtra("ZHIYI_TYPE", "唱歌");
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.mSelectType03:
                if (mSelectType03.isChecked()) return;
                mSelectType03.toggle();
                mSelectType01.setChecked(false);
                mSelectType02.setChecked(false);
                mSelectType04.setChecked(false);
                // The label means "comic sketch".
                intent.putExtra("ZHIYI_TYPE", "小品");
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.mSelectType04:
                if (mSelectType04.isChecked()) return;
                mSelectType04.toggle();
                mSelectType01.setChecked(false);
                mSelectType02.setChecked(false);
                mSelectType03.setChecked(false);
                // The label means "model".
                intent.putExtra("ZHIYI_TYPE", "模特");
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding needs the content view already set so the four options can be found.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_talent_type_dialog;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // Takes getIntent() rather than a new Intent, so the result also carries any extras the
        // launcher supplied.
        intent = getIntent();
    }
}
