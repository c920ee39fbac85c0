/*
 * Shows a paged list of HbhzBeen items in a pull-to-refresh RecyclerView, lets the user open an
 * item or delete it after confirmation, and reloads page 1 when an EventBus event with status 32
 * arrives. getDataFromNet is the single loader: refresh, load-more, the event and a successful
 * delete all call it, and its success callback rebuilds the shared datas list that the adapter
 * displays. initView runs initRecycler first because setListener and every response need the
 * adapter. The EventBus registration made in initView is released in onDestroyView.
 */
package com.selvobex.jiaoyu.ui.main_new.jigou;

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
    /**
     * Built in initRecycler over datas itself, so the adapter and the fragment share one list and
     * click positions index straight into it.
     */
    private BbhzAdapter adapter;
    /**
     * Rows gathered across pages; they are cleared only when a refresh response arrives.
     */
    private ArrayList<HbhzBeen.DataBean> datas = new ArrayList<>();
    /**
     * Last page loaded successfully. It is 0 until the first response and changes only inside
     * onSuccess, so a request that never succeeds leaves it as it was and the next load-more asks
     * for the same page again.
     */
    private int page = 0;
    @BindView(R.id.submit)
    TextView submit;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bbs;
    }


    /**
     * Delivered on the main thread, so the reload and the list updates that follow run on the UI
     * thread.
     */
    @Subscribe(threadMode= ThreadMode.MAIN)
    public void onMessageEvent(EventBean bean) {
        if (bean.getStatus() == 32) {
            getDataFromNet(true);
        }
    }

    /**
     * A refresh always requests page 1.
     * After a refresh, two load-mores send pages 2 and 3.
     */
    private void getDataFromNet(final boolean isRefresh) {
        HashMap<String, String> map = new HashMap<>();
        // Example: with page at 2, a load-more computes 3, while page itself stays 2 until the
        // response succeeds.
        final int requestPage = isRefresh ? 1 : page + 1;
        map.put("page", String.valueOf(requestPage));
        Http.post("http://api.example:10000/api/public/get_hbhz_list_fabu", map, new BeanCallback<HbhzBeen>(HbhzBeen.class) {
            @Override
            public void onSuccess(HbhzBeen been, Call call, Response response) {
                // Stops whichever indicator this request started; the null checks cover a response
                // arriving after the view binding has cleared the field.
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
                // Clearing here, not when the request is sent, keeps the old rows on screen until
                // the new page is in hand.
                if (isRefresh) {
                    datas.clear();
                }
                // The requested page becomes current even when the response holds no rows.
                page = requestPage;
                if (been.getData() != null && been.getData().size() > 0) {
                    datas.addAll(been.getData());
                }
                // An empty list after this response swaps the adapter to no data and attaches the
                // 暂无数据 empty view.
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
        // Registered before the first load so an event during that load still triggers a reload;
        // paired with the unregister in onDestroyView.
        EventBus.getDefault().register(this);
        initRecycler();
        // The submit button is hidden in this list, though setListener still gives it a click
        // handler.
        submit.setVisibility(View.GONE);
        getDataFromNet(true);
        setListener();

    }

    private void setListener() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                HbhzDetailActivity.invoke(getContext(), datas.get(i).getId());
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                if (view.getId() == R.id.hbhz_delete) {
                    // The position is captured when the delete icon is tapped and resolved to an
                    // id only when OK is pressed.
                    new NoticeDialog.NoticeDialogBuilder(getActivity()).setTitle("温馨提示").setNoticeTxt("您是否要删除?").setOkListener(new NoticeDialog.OnDialogClickListener() {
                        @Override
                        public void onClick(Dialog dialog, Activity activity, View view) {
                            delete(datas.get(position).getId());
                            dialog.dismiss();
                        }
                    }).build().show();
                }
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                BbsAddActivity.invoke1(getContext());
            }
        });
    }


    public void delete(String id) {
        // The loading dialog takes the host as a JiGouFaBuActivity, so this fragment must sit in
        // that activity or the cast throws.
        showLoadingDialog((JiGouFaBuActivity) mContext, true);
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        Http.post("http://api.example:10000/api/public/hbhz_delete", map, new BeanCallback<BaseBeen>(BaseBeen.class) {
            @Override
            public void onSuccess(BaseBeen been, Call call, Response response) {
                dismissLoadingDialog();
                CommonUtils.showShort(getContext(), been.msg);
                // Only a result of 1 reloads from page 1; any other result just shows the server
                // message.
                if (been.result == 1) {
                    getDataFromNet(true);
                }
            }
        });
    }

    private void initRecycler() {
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new BbhzAdapter(datas);
        recycler.setAdapter(adapter);
        // Pull-down maps to a refresh and pull-up to a load-more, both through getDataFromNet.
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
        // Unregistering here stops events from reaching the fragment once its view is gone.
        EventBus.getDefault().unregister(this);
    }
}
