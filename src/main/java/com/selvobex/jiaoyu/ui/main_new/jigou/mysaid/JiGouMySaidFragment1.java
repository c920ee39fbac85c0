/*
 * Loads a paged list requested with type "1" and shows it in a RecyclerView with pull-to-refresh
 * and load-more. Rows live in datas, which the adapter and the click listeners share, and page
 * holds the last page number requested. Tapping a row opens ZhiYiEventDetailsActivity with that
 * row's id. Tapping the row's click_delete child asks for confirmation; over() then posts the id
 * and reloads from page 1 when the server returns result 1.
 */
package com.selvobex.jiaoyu.ui.main_new.jigou.mysaid;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.been.base.BaseBeen;
import com.selvobex.jiaoyu.helper.CommonUtils;
import com.selvobex.jiaoyu.ui.main.fragment.find.zhiyi.activity.ZhiYiEventDetailsActivity;
import com.selvobex.jiaoyu.ui.main_new.jigou.JiGouMySaidActivity;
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

public class JiGouMySaidFragment1 extends BaseFragment {

    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    private MySaidAdapter adapter;
    /**
     * The adapter is built on this same list, so adapter positions index straight into it.
     */
    private ArrayList<ReplayMatchBean.DataBean> datas = new ArrayList<>();
    private int page = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_fabu_1;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Must run first, because it creates adapter, which setListener and the reply handler of
        // getDataFromNet both use.
        initRecycler();
        showLoadingDialog(getActivity());
        getDataFromNet(true);
        setListener();

    }

    private void getDataFromNet(final boolean isRefresh) {
        HashMap<String, String> map = new HashMap<>();
        if (isRefresh) page = 0;
        // Pre-increment sends the new value. A refresh resets page to 0 and sends "1", and the
        // next load-more moves page to 2 and sends "2".
        map.put("page", ++page + "");
        map.put("type", "1");
        Http.post("http://api.server.example:10000/api/match/jigou_my_zysd_list", map, new BeanCallback<ReplayMatchBean>(ReplayMatchBean.class) {
            @Override
            public void onSuccess(ReplayMatchBean bean, Call call, Response response) {
                if (isRefresh) {
                    // Clearing the bindings sets this field to null, so a reply that arrives after
                    // the view is gone skips the call.
                    if (mSmartRefreshLayout != null) {
                        mSmartRefreshLayout.finishRefresh();
                    }
                } else {
                    if (mSmartRefreshLayout != null) {
                        mSmartRefreshLayout.finishLoadMore();
                    }
                }
                dismissLoadingDialog();
                if (bean.result != 1) {
                    // Undoes the increment so the next load-more asks for the same page again; for
                    // example, a failed page 3 leaves page at 2. A failed refresh keeps page at 1
                    // and leaves the old rows in datas.
                    if (!isRefresh) page--;
                    return;
                }
                if (isRefresh) datas.clear();
                if (bean.getData() != null && bean.getData().size() > 0) {
                    datas.addAll(bean.getData());
                }
                // With no rows the adapter gets null, so it falls back to the empty view set in
                // initRecycler.
                if (datas.size() == 0) {
                    adapter.setNewData(null);
                } else {
                    adapter.setNewData(datas);
                }
            }
        });
    }

    public void over(String id) {
        // The cast requires the host to be a JiGouMySaidActivity. The server's msg goes to
        // CommonUtils.showShort whatever the result, and only result 1 triggers the reload.
        showLoadingDialog((JiGouMySaidActivity) mContext,true);
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        Http.post("http://api.server.example:10000/api/match/over_saidian", map, new BeanCallback<BaseBeen>(BaseBeen.class) {
            @Override
            public void onSuccess(BaseBeen been, Call call, Response response) {
                dismissLoadingDialog();
                CommonUtils.showShort(getContext(), been.msg);
                if (been.result == 1) {
                    getDataFromNet(true);
                }
            }
        });
    }

    private void setListener() {
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                switch (view.getId()) {
                    case R.id.click_delete:
                        new NoticeDialog.NoticeDialogBuilder(getActivity()).
                                setTitle("温馨提示").setNoticeTxt("您是否要结束报名?").setOkListener(new NoticeDialog.OnDialogClickListener() {
                            @Override
                            public void onClick(Dialog dialog, Activity context, View view) {
                                // Reads datas at the position captured when the child was tapped,
                                // at the moment OK is pressed.
                                over(datas.get(position).getId());
                                dialog.dismiss();
                            }
                        }).build().show();

                        break;
                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ZhiYiEventDetailsActivity.invoke(getContext(),datas.get(position).getId());
            }
        });
    }

    private void initRecycler() {
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new MySaidAdapter(datas);
        adapter.setEmptyView(getEmptyLayoutView("暂无数据"));
        recycler.setAdapter(adapter);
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
    public void onDestroyView() {
        // Only delegates to BaseFragment.
        super.onDestroyView();
    }
}
