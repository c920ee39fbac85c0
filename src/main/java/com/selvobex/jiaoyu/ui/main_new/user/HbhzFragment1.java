/*
 * Shows a paged, pull-to-refresh list of HbhzBeen entries and lets the user delete one after
 * confirming. getDataFromNet requests page 1 or page + 1 and, on success, replaces or extends
 * datas, which the adapter displays. The fragment also listens on EventBus between initView and
 * onDestroyView, reloading page 1 when an event with status 32 arrives. Its submit button is
 * hidden while still wired to open BbsAddActivity.
 */
package com.selvobex.jiaoyu.ui.main_new.user;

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
import com.selvobex.jiaoyu.been.base.BaseBeen;
import com.selvobex.jiaoyu.helper.CommonUtils;
import com.selvobex.jiaoyu.helper.EventBean;
import com.selvobex.jiaoyu.ui.main_new.bbs.BbsAddActivity;
import com.selvobex.jiaoyu.ui.main_new.hbhz.HbhzBeen;
import com.selvobex.jiaoyu.ui.main_new.hbhz.HbhzDetailActivity;
import com.selvobex.jiaoyu.ui.main_new.teacher.BbhzAdapter;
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

public class HbhzFragment1 extends BaseFragment {

    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.submit)
    TextView submit;
    private BbhzAdapter adapter;

    private ArrayList<HbhzBeen.DataBean> datas = new ArrayList<>();
    /**
     * The 1-based number of the last page loaded, or 0 before any load.
     */
    private int page = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bbs;
    }

    /**
     * Runs on the main thread so it can touch the list; only status 32 triggers a reload, and
     * other statuses are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBean eventBean) {
        if (eventBean.getStatus() == 32) {
            getDataFromNet(true);
        }
    }

    /**
     * A refresh replaces the list with page 1; otherwise the next page is appended. Either way the
     * matching pull animation is stopped when the response arrives.
     */
    private void getDataFromNet(boolean isRefresh) {

        HashMap<String, String> params = new HashMap<>();

        // A refresh requests page 1. Load-more requests the
        // next page: after pages 1 and 2, it sends page=3.
        final int requestPage = isRefresh ? 1 : page + 1;

        params.put("page", String.valueOf(requestPage));

        Http.post("http://api.app.example:10000/api/public/get_hbhz_list_fabu", params, new BeanCallback<HbhzBeen>(HbhzBeen.class) {
            @Override
            public void onSuccess(HbhzBeen data, Call call, Response response) {
                if (isRefresh) {
                    // mSmartRefreshLayout is null once the bindings are cleared, so a late
                    // response skips the animation call.
                    if (mSmartRefreshLayout != null)
                        mSmartRefreshLayout.finishRefresh();
                } else {
                    if (mSmartRefreshLayout != null)
                        mSmartRefreshLayout.finishLoadMore();
                }

                dismissLoadingDialog();

                if (isRefresh) datas.clear();
                // page is updated only on success; if a load-more fails, the following attempt
                // requests the same page number.
                page = requestPage;

                if (data.getData() != null && data.getData().size() > 0)
                    datas.addAll(data.getData());

                // When the list is empty after clearing, or nothing has accumulated, the
                // empty-state view replaces a blank list.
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
        // Registered here and unregistered in onDestroyView, so events reach this fragment only
        // while its view exists.
        EventBus.getDefault().register(this);
        initRecycler();
        // The layout's submit button is hidden on this screen, though setListener still attaches
        // its click handler.
        submit.setVisibility(View.GONE);
        getDataFromNet(true);
        setListener();
    }

    private void setListener() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a row opens its detail screen by id, read from datas at the adapter
                // position.
                HbhzDetailActivity.invoke(getContext(), datas.get(position).getId());
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the hbhz_delete child opens the confirmation; clicks on any other child
                // view do nothing.
                if (view.getId() == R.id.hbhz_delete) {
                    NoticeDialog.NoticeDialogBuilder builder = new NoticeDialog.NoticeDialogBuilder(getActivity());
                    builder.setTitle("温馨提示");
                    builder.setNoticeTxt("您是否要删除?");
                    builder.setOkListener(new NoticeDialog.OnDialogClickListener() {
                        @Override
                        public void onClick(Dialog dialog, Activity activity, View view) {
                            delete(datas.get(position).getId());
                            dialog.dismiss();
                        }
                    });
                    builder.build().show();
                }
            }
        });

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BbsAddActivity.invoke1(getContext());
            }
        });
    }

    public void delete(String id) {

        // Requires the host to be UserFaBuActivity; any other activity makes this cast throw.
        showLoadingDialog((UserFaBuActivity) mContext, true);

        HashMap<String, String> params = new HashMap<>();

        params.put("id", id);

        Http.post("http://api.app.example:10000/api/public/hbhz_delete", params, new BeanCallback<BaseBeen>(BaseBeen.class) {
            @Override
            public void onSuccess(BaseBeen data, Call call, Response response) {
                dismissLoadingDialog();

                CommonUtils.showShort(getContext(), data.msg);

                // A reload from page 1 follows only when result is 1; the server message is
                // toasted in every case.
                if (data.result == 1) {
                    getDataFromNet(true);
                }
            }
        });
    }

    private void initRecycler() {
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new BbhzAdapter(datas);
        recycler.setAdapter(adapter);
        // Pull-down calls getDataFromNet(true) for page 1; pull-up calls getDataFromNet(false) for
        // page + 1.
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

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in initView; without it the bus would keep holding and
        // delivering events to a fragment whose views are gone.
        EventBus.getDefault().unregister(this);
    }
}
