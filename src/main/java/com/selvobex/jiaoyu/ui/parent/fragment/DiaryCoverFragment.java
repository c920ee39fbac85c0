/*
 * Only inflates the diary cover layout; initView is empty, so the fragment has no state or
 * behavior of its own.
 */
package com.selvobex.jiaoyu.ui.parent.fragment;

import android.os.Bundle;

import com.selvobex.jiaoyu.R;
import com.melrarix.base.BaseFragment;

public class DiaryCoverFragment extends BaseFragment {


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_diary_cover;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }
}
