/*
 * Shows posts fetched page by page from the server in a pull-to-refresh list, opens a post's
 * detail screen on tap, and deletes a post after confirmation. getDataFromNet works out the page
 * to request for each call and stores it in page only once the response arrives, so each callback
 * carries its own requestPage. The adapter wraps the shared datas list, and both click handlers
 * read ids from it by position. A successful delete reloads the list from page one.
 */
package com.selvobex.jiaoyu.ui.main_new.jigou;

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
import com.selvobex.jiaoyu.ui.main_new.user.BbsAdapter;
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
    private ArrayList<BbsBeen.DataBean> datas = new ArrayList<>();
    /**
     * Highest page whose response has arrived. It is 0 until the first successful load.
     */
    private int page = 0;
    private View emptyView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_fabu_1;
    }

    private void getDataFromNet(final boolean isRefresh) {
        HashMap<String, String> map = new HashMap<>();
        // Example: with page at 2, a refresh asks for 1 and a load-more asks for 3. The page field
        // itself does not change until onSuccess runs.
        final int requestPage = isRefresh ? 1 : page + 1;
        map.put("page", String.valueOf(requestPage));
        Http.post("http://api.eduapp.example:10000/api/public/get_bbs_list_fabu", map, new BeanCallback<BbsBeen>(BbsBeen.class) {
            @Override
            public void onSuccess(BbsBeen been, Call call, Response response) {
                if (isRefresh) {
                    if (mSmartRefreshLayout != null)
                        mSmartRefreshLayout.finishRefresh();
                } else {
                    if (mSmartRefreshLayout != null)
                        mSmartRefreshLayout.finishLoadMore();
                }
                dismissLoadingDialog();
                if (isRefresh) {
                    datas.clear();
                }
                // Committing the page here means a request that never reaches onSuccess leaves
                // page as it was, so the next load-more asks for the same page again.
                page = requestPage;
                if (been.getData() != null && been.getData().size() > 0) {
                    datas.addAll(been.getData());
                }

                // An empty list overall gives the adapter null and shows the empty-state view. An
                // empty load-more page keeps the existing rows.
                if (datas.size() == 0) {
                    adapter.setNewData(null);
                    adapter.setEmptyView(getEmptyLayoutView("暂无数据"));
                } else {
                    adapter.setNewData(datas);
                }
            }
        });

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The recycler is set up first because the load and the listeners both use its adapter.
        initRecycler();
        getDataFromNet(true);
        setListener();

    }

    private void setListener() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                BbsDetailActivity.invoke(getContext(), datas.get(position).getId());
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // Only the bbs_delete child view triggers the confirmation; clicks on other child
                // views are ignored.
                if (view.getId() == R.id.bbs_delete) {
                    new NoticeDialog.NoticeDialogBuilder(getActivity())
                            .setTitle("温馨提示")
                            .setNoticeTxt("您是否要删除?")
                            .setOkListener(new NoticeDialog.OnDialogClickListener() {
                                @Override
                                public void onClick(Dialog dialog, Activity activity, View view) {
                                    // Uses the position captured at click time. The delete request
                                    // starts before the dialog closes.
                                    delete(datas.get(position).getId());
                                    dialog.dismiss();
                                }
                            })
                            .build().show();

                }
            }
        });
    }


    private void initRecycler() {
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new BbsAdapter(datas);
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


    public void delete(String id) {
        // mContext is cast to JiGouFaBuActivity here, so this fragment must be hosted in that
        // activity for a delete to run.
        showLoadingDialog((JiGouFaBuActivity) mContext, true);
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        Http.post("http://api.eduapp.example:10000/api/public/bbs_delete", map, new BeanCallback<BaseBeen>(BaseBeen.class) {
            @Override
            public void onSuccess(BaseBeen been, Call call, Response response) {
                dismissLoadingDialog();
                // The server's message is shown whether or not the delete succeeded. The reload
                // from page one happens only when result is 1.
                CommonUtils.showShort(getContext(), been.msg);
                if (been.result == 1) {
                    getDataFromNet(true);

                }
            }
        });
    }
}
