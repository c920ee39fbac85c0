/*
 * Shows the user's published entries page by page, with delete and republish actions on each row
 * and a tap that opens the event details. The fragment is its own refresh and load-more listener:
 * both set page and then call getData, which records the page it asked for and, on the response,
 * replaces or extends litData and notifies the adapter. Delete and republish both end by reloading
 * page 1. The page counter moves before a request and is rolled back when a load-more fails, so
 * the next load-more asks for that page again.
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
import com.selvobex.jiaoyu.been.ReplayMatchBean;
import com.selvobex.jiaoyu.been.base.BaseBeen;
import com.selvobex.jiaoyu.helper.CommonUtils;
import com.selvobex.jiaoyu.ui.main.fragment.find.zhiyi.activity.ZhiYiEventDetailsActivity;
import com.selvobex.jiaoyu.ui.main_new.user.JcssFaBuAdapter;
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
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class JcssFaBuFragment extends BaseFragment implements OnLoadMoreListener, OnRefreshListener {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    /**
     * Backing list handed to JcssFaBuAdapter at creation, so it is changed in place, never
     * replaced.
     */
    private List<ReplayMatchBean.DataBean.ListBeanX.ListBean> litData = new ArrayList<>();
    private JcssFaBuAdapter courseAdapter;
    /**
     * Page to request next, counted from 1; refresh, delete and republish set it to 1 and
     * load-more raises it.
     */
    private int page = 1;
    /**
     * Sent with every request; the code never reads it to decide whether more pages exist.
     */
    private int pageSize = 10;

    /**
     * Creates the fragment with no arguments.
     */
    public static JcssFaBuFragment newInstance() {
        JcssFaBuFragment fragment = new JcssFaBuFragment();
        return fragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        courseAdapter = new JcssFaBuAdapter(litData);
        mRecyclerView.setAdapter(courseAdapter);
        // Load-more stays off while the rows do not fill the screen, so a short first page cannot
        // trigger page 2.
        mSmartRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        mSmartRefreshLayout.setOnRefreshListener(this);
        mSmartRefreshLayout.setOnLoadMoreListener(this);
        // The empty view is attached once; the adapter shows it whenever litData is empty.
        courseAdapter.setEmptyView(getEmptyLayoutView("暂无数据"));
        getData();

        courseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                switch (view.getId()) {
                    case R.id.mDeleteRelease:
                        new NoticeDialog.NoticeDialogBuilder(getActivity()).setTitle("温馨提示").setNoticeTxt("您是否要删除?").setOkListener(new NoticeDialog.OnDialogClickListener() {
                            @Override
                            public void onClick(Dialog dialog, Activity activity, View view) {
                                deleteRelease(position);
                                dialog.dismiss();
                            }
                        }).build().show();
                        break;
                    case R.id.mRepublish:
                        // Republish runs at once, with no confirmation dialog, unlike delete.
                        republish(position);
                        break;
                }
            }
        });


        courseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ZhiYiEventDetailsActivity.invoke(getContext(), litData.get(position).getId());
            }
        });
    }

    private void republish(int position) {
        // The row's id is sent as course_id.
        ReplayMatchBean.DataBean.ListBeanX.ListBean bean = litData.get(position);
        HashMap<String, String> maps = new HashMap<>();
        maps.put("course_id", bean.getId());
        Http.post("http://api.example:10000/api/teacher/set_state", maps, new BeanCallback<BaseBeen>(BaseBeen.class) {
            @Override
            public void onSuccess(BaseBeen been, Call call, Response response) {
                CommonUtils.showShort(getContext(), been.msg);
                // The list reloads from page 1 whatever result the server returns.
                page = 1;
                getData();

            }
        });
    }

    private void deleteRelease(int position) {
        // Requires the host to be a JiGouFaBuActivity for the loading dialog cast.
        showLoadingDialog((JiGouFaBuActivity) mContext, true);
        HashMap<String, String> maps = new HashMap<>();
        maps.put("id", litData.get(position).getId());
        Http.post("http://api.example:10000/api/teacher/jcss_set_state", maps, new BeanCallback<BaseBeen>(BaseBeen.class) {
            @Override
            public void onSuccess(BaseBeen been, Call call, Response response) {
                dismissLoadingDialog();
                CommonUtils.showShort(getContext(), been.msg);
                // Only result 1 resets to page 1 and reloads.
                if (been.result == 1) {
                    page = 1;
                    getData();
                }
            }
        });
    }

    private void getData() {
        // Copy of page at send time, so the callback knows which page it answers even if page has
        // moved since.
        final int requestPage = page;
        HashMap<String, String> map = new HashMap();
        map.put("page", requestPage + "");
        map.put("pageSize", pageSize + "");
        Http.post("http://api.example:10000/api/match/my_history_new", map, new BeanCallback<ReplayMatchBean>(ReplayMatchBean.class) {

            @Override
            public void onSuccess(ReplayMatchBean bean, Call call, Response response) {
                // The list is updated only when result is 1. The indicators are finished either way.
                if (bean.result == 1) {
                    List<ReplayMatchBean.DataBean.ListBeanX.ListBean> list = bean.getData().getList().getList();
                    // Page 1 replaces the rows; any later page appends.
                    if (requestPage == 1) {
                        litData.clear();
                        litData.addAll(list);
                        if (mSmartRefreshLayout != null) {
                            mSmartRefreshLayout.finishRefresh();
                        }
                    } else {
                        litData.addAll(list);
                        if (mSmartRefreshLayout != null) {
                            mSmartRefreshLayout.finishLoadMore();
                            // Clears any no-more-data state so further load-more gestures stay
                            // enabled.
                            mSmartRefreshLayout.setNoMoreData(false);
                        }
                    }
                    courseAdapter.notifyDataSetChanged();
                } else {
                    if (mSmartRefreshLayout != null) {
                        if (requestPage == 1) {
                            mSmartRefreshLayout.finishRefresh();
                        } else {
                            mSmartRefreshLayout.finishLoadMore();
                        }
                    }
                    // Example: load-more raises page to 3 and the request fails, so page drops
                    // back to 2 and the next load-more requests 3 again. If a refresh has set page
                    // to 1 in the meantime, page no longer equals 3 and is left alone.
                    if (requestPage > 1 && page == requestPage) {
                        page--;
                    }
                }
            }
        });
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Raised before getData so the request carries the next page.
        page++;
        getData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting to 1 makes getData replace litData when the response arrives.
        page = 1;
        getData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_teacher_fa_bu;
    }
}
