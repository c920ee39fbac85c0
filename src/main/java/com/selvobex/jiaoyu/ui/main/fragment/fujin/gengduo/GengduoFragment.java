/*
 * Fragment that shows a layout with one button; GengduoFragment_ViewBinding sets btnQgg and routes
 * its clicks to onViewClicked.
 */
package com.selvobex.jiaoyu.ui.main.fragment.fujin.gengduo;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.ui.main.MainActivity;
import com.melrarix.base.BaseFragment;

public class GengduoFragment extends BaseFragment {
    @BindView(R.id.btn_qgg)
    Button btnQgg;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_gengduo;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @OnClick(R.id.btn_qgg)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_qgg:
                // The cast assumes the fragment is hosted by MainActivity; under any other host it
                // throws ClassCastException.
                MainActivity activity = ((MainActivity) getActivity());
                break;
        }
    }
}
