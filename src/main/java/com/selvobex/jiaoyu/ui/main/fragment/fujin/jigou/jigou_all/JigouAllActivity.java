/*
 * Shows a paged list of either class entries or match entries for one institution, chosen by the
 * type extra set in invoke. initView reads the extras, titles the bar and builds only the adapter
 * for that type; initData then requests page 1 and attaches that adapter. Pull-to-refresh resets
 * page to 1 and load-more increments it, and both re-run the same fetch method. That method's
 * success callback replaces the list on page 1 or appends to it otherwise, then stops the matching
 * animation and notifies the adapter. The two backing lists are fields shared by the adapters, the
 * callbacks and the click handlers.
 */
package com.selvobex.jiaoyu.ui.main.fragment.fujin.jigou.jigou_all;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.been.MatchListBean;
import com.selvobex.jiaoyu.ui.main.fragment.find.zhiyi.activity.ZhiYiEventDetailsActivity;
import com.selvobex.jiaoyu.ui.main.fragment.fujin.jigou.jigou_all.adapter.JiGouClassAllAdapter;
import com.selvobex.jiaoyu.ui.main.fragment.fujin.jigou.jigou_all.adapter.JiGouMatchAllAdapter;
import com.selvobex.jiaoyu.ui.main.fragment.fujin.jigou.jigou_all.been.BanxingAllBeen;
import com.selvobex.jiaoyu.ui.video_detail.banxing.BanxingDetailActivity;
import com.selvobex.jiaoyu.utils.http.BeanCallback;
import com.selvobex.jiaoyu.utils.http.Http;
import com.selvobex.jiaoyu.widget.TopBar;
import com.melrarix.base.BaseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class JigouAllActivity extends BaseActivity implements OnLoadMoreListener, OnRefreshListener {
    @BindView(R.id.topbar)
    TopBar topbar;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;

    /**
     * Only "1" selects classes; every other value takes the match path in initView, initData,
     * onRefresh and onLoadMore, though only "2" gets a title.
     */
    private String type; //1全部班型 2全部赛点
    /**
     * Extra key for the institution id, written by invoke and read back in initExtra.
     */
    private static final String INST_ID="INST_ID";
    private String id;

    private List<BanxingAllBeen.DataBean.ListBean> banxingDataList = new ArrayList<>();
    private List<MatchListBean.DataBean> matchDataList = new ArrayList<>();
    private JiGouClassAllAdapter jiGouClassAllAdapter;
    private JiGouMatchAllAdapter jiGouMatchAllAdapter;
    /**
     * page starts at 1 and is sent with each request; the callbacks compare it with 1 to decide
     * between replacing and appending. pageSize asks for 10 items per request.
     */
    private int page = 1;
    private int pageSize =10;

    public static void invoke(Context context, String type, String Id) {
        Intent intent = new Intent(context, JigouAllActivity.class);
        intent.putExtra("type", type);
        intent.putExtra(INST_ID, Id);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_jigou_all;
    }

    private void initExtra(){
        Intent intent = getIntent();
        type = intent.getStringExtra("type");
        id = intent.getStringExtra(INST_ID);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The extras must be read first, because every branch here and in initData depends on
        // type.
        initExtra();
        if (type.equals("1")) {
            topbar.setTitle("全部班型");
        }else if(type.equals("2")){
            topbar.setTitle("全部赛点");
        }

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mSmartRefreshLayout.setOnRefreshListener(this);
        mSmartRefreshLayout.setOnLoadMoreListener(this);

        // Only one adapter is created, so the null checks below and in initData follow the chosen
        // type.
        if(type.equals("1")){
            jiGouClassAllAdapter = new JiGouClassAllAdapter(banxingDataList);
        }else{
            jiGouMatchAllAdapter = new JiGouMatchAllAdapter(matchDataList);
        }

        initData();

        if(jiGouClassAllAdapter!=null){
            jiGouClassAllAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The guard ignores clicks while the list is empty; position indexes the same
                    // list the adapter renders, so row n opens the detail for entry n's id.
                    if(banxingDataList.size()>0){
                        String id = banxingDataList.get(position).getId();
                        BanxingDetailActivity.invoke(JigouAllActivity.this,id);
                    }
                }
            });
        }

        if(jiGouMatchAllAdapter!=null){
            jiGouMatchAllAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if(matchDataList.size()>0){
                        String id = matchDataList.get(position).getId();
                        ZhiYiEventDetailsActivity.invoke(mContext,id);
                    }
                }
            });
        }



    }

    /**
     * Requests the current page for the chosen type and puts the matching adapter on the
     * RecyclerView; the else branch covers every type other than "1".
     */
    private void initData() {
        if(type.equals("1")){
            getBanXingData();
            if(jiGouClassAllAdapter!=null){
                mRecyclerView.setAdapter(jiGouClassAllAdapter);
            }
        }else{
            getSaidianData();
            if(jiGouMatchAllAdapter!=null){
                mRecyclerView.setAdapter(jiGouMatchAllAdapter);
            }
        }

    }

    private void getSaidianData() {
        HashMap<String, String> hashMap = new HashMap<>();
        // Each request sends the institution id, page and page_size as strings; after one
        // load-more, for example, page is "2" and page_size is "10".
        hashMap.put("inst_id",id);
        hashMap.put("page",page+"");
        hashMap.put("page_size",pageSize+"");
        Http.post("http://api.app.example:10000/api/match/list", hashMap,new BeanCallback<MatchListBean>(MatchListBean.class) {
            @Override
            public void onSuccess(MatchListBean been, Call call, Response response) {
                List<MatchListBean.DataBean> list = been.getData();
                // Page 1 means the first load or a pull-to-refresh, so the list is cleared before
                // adding to drop stale rows and the refresh animation is ended; later pages append
                // and end the load-more animation.
                if(page==1){
                    matchDataList.clear();
                    matchDataList.addAll(list);
                    // The layout field is nulled when the bindings are cleared, so the callback
                    // checks it before use.
                    if(mSmartRefreshLayout!=null){
                        mSmartRefreshLayout.finishRefresh();
                    }
                }else{
                    matchDataList.addAll(list);
                    if(mSmartRefreshLayout!=null){
                        mSmartRefreshLayout.finishLoadMore();
                        mSmartRefreshLayout.setNoMoreData(false);
                    }
                }

                // A full notify redraws the list after either a replace or an append.
                jiGouMatchAllAdapter.notifyDataSetChanged();
            }
        });
    }

    private void getBanXingData() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("inst_id",id);
        hashMap.put("page",page+"");
        hashMap.put("page_size",pageSize+"");
        Http.post("http://api.app.example:10000/api/nearby/institution_class", hashMap,new BeanCallback<BanxingAllBeen>(BanxingAllBeen.class) {
            @Override
            public void onSuccess(BanxingAllBeen been, Call call, Response response) {
                // Class results sit one level deeper than match results, under data and then list.
                List<BanxingAllBeen.DataBean.ListBean> list = been.getData().getList();
                if(page==1){
                    banxingDataList.clear();
                    banxingDataList.addAll(list);
                    if(mSmartRefreshLayout!=null){
                        mSmartRefreshLayout.finishRefresh();
                    }
                }else{
                    banxingDataList.addAll(list);
                    if(mSmartRefreshLayout!=null){
                        mSmartRefreshLayout.finishLoadMore();
                        mSmartRefreshLayout.setNoMoreData(false);
                    }
                }

                jiGouClassAllAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page advances before fetching, so the request asks for the next page; after the
        // first page, page becomes 2 and the callback appends.
        page++;
        if(type.equals("1")){
            getBanXingData();
        }else{
            getSaidianData();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting to the first page sends the callback down its page == 1 branch, which clears
        // and replaces the list.
        page =1;
        if(type.equals("1")){
            getBanXingData();
        }else{
            getSaidianData();
        }

    }
}
