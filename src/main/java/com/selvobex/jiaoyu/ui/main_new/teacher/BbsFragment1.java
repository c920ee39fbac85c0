/*
 * Lists posts fetched from the server page by page, with pull to refresh, load more, tap to open a
 * post and delete after confirmation. getDataFromNet fetches either page 1 or the page after the
 * last loaded one. On reply it ends the indicator, replaces or extends the shared list and records
 * the page. A successful delete fetches page 1 again, so the list reloads from the server rather
 * than dropping the row locally.
 */
package com.selvobex.jiaoyu.ui.main_new.teacher;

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
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class BbsFragment1 extends BaseFragment {

    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;

    private BbsAdapter adapter;
    /**
     * Shared with the adapter, so click positions index straight into it.
     */
    private ArrayList<BbsBeen.DataBean> datas = new ArrayList<>();
    /**
     * Number of the last page loaded. It is 0 before any page has loaded.
     */
    private int page = 0;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // initRecycler creates the adapter that setListener attaches to, so it has to run first.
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
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.bbs_delete:
                        NoticeDialog.NoticeDialogBuilder builder = new NoticeDialog.NoticeDialogBuilder(getActivity());
                        // The post id is read when OK is tapped, using the position captured when
                        // the delete button was pressed.
                        builder.setTitle("温馨提示").setNoticeTxt("您是否要删除?").setOkListener(new NoticeDialog.OnDialogClickListener() {
                            @Override
                            public void onClick(Dialog dialog, Activity act, View view) {
                                delete(datas.get(position).getId());
                                dialog.dismiss();
                            }
                        });
                        NoticeDialog noticeDialog = builder.build();
                        noticeDialog.show();
                        break;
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

    /**
     * 获取数据
     * <p>
     * 是否为刷新：true为刷新，false为加载
     */
    private void getDataFromNet(final boolean isRefresh) {
        Map<String, String> params = new HashMap<>();
        // A refresh sends page 1. A load more sends the page after
        // the last one.
        final int requestPage = isRefresh ? 1 : page + 1;
        params.put("page", String.valueOf(requestPage));
        Http.post("http://api.example:10000/api/public/get_bbs_list_fabu", params, new BeanCallback<BbsBeen>(BbsBeen.class) {
            @Override
            public void onSuccess(BbsBeen bean, Call call, Response response) {
                // The indicator is chosen by the flag, not the page number, so it matches the
                // gesture that started the request.
                if (isRefresh) {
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
                    datas.clear();
                }
                // The page is recorded even for an empty reply. With page 2 loaded, a load more
                // that returns nothing sets page to 3, and the next load more asks for 4.
                page = requestPage;
                if (bean.getData() != null && bean.getData().size() > 0) {
                    datas.addAll(bean.getData());
                }
                // An empty result clears the rows and sets the empty view again each time.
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
    protected int getLayoutId() {
        return R.layout.fragment_my_fabu_1;
    }

    /**
     * 删除帖子
     */
    public void delete(String id) {
        // The host must be a TeacherFaBuActivity, or this cast throws.
        showLoadingDialog((TeacherFaBuActivity) mContext, true);
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        Http.post("http://api.example:10000/api/public/bbs_delete", params, new BeanCallback<BaseBeen>(BaseBeen.class) {
            @Override
            public void onSuccess(BaseBeen bean, Call call, Response response) {
                dismissLoadingDialog();
                // The server's message shows whatever the outcome, and only result 1 reloads page
                // 1.
                CommonUtils.showShort(getContext(), bean.msg);
                if (bean.result == 1) {
                    getDataFromNet(true);
                }
            }
        });

    }
}
