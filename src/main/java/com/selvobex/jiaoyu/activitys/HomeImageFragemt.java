/*
 * Shows a banner image layout; tapping the banner opens the evaluation web screen, with the tap
 * wired through HomeImageFragemt_ViewBinding.
 */
package com.selvobex.jiaoyu.activitys;

import android.os.Bundle;

import butterknife.OnClick;

import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.ui.main.fragment.find.fmkt.EvaluateWebActivity;
import com.melrarix.base.BaseFragment;

public class HomeImageFragemt extends BaseFragment {
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_image;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
    }

    /**
     * Called by the generated binding on a debounced banner tap.
     */
    @OnClick(R.id.iv_banner)
    public void showEvaluat(){
        EvaluateWebActivity.invoke(getActivity());
    }
}
