/*
 * Shows a paged list of posts with pull-to-refresh and load-more, opens a post's detail page on a
 * row tap, and offers map directions from a row's distance view. Every load goes through
 * getDataFromNet, which replaces datas on a refresh or appends to it on load-more, then hands the
 * same list to the adapter. An EventBus event with status 33 also triggers a refresh; the fragment
 * subscribes in initView and unsubscribes in onDestroyView.
 */
package com.selvobex.jiaoyu.ui.main_new.bbs;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.helper.EventBean;
import com.selvobex.jiaoyu.utils.LocationUtils;
import com.selvobex.jiaoyu.utils.RefreshHelper;
import com.selvobex.jiaoyu.utils.http.BeanCallback;
import com.selvobex.jiaoyu.utils.http.Http;
import com.melrarix.base.BaseFragment;
import com.netease.nim.avchatkit.teamavchat.utils.NoticeDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BbsFragment1 extends BaseFragment {

    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.submit)
    TextView submit;

    private BbsAdapter adapter;
    private ArrayList<BbsBeen.DataBean> datas = new ArrayList<>();
    /**
     * Holds the last page requested; it is 0 only until the first load.
     */
    private int page = 0;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBean bean) {
        // Any other status is ignored here.
        if (bean.getStatus() == 33) {
            getDataFromNet(true);
        }
    }

    /**
     * 网络请求获取帖子列表
     */
    private void getDataFromNet(boolean isRefresh) {
        HashMap<String, String> map = new HashMap<>();
        // A refresh resets to 0 so the increment below asks for page 1; load-more asks for the
        // next one. For example, a refresh sends page 1 and two load-mores then send 2 and 3.
        if (isRefresh) {
            page = 0;
        }
        page += 1;
        map.put("page", String.valueOf(page));
        Http.post("http://api.sample.example:10000/api/public/get_bbs_list", map, new BeanCallback<BbsBeen>(BbsBeen.class) {
            @Override
            public void onSuccess(BbsBeen bbsBeen, Call call, Response response) {
                // Stops only the indicator that matches this kind of call.
                if (isRefresh) {
                    // The layout field may already be null if the view was unbound before the
                    // response came back.
                    if (mSmartRefreshLayout != null) {
                        mSmartRefreshLayout.finishRefresh();
                    }
                } else {
                    if (mSmartRefreshLayout != null) {
                        mSmartRefreshLayout.finishLoadMore();
                    }
                }
                dismissLoadingDialog();
                if (isRefresh) {
                    // Cleared only on refresh, so load-more results are appended after the rows
                    // already shown.
                    datas.clear();
                }
                if (bbsBeen.getData() != null && bbsBeen.getData().size() > 0) {
                    datas.addAll(bbsBeen.getData());
                }
                // With nothing loaded at all, the list is emptied and a no-data view is shown
                // instead.
                if (datas.size() == 0) {
                    adapter.setNewData(null);
                    adapter.setEmptyView(getEmptyLayoutView("暂无数据"));
                } else {
                    // The adapter is given the same datas list it was built with.
                    adapter.setNewData(datas);
                }
            }
        });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Registered before the first load and unregistered in onDestroyView.
        EventBus.getDefault().register(this);
        initRecycler();
        submit.setVisibility(View.VISIBLE);
        getDataFromNet(true);
        // Must run after initRecycler, since it attaches listeners to the adapter created there.
        setListener();
    }

    private void setListener() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes datas, the list the adapter is showing.
                BbsDetailActivity.invoke(getContext(), datas.get(position).getId());
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.click_distance:
                        // Declared final so the dialog's listener can use it.
                        final BbsBeen.DataBean item = datas.get(position);
                        new NoticeDialog.NoticeDialogBuilder(getActivity())
                                .setNoticeTxt("将要为您跳转到百度地图，是否继续？")
                                .setOkListener(new NoticeDialog.OnDialogClickListener() {
                                    @Override
                                    public void onClick(Dialog dialog, Activity context, View view) {
                                        // item is taken when the row is clicked, so it is the
                                        // post that was shown when the dialog opened.
                                        LocationUtils.goAddress(getActivity(), item.getLng(), item.getLat());
                                        dialog.dismiss();
                                    }
                                }).build().show();
                        break;
                }
            }
        });

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BbsAddActivity.invoke(getContext());
            }
        });
    }

    private void initRecycler() {
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter is built on datas, so rows are read from the list that getDataFromNet fills.
        adapter = new BbsAdapter(datas);
        recycler.setAdapter(adapter);
        // Pull-to-refresh reloads from page 1; load-more fetches the next page.
        RefreshHelper.setSettings(mSmartRefreshLayout, new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getDataFromNet(true);
            }
        }, new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                getDataFromNet(false);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bbs;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in initView, so a recreated view does not register twice.
        EventBus.getDefault().unregister(this);
    }
}
