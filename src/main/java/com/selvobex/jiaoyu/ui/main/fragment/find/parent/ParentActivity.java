/*
 * Hosts a search header and a picture. Tapping the picture opens ParentMainActivity, the back
 * arrow finishes the screen, and both the search field and the search button open SearchActivity
 * with "7". Clicks reach onViewClicked through the bindings, which pick the action by view id.
 */
package com.selvobex.jiaoyu.ui.main.fragment.find.parent;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.ui.parent.ParentMainActivity;
import com.selvobex.jiaoyu.ui.search.SearchActivity;
import com.melrarix.base.BaseActivity;

public class ParentActivity extends BaseActivity {


    @BindView(R.id.header_layout_back)
    ImageView header_layout_back;
    @BindView(R.id.header_layout_edit)
    EditText header_layout_edit;
    @BindView(R.id.header_layout_btn_search)
    TextView header_layout_btn_search;
    @BindView(R.id.iv_pic)
    ImageView ivPic;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_parent;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // The field is made non-focusable so tapping it does not start text entry; the tap is used
        // to open the search screen instead.
        header_layout_edit.setFocusable(false);
    }

    public static void invoke(Context context){
        context.startActivity(new Intent(context,ParentActivity.class));
    }


    @OnClick({R.id.iv_pic, R.id.header_layout_back, R.id.header_layout_btn_search, R.id.header_layout_edit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_pic:
                ParentMainActivity.invoke(this);
                break;
            case R.id.header_layout_back:
                finish();
                break;
            // The edit field and the search button both lead to the same search screen.
            case R.id.header_layout_edit:
                SearchActivity.invoke(this,"7");
                break;
            case R.id.header_layout_btn_search:
                SearchActivity.invoke(this,"7");
                break;
            default:
                break;
        }
    }
}
