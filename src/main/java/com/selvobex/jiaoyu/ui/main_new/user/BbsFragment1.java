/*
 * Shows forum posts from a paged endpoint in a pull-to-refresh list and lets the user delete one
 * after confirming. initView builds the adapter over the shared datas list, loads page 1, then
 * attaches row and delete listeners. Refresh and load-more both go through getDataFromNet, which
 * updates page and datas only when a response succeeds. A confirmed delete posts the post id and,
 * when the server reports result 1, reloads from page 1.
 */
package com.selvobex.jiaoyu.ui.main_new.user;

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
import com.selvobex.jiaoyu.ui.main_new.bbs.BbsBeen;
import com.selvobex.jiaoyu.ui.main_new.bbs.BbsDetailActivity;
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

public class BbsFragment1 extends BaseFragment {

    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    private BbsAdapter adapter;

    /**
     * Single list shared with the adapter; positions from the adapter's listeners are looked up
     * here, so its order must match what is shown.
     */
    private ArrayList<BbsBeen.DataBean> datas = new ArrayList<>();
    /**
     * The 1-based number of the last page loaded, or 0 before any page has loaded.
     */
    private int page = 0;
    private View emptyView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_fabu_1;
    }


    /**
     * isRefresh chooses between replacing the list with page 1 and appending the next page; the
     * matching SmartRefreshLayout animation is finished in either case once a response arrives.
     */
    private void getDataFromNet(boolean isRefresh) {

        HashMap<String, String> params = new HashMap<>();

        // A refresh requests page 1. Load-more asks for the
        // next page: after pages 1 and 2, it sends page=3.
        final int requestPage = isRefresh ? 1 : page + 1;

        params.put("page", String.valueOf(requestPage));

        Http.post("http://api.app.example:10000/api/public/get_bbs_list_fabu", params, new BeanCallback<BbsBeen>(BbsBeen.class) {
            @Override
            public void onSuccess(BbsBeen data, Call call, Response response) {
                if (isRefresh) {
                    // The null check covers a response arriving after the bindings have cleared
                    // this field.
                    if (mSmartRefreshLayout != null)
                        mSmartRefreshLayout.finishRefresh();
                } else {
                    if (mSmartRefreshLayout != null)
                        mSmartRefreshLayout.finishLoadMore();
                }

                dismissLoadingDialog();

                if (isRefresh) datas.clear();
                // page advances only here, on success, so a failed load-more leaves it unchanged
                // and the next attempt asks for the same page again.
                page = requestPage;

                if (data.getData() != null && data.getData().size() > 0)
                    datas.addAll(data.getData());

                // With nothing accumulated, the adapter is cleared and an empty-state view
                // labelled "暂无数据" is shown instead of a blank list.
                if (datas.size() == 0) {
                    adapter.setNewData(null);
                    View layoutView = getEmptyLayoutView("暂无数据");
                    adapter.setEmptyView(layoutView);
                } else {
                    adapter.setNewData(datas);
                }
            }
        });
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        // initRecycler must run first, because both the request's callback and setListener use
        // adapter.
        initRecycler();
        getDataFromNet(true);
        setListener();
    }

    private void setListener() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes datas directly, which works because the adapter was built on
                // this same list.
                BbsDetailActivity.invoke(getContext(), datas.get(position).getId());
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.bbs_delete) {
                    NoticeDialog.NoticeDialogBuilder builder = new NoticeDialog.NoticeDialogBuilder(getActivity());
                    builder.setTitle("温馨提示");
                    builder.setNoticeTxt("您是否要删除?");
                    builder.setOkListener(new NoticeDialog.OnDialogClickListener() {
                        @Override
                        public void onClick(Dialog dialog, Activity activity, View view) {
                            // position is captured when the delete icon is tapped; the id is read
                            // from datas only when the dialog is confirmed.
                            delete(datas.get(position).getId());
                            dialog.dismiss();
                        }
                    });
                    builder.build().show();
                }
            }
        });
    }

    private void initRecycler() {
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new BbsAdapter(datas);
        recycler.setAdapter(adapter);
        // Pull-down reloads from page 1; pull-up requests page + 1.
        RefreshHelper.setSettings(mSmartRefreshLayout, new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getDataFromNet(true);
            }
        }, new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getDataFromNet(false);
            }
        });
    }

    public void delete(String id) {

        // The host must be a UserFaBuActivity; any other activity makes this cast throw
        // ClassCastException.
        showLoadingDialog((UserFaBuActivity) mContext, true);

        HashMap<String, String> params = new HashMap<>();

        params.put("id", id);

        Http.post("http://api.app.example:10000/api/public/bbs_delete", params, new BeanCallback<BaseBeen>(BaseBeen.class) {
            @Override
            public void onSuccess(BaseBeen data, Call call, Response response) {
                dismissLoadingDialog();

                CommonUtils.showShort(getContext(), data.msg);

                // Only result 1 triggers a reload from page 1; otherwise the server message is
                // toasted and the list is left as is.
                if (data.result == 1) {
                    getDataFromNet(true);
                }
            }
        });
    }
}
