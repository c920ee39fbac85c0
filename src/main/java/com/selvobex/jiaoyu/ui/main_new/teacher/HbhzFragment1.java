/*
 * Lists the user's hbhz posts in a pull-to-refresh, load-more list and lets each one be opened or
 * deleted. getDataFromNet fetches one page: a refresh replaces datas, a load-more appends to it,
 * and the adapter is handed datas after each response. Deleting asks for confirmation, posts the
 * id, and refreshes from page 1 when the result is 1. An EventBus event with status 32 also
 * triggers a refresh; the fragment registers in initView and unregisters in onDestroyView.
 */
package com.selvobex.jiaoyu.ui.main_new.teacher;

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

public class HbhzFragment1 extends BaseFragment{

    @BindView(R.id.recycler)RecyclerView recycler;
    @BindView(R.id.mSmartRefreshLayout)SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.submit)TextView submit;
    /**
     * The backing list shared with the adapter; the position values in the click handlers index
     * into it.
     */
    private ArrayList<HbhzBeen.DataBean>datas=new ArrayList<>();
    private BbhzAdapter adapter;
    /**
     * The last page that got a response; it stays 0 until the first one arrives.
     */
    private int page=0;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bbs;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBean event){
        // Any other status is ignored.
        if (event.getStatus()== 32){
            getDataFromNet(true);
        }
    }

    /**
     * isRefresh decides both which loader animation is stopped and whether datas is cleared before
     * the new rows are added.
     */
    private void getDataFromNet(final boolean isRefresh) {
        HashMap<String, String> param = new HashMap<>();
        // A refresh always asks for page
        // 1. Example: after a refresh page is 1, and two load-mores then send 2 and 3. The counter
        // is advanced only when a response arrives.
        final int requestPage = isRefresh ? 1 : page + 1;
        param.put("page", String.valueOf(requestPage));
        Http.post("http://api.example:10000/api/public/get_hbhz_list_fabu", param, new BeanCallback<HbhzBeen>(HbhzBeen.class) {


            @Override
            public void onSuccess(HbhzBeen been, Call call, Response response) {
                // Stops the animation that matches the request kind; the null checks cover the
                // field having been cleared by unbind.
                if (isRefresh){
                    if (mSmartRefreshLayout!=null) {
                        mSmartRefreshLayout.finishRefresh();
                    }
                }else {
                    if (mSmartRefreshLayout!=null) {
                        mSmartRefreshLayout.finishLoadMore();
                    }
                }
                dismissLoadingDialog();
                if (isRefresh){
                    datas.clear();
                }
                // page advances even when the page comes back empty. Example: if page 2 returns no
                // rows, page becomes 2 and the next load-more sends 3.
                page = requestPage;
                if (been.getData()!=null&&been.getData().size()>0) {
                    datas.addAll(been.getData());
                }

                // An empty list, after a refresh or a load-more, shows the empty view instead of
                // blank rows.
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
        // Registered before the first fetch, so a status-32 event that arrives from here until
        // onDestroyView refreshes the list.
        EventBus.getDefault().register(this);
        initRecycler();
        // The button is hidden here, but setListener still attaches its click listener.
        submit.setVisibility(View.GONE);
        getDataFromNet(true);
        // setListener reads adapter, so it must run after initRecycler.
        setListener();
    }

    private void setListener() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HbhzDetailActivity.invoke(getContext(),datas.get(position).getId());
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                if (view.getId()==R.id.hbhz_delete){
                        new NoticeDialog.NoticeDialogBuilder(getActivity())
                                .setTitle("温馨提示").setNoticeTxt("您是否要删除?")
                                .setOkListener(new NoticeDialog.OnDialogClickListener() {
                                    @Override public void onClick(Dialog dialog, Activity context, View view) {

                                        // position is captured when the delete icon is tapped; the
                                        // id is read from datas only when OK is pressed.
                                        delete(datas.get(position).getId());

                                        dialog.dismiss();
                                    }
                                }).build().show();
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
        // The cast requires the host activity to be TeacherFaBuActivity; any other host throws
        // ClassCastException.
        showLoadingDialog((TeacherFaBuActivity)mContext,true);
        HashMap<String, String> params = new HashMap<>();
        params.put("id", id);
        Http.post("http://api.example:10000/api/public/hbhz_delete", params,  new BeanCallback<BaseBeen>(BaseBeen.class) {

            @Override
            public void onSuccess(BaseBeen been, Call call, Response response) {
                dismissLoadingDialog();
                // The server message is shown whatever the result; only result 1 refreshes the
                // list.
                CommonUtils.showShort(getContext(),been.msg);
                if (been.result==1){
                    getDataFromNet(true);
                }

            }
        });
    }
    private void initRecycler() {
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new BbhzAdapter(datas);
        recycler.setAdapter(adapter);
        // Pull-down refreshes from page 1; pull-up loads the page after page.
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
        super.onDestroyView();
        // Pairs with the register call in initView.
        EventBus.getDefault().unregister(this);
    }
}
