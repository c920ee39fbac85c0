/*
 * Shows a picture from the parent layout and opens ParentMainActivity when it is tapped; initView
 * adds nothing more.
 */
package com.selvobex.jiaoyu.ui.main.fragment.find.parent;

import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.ui.parent.ParentMainActivity;
import com.melrarix.base.BaseFragment;

public class ParentFragment extends BaseFragment {


    @BindView(R.id.iv_pic)
    ImageView ivPic;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_parent;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    /**
     * Called through the binding, which passes no view argument.
     */
    @OnClick(R.id.iv_pic)
    public void onViewClicked() {
        ParentMainActivity.invoke(getContext());
    }
}
