/*
 * Shows a numeric total and a paged list of detail entries fetched from a server. Page one loads
 * on every resume and on pull-to-refresh, and the next page loads on load-more. BasePagingActivity
 * drives the paging through the recycler, swipe layout and adapter this class returns, and both of
 * its callbacks, loadData and refreshData, go through getData. The page counter is the state
 * shared across requests, and each successful response updates the total text before handing the
 * entries to returnData.
 */
package com.selvobex.jiaoyu.ui.mine.myjifen;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.base.page.activity.BasePagingActivity;
import com.selvobex.jiaoyu.utils.http.BeanCallback;
import com.selvobex.jiaoyu.utils.http.Http;
import com.selvobex.jiaoyu.widget.GlideRecyclerView;
import com.selvobex.jiaoyu.widget.TopBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class MyJiFenActivity extends BasePagingActivity {
    @BindView(R.id.topbar)
    TopBar topbar;
    @BindView(R.id.moneyTv)
    TextView moneyTv;
    @BindView(R.id.recycler)
    GlideRecyclerView recycler;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;

    private MyJiFenAdapter adapter;
    private ArrayList<MyJiFenBeen.DataBean.IntegralDetailBean> datas;
    /**
     * Last requested page; zero means nothing has been requested yet, so the first request asks
     * for page 1.
     */
    private int page = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_jifen;
    }

    public static void invoke(Context context) {
        context.startActivity(new Intent(context, MyJiFenActivity.class));
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        topbar.setTitle("我的积分");

        datas = new ArrayList<>();
        // The adapter starts with no list; rows reach it through returnData.
        adapter = new MyJiFenAdapter(null);
        mEmptyView = LayoutInflater.from(this).inflate(R.layout.empty_my_wallet_recycler, null, false);
        initRecycler(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading from page one here rather than in initView also refreshes the total and the
        // list when the user comes back from another screen.
        getData(true);
    }

    @Override
    protected RecyclerView getRecyclerView() {
        return recycler;
    }

    @Override
    protected SwipeRefreshLayout getSwipeRefreshLayout() {
        return swipe;
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        return adapter;
    }

    @Override
    protected void loadData() {
        getData(false);
    }

    @Override
    protected void refreshData() {
        getData(true);
    }

    private void getData(boolean isRefresh) {
        // A refresh resets the counter to 0 and the increment then makes it 1; a load-more after
        // page 2 sends page 3.
        if (isRefresh) page=0;
        page++;
        Map<String, String> params = new HashMap<>();
        params.put("page",String.valueOf(page));
        Http.post("http://api.app-host.example:10000/api/personal/integral_detail", params, new BeanCallback<MyJiFenBeen>(MyJiFenBeen.class) {
            @Override
            public void onSuccess(MyJiFenBeen myJiFenBeen, Call call, Response response) {
                // A result other than 1 leaves the total text and the list unchanged.
                if(myJiFenBeen.result==1){
                    // Appending an empty string turns the numeric total into text for setText.
                    moneyTv.setText(myJiFenBeen.getData().getIntegral()+"");
                    if (isRefresh)datas.clear();
                    List<MyJiFenBeen.DataBean.IntegralDetailBean> integral_detail = myJiFenBeen.getData().getIntegral_detail();
                    returnData(integral_detail);
                }
            }
        });

    }

}
